/*
 * Builds the signed-in user's own profile page: the header with avatar, name, ID and VIP badge, a
 * coin or earnings balance, five social counters with unread badges, a banner carousel, a
 * do-not-disturb toggle, a menu grid and a birthday prompt. initView stores the token, the
 * hideVipEntry flag and the loading dialog; init then builds the date picker and the prompt text
 * and calls refreshUserInfo, which fills the header and the menu from the cached user. The
 * banners, do-not-disturb state, balance and counters load only through refreshAll, which runs
 * each time the fragment is shown again after being hidden; each request fills its own views in
 * its callback. A gender value of 2 switches labels, menu entries and the targets of several
 * buttons, and both click paths read the shared userInfo, dndSettings, beautyLevel and
 * hideVipEntry fields.
 */
package com.garvaria.jyou.module.mine;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvaria.apppublicmodule.permission.PermissionRequester;
import com.garvaria.jyou.IntentRouter;
import com.garvaria.jyou.R;
import com.garvaria.jyou.base.BaseFragment;
import com.garvaria.jyou.dialog.CompleteinfoDialog;
import com.garvaria.jyou.module.MainActivity;
import com.garvaria.jyou.module.mine.adapter.MenuAdapter;
import com.garvaria.jyou.module.mine.adapter.MenuItem;
import com.garvaria.jyou.module.mine.beauty.BeautySetActivity;
import com.garvaria.jyou.tag.TagNavigator;
import com.garvaria.jyou.utils.DatePickerFactory;
import com.talvatia.pay.dialog.LoadingDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dalretec.baselibs.utils.ImageHelper;
import com.dalretec.baselibs.utils.ImageUtil;
import com.dalretec.baselibs.utils.PropertiesUtil;
import com.dalretec.baselibs.utils.ToastHelper;
import com.dalretec.modellib.api.SettingsApi;
import com.dalretec.modellib.api.UserApi;
import com.dalretec.modellib.api.WalletApi;
import com.dalretec.modellib.data.model.BannerItem;
import com.dalretec.modellib.data.model.BannerList;
import com.dalretec.modellib.data.model.UserCounters;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserSettings;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.VipBadge;
import com.dalretec.modellib.data.model.TokenInfo;
import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.data.store.UserCache;
import com.dalretec.modellib.net.callback.ApiCallback;
import com.dalretec.modellib.net.response.ApiResult;
import com.dalretec.modellib.net.callback.ObserverCallback;
import com.dalretec.modellib.util.VipManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MineFragment extends BaseFragment {

    /**
     * Built in initDatePicker and seeded with the stored birthday. The age prompt's span shows it,
     * and its pick listener passes the chosen date straight to updateBirthday.
     */
    private DatePicker datePicker;

    private static final String adManagerTag = "TTAdManagerHolder";

    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.my_gold)
    TextView my_gold;
    @BindView(R.id.tv_my_bill)
    TextView tv_my_bill;
    @BindView(R.id.dnd_mode)
    CheckBox dnd_mode;
    @BindView(R.id.cb_tv)
    TextView cb_tv;
    @BindView(R.id.dndmode)
    RelativeLayout dndmode;
    @BindView(R.id.btn_charge)
    TextView btnCharge;
    /**
     * Each counter group (guard, follow, fans, dynamic, visitor) has a total view (_num), a plain
     * dot (_red) and a numbered badge (_red_num); the bind*Counter methods decide which of the two
     * badges is visible.
     */
    @BindView(R.id.guard_me_num)
    TextView guard_me_num;
    @BindView(R.id.guard_me_red)
    TextView guard_me_red;
    @BindView(R.id.follow_num)
    TextView follow_num;
    @BindView(R.id.follow_red)
    TextView follow_red;
    @BindView(R.id.fans_num)
    TextView fans_num;
    @BindView(R.id.fans_red)
    TextView fans_red;
    @BindView(R.id.buy_gold_soon)
    TextView buy_gold_soon;
    @BindView(R.id.dynamic_num)
    TextView dynamic_num;
    @BindView(R.id.dynamic_red)
    TextView dynamic_red;
    @BindView(R.id.visitor_num)
    TextView visitor_num;
    @BindView(R.id.visitor_red)
    TextView visitor_red;

    @BindView(R.id.guard_me_red_num)
    TextView guard_me_red_num;
    @BindView(R.id.follow_red_num)
    TextView follow_red_num;
    @BindView(R.id.fans_red_num)
    TextView fans_red_num;
    @BindView(R.id.dynamic_red_num)
    TextView dynamic_red_num;
    @BindView(R.id.visitor_red_num)
    TextView visitor_red_num;
    @BindView(R.id.mine_banner)
    Banner banner;
    @BindView(R.id.bar_base_info)
    LinearLayout barBaseInfo;
    @BindView(R.id.btn_bug_vip)
    RelativeLayout btnBugVip;
    @BindView(R.id.action_rv)
    RecyclerView action_rv;
    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.set_age_tip_lay)
    RelativeLayout set_age_tip_lay;
    @BindView(R.id.set_age_text)
    TextView set_age_text;

    private FrameLayout contentFrame;
    /**
     * Replaced on every refreshUserInfo; loadMenuItems then sets its data and its item click
     * listener.
     */
    private MenuAdapter menuAdapter;

    /**
     * Snapshot of UserApi.getCurrentUser taken in refreshUserInfo. Click handlers and
     * loadGoldBalance read its gender from here, so a change saved elsewhere (such as
     * updateBirthday clearing the age flag) is not seen until refreshUserInfo runs again.
     */
    private UserInfo userInfo;

    /**
     * Do-not-disturb state. The toggle computes the next status from it (1 becomes 2, any other
     * value becomes 1). fetchDndSettings replaces it, and setDndMode updates it only after the
     * server accepts.
     */
    private UserSettings dndSettings;
    private IMEventListener imListener;
    private TokenInfo currentUser;
    /**
     * -1 when init found no token; otherwise the token's beauty level. Any value other than -1
     * adds the beauty menu entry and lets its handler run.
     */
    private int beautyLevel;
    /**
     * True only when the token's config reports hideVip == 1; it hides the buy-VIP button and, for
     * gender 2, the VIP, price and share menu entries.
     */
    private boolean hideVipEntry;
    private LoadingDialog loadingDialog;

    /**
     * Starts with a non-null UserSettings so a toggle tapped before fetchDndSettings returns reads
     * a default status instead of failing.
     */
    public MineFragment() {
        this.dndSettings = new UserSettings();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    protected boolean isOptionEnabled() {
        return false;
    }

    @Override
    public void initView() {
        // updateBirthday shows this dialog, and both its callbacks dismiss it.
        loadingDialog = new LoadingDialog(getActivity());
        currentUser = UserCache.getInstance().getToken();
        // Example: a token whose config has hideVip 1 gives true. A null token, a null config or
        // any other value gives false, so the VIP entries stay visible.
        hideVipEntry = currentUser != null
                && currentUser.getConfig() != null
                && currentUser.getConfig().getHideVip() == 1;
    }

    @Override
    public void init() {
        // This local shadows the field of the same name; the token is read again here only to
        // derive beautyLevel.
        TokenInfo currentUser = UserCache.getInstance().getToken();
        beautyLevel = currentUser != null ? currentUser.getBeauty().getLevel() : -1;
        // The date picker must exist before the age prompt is built, because the prompt's click
        // span calls datePicker.show().
        initDatePicker();
        setupAgeText();
        // refreshUserInfo reads hideVipEntry, which initView sets, so initView has to run first
        // for the VIP entry to be hidden.
        refreshUserInfo();
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan set in
        // setupAgeText.
        set_age_text.setMovementMethod(LinkMovementMethod.getInstance());
        //显示隐藏完善文案
        UserInfo userInfo = UserApi.getCurrentUser();
        // The prompt shows only when the stored user's ageTipFlag is exactly 1; no stored user or
        // any other value hides it.
        if (userInfo != null && 1 == userInfo.getAgeTipFlag()) {
            set_age_tip_lay.setVisibility(View.VISIBLE);
        } else {
            set_age_tip_lay.setVisibility(View.GONE);
        }
    }

    /**
     * Changes visibility only; the stored ageTipFlag and the prompt's click behaviour are left as
     * they are.
     */
    public void hideAgeTip() {
        set_age_tip_lay.setVisibility(View.GONE);
    }

    /**
     * Sends the new birthday. On success it clears the local age-prompt flag, saves the user and
     * tells the host MainActivity. Both the success and error paths close the loading dialog
     * opened here.
     */
    private void updateBirthday(String birthdayStr) {
        loadingDialog.show();
        UserApi.updateBirthday(birthdayStr).subscribe(new ApiCallback<UserUpdateResp>() {
            @Override
            public void onSuccess(UserUpdateResp userUpdateResp) {
                ToastHelper.show(R.string.update_success);
                //生日设置完成后，立即清除本地的标志，不拉取最新用户信息，直接更新本地用户信息。消除完善提示标志
                UserInfo currentUser = UserApi.getCurrentUser();
                currentUser.setAgeTipFlag(0);
                UserApi.saveCurrentUser(currentUser);
                FragmentActivity activity = getActivity();
                // Only a MainActivity host is notified; with any other host the local flag is
                // still cleared, but nothing else reacts.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).onBirthdayUpdated();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String s) {
                ToastHelper.show(R.string.update_failed);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * With no stored user the picker is seeded with an empty string instead of a birthday.
     */
    private void initDatePicker() {

        UserInfo userInfo = UserApi.getCurrentUser();
        if (userInfo != null) {
            datePicker = DatePickerFactory.create(getActivity(), userInfo.getBirthday());
        } else {
            datePicker = DatePickerFactory.create(getActivity(), "");
        }
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String birthdayStr = String.format("", year, month, day);
                // The request starts as soon as a date is picked, with no separate confirm step
                // here.
                updateBirthday(birthdayStr);
                Log.d("", "onDatePicked: " + birthdayStr);
            }
        });
    }


    /**
     * Creates the span that drives the age prompt. updateDrawState applies the given colour on top
     * of the default link style, and a click picks between two flows.
     */
    private ClickableSpan createClickableSpan(final int color) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {

                UserInfo userInfo = UserApi.getCurrentUser();
                // The user is read again at click time, not from the field. A completeInfoFlag of
                // 1 opens the complete-info dialog; any other value goes straight to the birthday
                // picker.
                if (userInfo.getCompleteInfoFlag() == 1) {
                    new CompleteinfoDialog().show(MineFragment.this.getActivity().getSupportFragmentManager(), null);
                } else {
                    datePicker.show();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
            }
        };

    }

    /**
     * The span covers the whole string from 0 to its length, so a tap anywhere on the prompt text
     * triggers the click flow.
     */
    public void setupAgeText() {

        // 创建一个 SpannableStringBuilder 对象
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        SpannableString ss = new SpannableString("");
        // The colour is resolved here and captured by the span, so it does not follow later
        // resource or theme changes.
        ss.setSpan(createClickableSpan(getActivity().getResources().getColor(R.color.pink)), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.append(ss);
        set_age_text.setText(spannableString);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * With no stored user it returns early, leaving the header unfilled, the menu adapter unset
     * and userInfo null for later handlers.
     */
    private void refreshUserInfo() {
        userInfo = UserApi.getCurrentUser();
        if (userInfo == null) {
            return;
        }
        // Gender 2 hides the buy-VIP button, labels the balance as earnings and shows the
        // do-not-disturb row. Other users get the VIP button unless hideVipEntry is set, and the
        // do-not-disturb row is hidden.
        if (userInfo.getGender() == 2) {
            btnBugVip.setVisibility(View.GONE);
            btnCharge.setText("");
            tv_gold.setText(R.string.my_earnings);
            tv_my_bill.setText("");
            buy_gold_soon.setText("");
            dndmode.setVisibility(View.VISIBLE);
        } else {
            tv_my_bill.setText("");
            tv_gold.setText("");
            buy_gold_soon.setText("");
            btnBugVip.setVisibility(hideVipEntry ? View.GONE : View.VISIBLE);
            dndmode.setVisibility(View.GONE);
        }
        ImageUtil.loadAvatar(userInfo.getAvatar(), ivHead);
        tvName.setText(userInfo.getNickname());
        tvId.setText(getString(R.string.format_id, userInfo.getIdNumber()));
        // A level of 0 hides the badge; see showVipBadge for other levels.
        showVipBadge(userInfo.getVipLevel());

        userInfo.getCallState();

        // The grid sits inside a scrolling page. Turning off nested scrolling and focus lets the
        // parent handle scrolling and stops the grid from taking focus and jumping the page.
        action_rv.setNestedScrollingEnabled(false);
        action_rv.setFocusableInTouchMode(false);
        action_rv.setFocusable(false);
        menuAdapter = new MenuAdapter();
        // Four columns. For example, 10 items lay out in rows of 4, 4 and 2.
        action_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        action_rv.setAdapter(menuAdapter);
        loadMenuItems();
    }

    /**
     * Needs userInfo to be set, since it reads the gender. Each item's string key is what
     * handleMenuClick switches on. For gender 2 with VIP shown and a beauty level, there are 10
     * entries; with VIP hidden and no beauty level, there are 6. Other users get 5 entries, or 6
     * with the beauty entry.
     */
    public void loadMenuItems() {
        List<MenuItem> menuItems = new ArrayList<>();
        if (userInfo.getGender() == 2) {
            menuItems.add(new MenuItem("btn_task_center", R.mipmap.ic_mine_task, getString(R.string.task_center), ""));
            menuItems.add(new MenuItem("btn_my_earnings", R.mipmap.ic_mine_menu_coin, "", ""));
            if (!hideVipEntry) {
                menuItems.add(new MenuItem("btn_bug_vip", R.mipmap.ic_buy_vip_menu, "", ""));
                menuItems.add(new MenuItem("btn_price_setting", R.mipmap.ic_bill, "", ""));
                menuItems.add(new MenuItem("btn_share", R.mipmap.ic_share_menu, "", ""));
            }
            menuItems.add(new MenuItem("btn_Chat_strategy", R.mipmap.ic_im_strategy, "", ""));
            // The only title given literally here; the others come from string resources or are
            // empty.
            menuItems.add(new MenuItem("videoVerifyLayout", R.mipmap.ic_video_verify, "视频真人认证", ""));

            if (beautyLevel != -1)
                menuItems.add(new MenuItem("btn_beautyset", R.mipmap.ic_beauty_setting, "", ""));

            menuItems.add(new MenuItem("btn_customer_service", R.drawable.ic_mine_customer, "", ""));

            menuItems.add(new MenuItem("btn_settings", R.mipmap.ic_settings, "", ""));
            menuAdapter.setNewData(menuItems);

        } else {
            menuItems.add(new MenuItem("btn_task_center", R.mipmap.ic_mine_task, getString(R.string.task_center), ""));
            menuItems.add(new MenuItem("btn_my_earnings", R.mipmap.ic_my_earnings, "", ""));
            if (beautyLevel != -1)
                menuItems.add(new MenuItem("btn_beautyset", R.mipmap.ic_beauty_setting, "", ""));
            menuItems.add(new MenuItem("btn_Chat_strategy", R.mipmap.ic_im_strategy, "", ""));
            menuItems.add(new MenuItem("btn_customer_service", R.drawable.ic_mine_customer, "", ""));
            menuItems.add(new MenuItem("btn_settings", R.mipmap.ic_settings, "", ""));
            menuAdapter.setNewData(menuItems);
        }
        // Replaced on each call. The tapped position is mapped back to its MenuItem, and only the
        // item's key is passed on.
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenuItem item = (MenuItem) adapter.getItem(position);
                handleMenuClick(item.getKey());
            }
        });
    }

    /**
     * Routes a menu key to a screen or action; a key that matches no case does nothing. Several
     * cases repeat the id-based branches in onViewClicked so both entry points behave alike.
     */
    public void handleMenuClick(String menuTag) {

        switch (menuTag) {

            case "btn_Chat_strategy":
                IntentRouter.openWeb(getActivity(),
                        "",
                        getString(R.string.chat_strategy), false);
                break;
            case "btn_settings":
                IntentRouter.openSettings(Objects.requireNonNull(getActivity()));
                break;
            case "btn_my_earnings":
                // The two targets here are the reverse of charge_rll: gender 2 opens the wallet
                // screen, and other users get the earnings web page.
                if (userInfo.getGender() == 2) {
                    IntentRouter.openWallet(getActivity());
                } else {
                    IntentRouter.openWeb(getActivity(),
                            "",
                            getString(R.string.my_earnings), true);
                }
                break;
            case "dnd_mode":
                // Example: a status of 1 requests 2, and a status of 2 (or any other value)
                // requests 1.
                setDndMode(dndSettings.getDndStatus() == 1 ? 2 : 1);
                break;
            case "btn_bug_vip":
                // The device manufacturer is appended as the brand query parameter of the VIP page
                // URL.
                String url = String.format("%s?brand=%s",
                        "",
                        Build.MANUFACTURER);
                IntentRouter.openWeb(getActivity(), url, null, true);
                break;
            case "btn_beautyset":
                // BeautySetActivity launches only from the permission success callback; if
                // permission is refused, nothing happens.
                if (beautyLevel != -1) {
                    PermissionRequester.request(MineFragment.this.getActivity(), new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onRequestSuccess() {
                            IntentRouter.launch(MineFragment.this.getActivity(), BeautySetActivity.class);
                        }
                    });
                }
                break;
            case "btn_guard_me":
                IntentRouter.openWeb(getActivity(),
                        "",
                        getString(R.string.guard), true);
                break;
            case "videoVerifyLayout":
                // realAuthStatus 0 opens video verification, 1 shows the already-verified toast
                // and 2 the in-progress toast. Other values, or no user, do nothing.
                if (userInfo != null && userInfo.getRealAuthStatus() == 0) {
                    IntentRouter.openVideoVerify(Objects.requireNonNull(getActivity()));
                } else {
                    if (userInfo != null) {
                        int realAuth = userInfo.getRealAuthStatus();
                        switch (realAuth) {
                            case 1:
                                ToastHelper.show(R.string.verify_ok);
                                break;
                            case 2:
                                ToastHelper.show(R.string.verify_now);
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            case "btn_share":
                IntentRouter.openWeb(
                        getActivity(),
                        "",
                        getString(R.string.share),
                        true);
                break;
            case "btn_customer_service":
                IntentRouter.openCustomerService("",
                        null);
                break;
            case "btn_my_bill":
                if (userInfo.getGender() == 2) {
                    IntentRouter.openWeb(getActivity(),
                            "",
                            "", false);
                } else {
                    IntentRouter.openWeb(getActivity(),
                            "",
                            "", false);
                }
                break;
            case "charge_rll":
                if (userInfo.getGender() == 2) {
                    IntentRouter.openWeb(getActivity(),
                        "",
                            getString(R.string.my_earnings), true);
                } else
                    IntentRouter.openWallet(getActivity());
                break;

            case "btn_price_setting":
                IntentRouter.openPriceSetting(getActivity());
                break;
            case "btn_task_center":
                IntentRouter.openWeb(getActivity(),
                        "",
                        getString(R.string.task_center), true);
                break;
        }

    }

    /**
     * Hides the badge for level 0. Otherwise it looks up a VipBadge by a string key built from the
     * level. If no badge is found it returns without changing visibility, so the view keeps its
     * previous state.
     */
    private void showVipBadge(int vipLevel) {
        if (vipLevel == 0) {
            tvVip.setVisibility(View.GONE);
            return;
        }
        VipBadge vipBadge = VipManager.getInstance().getBadge(String.format("", vipLevel));
        if (vipBadge == null) {
            return;
        }
        tvVip.setVisibility(View.VISIBLE);
        // The icon is loaded into the TextView with 14 as its size argument.
        ImageHelper.getInstance().loadIntoTextView(vipBadge.getIconUrl(), this.tvVip, 14);
    }

    /**
     * Handles taps on the bound header, counter and balance views. These ids map to the same
     * destinations as the matching string keys in handleMenuClick.
     */
    @OnClick({R.id.bar_base_info, R.id.btn_dynamic,
            R.id.btn_visitor, R.id.btn_bug_vip,
            R.id.charge_rll, R.id.tv_edit_profile,
            R.id.btn_fans, R.id.btn_my_bill,
            R.id.btn_guard_me, R.id.btn_follow,
            R.id.dnd_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dynamic:
                IntentRouter.openDynamic(Objects.requireNonNull(getContext()));
                break;
            case R.id.btn_visitor:
                IntentRouter.openWeb(getActivity(),
                        "",
                        getString(R.string.visitor), false);
                break;
            case R.id.tv_edit_profile:
            case R.id.bar_base_info:
                // The profile bar and the edit-profile button share this branch. It is ignored
                // when refreshUserInfo found no user.
                if (userInfo == null) return;
                IntentRouter.openUserProfile(getActivity(), userInfo.getUserId());
                break;
            case R.id.btn_fans:
                IntentRouter.openWeb(getActivity(),
                        "",
                        getString(R.string.fans), false);
                break;
            case R.id.btn_bug_vip:
                String url = String.format("%s?brand=%s",
                        "",
                        Build.MANUFACTURER);
                IntentRouter.openWeb(getActivity(), url, null, true);
                break;
            case R.id.btn_follow:
                IntentRouter.openWeb(getActivity(),
                        "",
                        getString(R.string.follow), false);
                break;
            case R.id.btn_my_bill:
                if (userInfo.getGender() == 2) {
                    IntentRouter.openWeb(getActivity(),
                            "",
                            "", false);
                } else {
                    IntentRouter.openWeb(getActivity(),
                            "",
                            "", false);
                }
                break;
            case R.id.btn_guard_me:
                IntentRouter.openWeb(getActivity(),
                        "",
                        getString(R.string.guard), true);
                break;
            case R.id.charge_rll:
                if (userInfo.getGender() == 2) {
                    IntentRouter.openWeb(getActivity(),
                        "",
                            getString(R.string.my_earnings), true);
                } else
                    IntentRouter.openWallet(getActivity());
                break;
            case R.id.dnd_mode:
                setDndMode(dndSettings.getDndStatus() == 1 ? 2 : 1);
                break;
        }
    }

    /**
     * The new status is passed as the first two arguments of the update call. dndSettings, the
     * checkbox and its label change only in onSuccess, so after a failure the stored status stays
     * as it was.
     */
    public void setDndMode(Integer newDndStatus) {
        SettingsApi.updateDndMode(newDndStatus, newDndStatus, null).subscribe(new ApiCallback<ApiResult>() {
            @Override
            public void onSuccess(ApiResult apiResult) {
                // The parameter is a boxed Integer, so it is null-checked before being unboxed for
                // the comparisons below.
                if (newDndStatus != null) {
                    dndSettings.setDndStatus(newDndStatus);
                    // The checkbox is checked exactly when the status is 1.
                    dnd_mode.setChecked(newDndStatus == 1);
                    cb_tv.setText(newDndStatus == 1 ? "" : "");
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String s) {
                ToastHelper.show(R.string.set_failed);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Passes the read-cache preference (false when unset) to the settings request. The whole
     * UserSettings object is replaced, then the checkbox and label are set from its status. Errors
     * are ignored and the previous state is kept.
     */
    private void fetchDndSettings() {
        SettingsApi.getSettings(PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false)).subscribe(new ObserverCallback<UserSettings>() {
            @Override
            public void onNext(UserSettings userSettings) {
                dndSettings = userSettings;
                dnd_mode.setChecked(dndSettings.getDndStatus() == 1);
                cb_tv.setText(dndSettings.getDndStatus() == 1 ? "" : "");
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    private void loadBanners(boolean isFromCache) {
        // onErrorResumeNext turns a failed request into BannerList.EMPTY, so the result goes
        // through onNext rather than the error callback.
        UserApi.getBanners(102, isFromCache).onErrorResumeNext(Flowable.just(BannerList.EMPTY)).subscribe(new ObserverCallback<BannerList>() {
            @Override
            public void onNext(BannerList bannerList) {
                super.onNext(bannerList);
                // The carousel shows only when the list has at least one item; a null or empty
                // list hides it.
                if (bannerList.getList() != null && bannerList.getList().size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setIndicatorGravity(6)
                            .setBannerStyle(1)
                            .setImages(bannerList.getList())
                            .setImageLoader(new ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView imageView) {
                                    // The images handed to the banner are BannerItem objects, so
                                    // each is cast back here and its URL loaded with a corner
                                    // radius of 5.
                                    BannerItem bannerItem = (BannerItem) path;
                                    ImageHelper.getInstance().loadRoundImage(bannerItem.getImageUrl(), imageView, 5);
                                }
                            })
                            .start()
                            .setOnBannerClickListener(new OnBannerClickListener() {
                                @Override
                                public void OnBannerClick(int i) {

                                    // banner click positions start at 1
                                    int position = i - 1;
                                    // Example with 3 items: click 3 maps to index 2 and is used,
                                    // click 4 maps to index 3 and is ignored, and click 0 maps to
                                    // -1 and is ignored.
                                    if (position >= bannerList.getList().size() || position < 0) return;

                                    BannerItem item = (BannerItem) bannerList.getList().get(position);
                                    if (item == null) return;
                                    String deepLink = item.getLink();
                                    // The item's link is passed as-is to TagNavigator, which
                                    // resolves the destination.
                                    TagNavigator.navigate(MineFragment.this.getActivity(), deepLink);
                                }
                            });
                } else {
                    banner.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change to visible triggers a refresh. refreshAll has no other caller, so these
        // loads run only when a hide/show change reports the fragment visible.
        if (hidden) return;
        refreshAll();
    }

    /**
     * Starts four independent requests. Their callbacks can arrive in any order, and each updates
     * only its own views. The banners ask for cached data.
     */
    private void refreshAll() {
        loadBanners(true);
        fetchDndSettings();
        loadGoldBalance();
        loadCounters();
    }


    /**
     * Gender 2 shows wallet earnings and other users show gold. A null wallet shows 0 for both. It
     * reads userInfo, so it depends on refreshUserInfo having found a user.
     */
    private void loadGoldBalance() {
        WalletApi.getWallet().subscribe(new ObserverCallback<WalletInfo>() {
            @Override
            public void onNext(WalletInfo walletInfo) {
                super.onNext(walletInfo);
                if (walletInfo != null) {
                    my_gold.setText((userInfo.getGender() == 2) ? ("" + walletInfo.getEarnings()) : (walletInfo.getGold() + ""));
                } else {
                    my_gold.setText("" + (userInfo.getGender() == 2 ? 0 : 0));
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private void loadCounters() {
        UserApi.getCounters().subscribe(new ApiCallback<UserCounters>() {
            @Override
            public void onSuccess(UserCounters counters) {
                // The five counter groups are bound from one response; an error leaves all of them
                // as they were.
                super.onSuccess(counters);
                bindGuardCounter(counters);
                bindFollowCounter(counters);
                bindFansCounter(counters);
                bindDynamicCounter(counters);
                bindVisitorCounter(counters);

            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * A badgeType of "0" shows the plain dot and hides the number. Any other value, null included,
     * shows the number and hides the dot. An empty or null unread then hides both. Example: type
     * "0" with unread "3" shows only the dot; type "1" with unread "" shows neither.
     */
    private void bindGuardCounter(UserCounters counters) {
        guard_me_num.setText(counters.guard.total);
        guard_me_red_num.setVisibility(TextUtils.equals(counters.guard.badgeType, "0") ? View.GONE : View.VISIBLE);
        guard_me_red.setVisibility(!TextUtils.equals(counters.guard.badgeType, "0") ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(counters.guard.unread)) {
            guard_me_red_num.setText(counters.guard.unread);
        } else {
            guard_me_red_num.setVisibility(View.GONE);
            guard_me_red.setVisibility(View.GONE);
        }
    }

    /**
     * Same badge rules as bindGuardCounter, applied to the follow views.
     */
    private void bindFollowCounter(UserCounters counters) {
        follow_num.setText(counters.follow.total);
        follow_red_num.setVisibility(TextUtils.equals(counters.follow.badgeType, "0") ? View.GONE : View.VISIBLE);
        follow_red.setVisibility(!TextUtils.equals(counters.follow.badgeType, "0") ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(counters.follow.unread)) {
            follow_red_num.setText(counters.follow.unread);
        } else {
            follow_red_num.setVisibility(View.GONE);
            follow_red.setVisibility(View.GONE);
        }
    }

    /**
     * Same badge rules as bindGuardCounter, applied to the fans views.
     */
    private void bindFansCounter(UserCounters counters) {
        fans_num.setText(counters.fans.total);
        fans_red_num.setVisibility(TextUtils.equals(counters.fans.badgeType, "0") ? View.GONE : View.VISIBLE);
        fans_red.setVisibility(!TextUtils.equals(counters.fans.badgeType, "0") ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(counters.fans.unread)) {
            fans_red_num.setText(counters.fans.unread);
        } else {
            fans_red_num.setVisibility(View.GONE);
            fans_red.setVisibility(View.GONE);
        }
    }

    /**
     * Same badge rules as bindGuardCounter, applied to the dynamic views.
     */
    private void bindDynamicCounter(UserCounters counters) {
        dynamic_num.setText(counters.dynamic.total);
        dynamic_red_num.setVisibility(TextUtils.equals(counters.dynamic.badgeType, "0") ? View.GONE : View.VISIBLE);
        dynamic_red.setVisibility(!TextUtils.equals(counters.dynamic.badgeType, "0") ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(counters.dynamic.unread)) {
            dynamic_red_num.setText(counters.dynamic.unread);
        } else {
            dynamic_red_num.setVisibility(View.GONE);
            dynamic_red.setVisibility(View.GONE);
        }
    }

    /**
     * Same badge rules as bindGuardCounter, applied to the visitor views.
     */
    private void bindVisitorCounter(UserCounters counters) {
        visitor_num.setText(counters.visitor.total);
        visitor_red_num.setVisibility(TextUtils.equals(counters.visitor.badgeType, "0") ? View.GONE : View.VISIBLE);
        visitor_red.setVisibility(!TextUtils.equals(counters.visitor.badgeType, "0") ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(counters.visitor.unread)) {
            visitor_red_num.setText(counters.visitor.unread);
        } else {
            visitor_red_num.setVisibility(View.GONE);
            visitor_red.setVisibility(View.GONE);
        }
    }

}
