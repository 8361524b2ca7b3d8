/*
 * Drives the mine tab of MainActivity under Robolectric against a local AppServer. Each test signs
 * a user in through UserCache, starts a fresh activity and takes MineFragment from main_content.
 * It then checks the header, the menu keys, the data loaded on refresh, and the screens that
 * clicks and menu keys open. Network answers arrive off the main thread, so until() alternates
 * running the main looper with polling a condition. nextStarted() pops the intents the fragment
 * started.
 */
package com.garvaria.jyou.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalretec.modellib.data.model.Beauty;
import com.dalretec.modellib.data.model.InitConfig;
import com.dalretec.modellib.data.model.TokenInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.VipBadge;
import com.dalretec.modellib.data.store.UserCache;
import com.dalretec.modellib.net.ApiUrls;
import com.dalretec.modellib.net.AppServer;
import com.dalretec.modellib.util.VipManager;
import com.garvaria.jyou.R;
import com.garvaria.jyou.module.MainActivity;
import com.garvaria.jyou.module.mine.adapter.MenuAdapter;
import com.garvaria.jyou.module.mine.beauty.BeautySetActivity;
import com.garvaria.jyou.module.page.DynamicActivity;
import com.garvaria.jyou.module.page.PageActivity;
import com.garvaria.jyou.module.page.PriceSettingActivity;
import com.garvaria.jyou.module.page.SettingsActivity;
import com.garvaria.jyou.module.page.UserProfileActivity;
import com.garvaria.jyou.module.page.VideoVerifyActivity;
import com.garvaria.jyou.module.page.WalletActivity;
import com.garvaria.jyou.module.page.WebActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private AppServer server;
    /**
     * Both are set by start(); calling it again replaces them with a new activity that reads the
     * cache afresh.
     */
    private MainActivity activity;
    private MineFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new AppServer();
        // Every call the fragment makes goes to this server, so its stored settings, wallet,
        // counters and banners decide what the screen shows.
        ApiUrls.host = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * ageTipFlag 1 makes the age tip row show, and 0 hides it.
     */
    private static UserInfo user(int gender, int vip, int ageTipFlag) {
        UserInfo user = new UserInfo();
        user.userId = "u1";
        user.idNumber = "100200";
        user.nickname = "Mia";
        user.gender = gender;
        user.vip = vip;
        user.ageTipFlag = ageTipFlag;
        return user;
    }

    /** Stores the user and token the way sign-in does; hideVip < 0 stores no token. */
    private static void signIn(UserInfo user, int hideVip) {
        // Clearing first drops the previous user and token, so a call with hideVip below 0 leaves
        // no token stored at all.
        UserCache.getInstance().clear();
        TokenInfo token = null;
        if (hideVip >= 0) {
            token = new TokenInfo();
            token.token = "t1";
            token.config = new InitConfig();
            token.config.hideVip = hideVip;
            // The token's config carries hideVip and a Beauty; hideVip 1 hides the buy-VIP entry.
            token.config.beauty = new Beauty();
        }
        UserCache.getInstance().setUserInfo(user, token);
    }

    /**
     * Gender 2 gets the layout the tests call female, and gender 1 the one for men.
     */
    private static void signIn(int gender, int vip, int ageTipFlag, int hideVip) {
        signIn(user(gender, vip, ageTipFlag), hideVip);
    }

    private void start() {
        // setupActivity runs the activity through create, start and resume, so the fragment and
        // its views exist when this returns.
        activity = Robolectric.setupActivity(MainActivity.class);
        fragment = (MineFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling runs the callbacks that network answers posted to the main thread; the check
            // comes after so that it sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            // Five seconds without the condition fails the test instead of hanging it.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private <T extends View> T view(int id) {
        return fragment.getView().findViewById(id);
    }

    /** ButterKnife lets a click through once its previous click's frame has run. */
    private static void click(View view) {
        view.performClick();
        // Also runs whatever the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    private List<String> menuKeys() {
        MenuAdapter adapter = (MenuAdapter) ((RecyclerView) view(R.id.action_rv)).getAdapter();
        List<String> keys = new ArrayList<>();
        // Keys are collected in adapter order, so the assertions check both which entries show and
        // where they sit.
        for (int i = 0; i < adapter.getItemCount(); i++) keys.add(adapter.getItem(i).getKey());
        return keys;
    }

    private Intent nextStarted() {
        // Returns and removes the oldest started intent not yet taken, or null when nothing was
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen, String title) {
        Intent intent = nextStarted();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A null title expects the intent to carry no EXTRA_TITLE string.
        assertEquals(title, intent.getStringExtra(PageActivity.EXTRA_TITLE));
    }

    private String s(int resId) {
        return activity.getString(resId);
    }

    private void refreshed() {
        // Waits until the wallet and visitor answers have both been shown.
        until(() -> !text(R.id.my_gold).isEmpty() && !text(R.id.visitor_num).isEmpty());
    }

    @Test
    public void opensOnTheMineTabAndRefreshesIt() {
        signIn(1, 0, 0, 0);
        start();
        assertFalse(fragment.isHidden());
        assertTrue(activity.findViewById(R.id.tab_mine).isSelected());
        refreshed();
        // The refresh also asks the server for the banners.
        assertTrue(server.received.stream().anyMatch(r -> r.startsWith("GET /user/banner.php")));
    }

    @Test
    public void showsTheSignedInUser() {
        signIn(1, 0, 1, 0);
        start();
        assertEquals("Mia", text(R.id.tv_name));
        assertEquals("ID: 100200", text(R.id.tv_id));
        // vip 0 shows no badge; gender 1 shows buy-VIP and hides DND; ageTipFlag 1 shows the tip.
        assertFalse(shown(R.id.tv_vip));
        assertTrue(shown(R.id.set_age_tip_lay));
        assertTrue(shown(R.id.btn_bug_vip));
        assertFalse(shown(R.id.dndmode));
        // With hideVip 0 and a token, btn_beautyset stays in the list.
        assertEquals(Arrays.asList("btn_task_center", "btn_my_earnings", "btn_beautyset", "btn_Chat_strategy",
                "btn_customer_service", "btn_settings"), menuKeys());
    }

    @Test
    public void femaleHeaderAndMenuFollowConfig() {
        signIn(2, 0, 0, 1);
        start();
        // hideVip 1 hides buy-VIP; gender 2 shows the DND switch, labels the balance as earnings
        // and adds videoVerifyLayout to the menu.
        assertFalse(shown(R.id.btn_bug_vip));
        assertTrue(shown(R.id.dndmode));
        assertFalse(shown(R.id.set_age_tip_lay));
        assertEquals(s(R.string.my_earnings), text(R.id.tv_gold));
        assertEquals(Arrays.asList("btn_task_center", "btn_my_earnings", "btn_Chat_strategy", "videoVerifyLayout",
                "btn_beautyset", "btn_customer_service", "btn_settings"), menuKeys());
    }

    @Test
    public void vipEntriesFollowTheConfigAndBeautyNeedsAToken() {
        signIn(1, 0, 0, 1);
        start();
        assertFalse(shown(R.id.btn_bug_vip));
        // With no token, the female menu gains btn_bug_vip, btn_price_setting and btn_share and
        // loses btn_beautyset.
        signIn(2, 0, 0, -1);
        start();
        assertEquals(Arrays.asList("btn_task_center", "btn_my_earnings", "btn_bug_vip", "btn_price_setting",
                "btn_share", "btn_Chat_strategy", "videoVerifyLayout", "btn_customer_service", "btn_settings"),
                menuKeys());
    }

    @Test
    public void vipBadgeShowsOnlyForAVipWithABadge() {
        signIn(1, 3, 0, 0);
        start();
        // The user has vip 3, but no badge has been put into VipManager yet in this test, so
        // nothing shows.
        assertFalse(shown(R.id.tv_vip));
        VipBadge badge = new VipBadge();
        badge.iconUrl = server.url() + "/vip3.png";
        VipManager.getInstance().putBadge(String.format("", 3), badge);
        // A new activity reads the badge now held by VipManager; a user with vip 0 stays without
        // it even so.
        start();
        assertTrue(shown(R.id.tv_vip));
        signIn(1, 0, 0, 0);
        start();
        assertFalse(shown(R.id.tv_vip));
    }

    @Test
    public void refreshShowsBannersSettingsBalanceAndCounters() {
        server.addBanner(102, server.url() + "/b1.png", "https://example.test/1");
        server.addBanner(102, server.url() + "/b2.png", "https://example.test/2");
        server.settings.put("msgaccept", 1);
        server.setWallet(120, "35.50");
        // Each counter takes three values, and the results below trace two cases: guard with 0 and
        // 2 shows the dot but no number, while follow with 1 and 3 shows the number 3 but no dot.
        server.setCounter("guard", "7", "0", "2");
        server.setCounter("follow", "8", "1", "3");
        server.setCounter("fans", "9", "1", "");
        // The user is female, so the balance shows the wallet's second value, 35.50.
        signIn(2, 0, 0, 0);
        start();
        refreshed();
        // msgaccept 1 ticks the DND switch, and the two banners added give the banner view two
        // children.
        until(() -> ((CheckBox) view(R.id.dnd_mode)).isChecked() && ((Banner) view(R.id.mine_banner)).getChildCount() == 2);
        assertTrue(shown(R.id.mine_banner));
        assertEquals("35.50", text(R.id.my_gold));
        assertEquals("7", text(R.id.guard_me_num));
        assertTrue(shown(R.id.guard_me_red));
        assertFalse(shown(R.id.guard_me_red_num));
        assertEquals("3", text(R.id.follow_red_num));
        assertTrue(shown(R.id.follow_red_num));
        assertFalse(shown(R.id.follow_red));
        assertFalse(shown(R.id.fans_red));
        assertFalse(shown(R.id.fans_red_num));
    }

    @Test
    public void showingTheTabAgainRefreshesAndGoldIsShownForMen() {
        signIn(1, 0, 0, 0);
        server.setWallet(120, "35.50");
        start();
        // Gender 1 shows the wallet's first value, 120; no banners were added, so the banner view
        // is hidden.
        until(() -> text(R.id.my_gold).equals("120") && !shown(R.id.mine_banner));
        server.setWallet(80, "1.00");
        // Hiding the fragment and then tapping the tab shows it again, which runs a new refresh
        // that picks up the wallet changed to 80.
        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        click(activity.findViewById(R.id.tab_mine));
        until(() -> text(R.id.my_gold).equals("80"));
    }

    @Test
    public void bannerIsHiddenWhenTheCallFails() {
        signIn(1, 0, 0, 0);
        // With the server down before start, the banner call fails and the view is hidden.
        server.stop();
        start();
        until(() -> !shown(R.id.mine_banner));
    }

    @Test
    public void togglingDndSendsItAndFollowsTheAnswer() {
        server.settings.put("msgaccept", 1);
        signIn(2, 0, 0, 0);
        start();
        CheckBox dnd = view(R.id.dnd_mode);
        until(dnd::isChecked);
        // handleMenuClick with dnd_mode flips the switch and sends the new state; unchecked goes
        // out as 2 for both msgaccept and callaccept.
        fragment.handleMenuClick("dnd_mode");
        until(() -> !dnd.isChecked());
        assertEquals(2, (int) server.settings.get("msgaccept"));
        assertEquals(2, (int) server.settings.get("callaccept"));
        // A click on the switch itself does the same, and checked goes out as 1.
        click(dnd);
        until(() -> server.settings.get("msgaccept") == 1 && server.settings.get("callaccept") == 1);
        server.stop();
        fragment.handleMenuClick("dnd_mode");
        until(() -> s(R.string.set_failed).equals(ShadowToast.getTextOfLatestToast()));
        // When the call fails, the switch is left checked and the set_failed toast shows.
        assertTrue(dnd.isChecked());
    }

    private void pickBirthday() throws Exception {
        // datePicker is private, so it is read by reflection; showing it makes a DatePickerDialog
        // the latest dialog.
        java.lang.reflect.Field field = MineFragment.class.getDeclaredField("datePicker");
        field.setAccessible(true);
        ((cn.qqtheme.framework.picker.DatePicker) field.get(fragment)).show();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 4 is May, since DatePickerDialog counts months from 0.
        picker.updateDate(1995, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void pickedBirthdayIsSentAndClearsTheTip() throws Exception {
        signIn(1, 0, 1, 0);
        start();
        assertTrue(shown(R.id.set_age_tip_lay));
        pickBirthday();
        // The birthday's format string is hidden (""), so the picked date goes out as that text.
        until(() -> s(R.string.update_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.received.stream().anyMatch(r -> r.startsWith("POST /user/update.php {birthday=}")));
        // A successful update sets the cached ageTipFlag to 0 and hides the tip row.
        assertEquals(0, UserCache.getInstance().getUserInfo().getAgeTipFlag());
        assertFalse(shown(R.id.set_age_tip_lay));
    }

    @Test
    public void failedBirthdayShowsTheToastAndKeepsTheTip() throws Exception {
        signIn(1, 0, 1, 0);
        start();
        server.stop();
        pickBirthday();
        until(() -> s(R.string.update_failed).equals(ShadowToast.getTextOfLatestToast()));
        // A failed update leaves the cached flag at 1 and the tip row showing.
        assertEquals(1, UserCache.getInstance().getUserInfo().getAgeTipFlag());
        assertTrue(shown(R.id.set_age_tip_lay));
    }

    @Test
    public void menuKeysOpenTheirScreens() {
        signIn(1, 0, 0, 0);
        start();
        // Pairs of a menu key and the title expected on the WebActivity it opens; btn_bug_vip
        // opens one with no title.
        String[][] web = {{"btn_Chat_strategy", s(R.string.chat_strategy)}, {"btn_my_earnings", s(R.string.my_earnings)},
                {"btn_guard_me", s(R.string.guard)}, {"btn_share", s(R.string.share)}, {"btn_my_bill", ""},
                {"btn_task_center", s(R.string.task_center)}, {"btn_bug_vip", null},
                {"btn_customer_service", s(R.string.customer_service)}};
        for (String[] entry : web) {
            fragment.handleMenuClick(entry[0]);
            assertOpens(WebActivity.class, entry[1]);
        }
        fragment.handleMenuClick("btn_settings");
        // These keys open native screens with no title extra.
        assertOpens(SettingsActivity.class, null);
        fragment.handleMenuClick("charge_rll");
        assertOpens(WalletActivity.class, null);
        fragment.handleMenuClick("btn_price_setting");
        assertOpens(PriceSettingActivity.class, null);
        fragment.handleMenuClick("videoVerifyLayout");
        assertOpens(VideoVerifyActivity.class, null);
        RecyclerView rv = view(R.id.action_rv);
        // Tapping the settings row in the list opens the same screen as its key does.
        click(rv.findViewHolderForAdapterPosition(menuKeys().indexOf("btn_settings")).itemView);
        assertOpens(SettingsActivity.class, null);
    }

    @Test
    public void femaleEarningsGoToTheWalletAndChargeToTheEarningsPage() {
        signIn(2, 0, 0, 0);
        start();
        fragment.handleMenuClick("btn_my_earnings");
        // For gender 2 the two targets swap: earnings opens the wallet, and the balance row opens
        // the earnings page.
        assertOpens(WalletActivity.class, null);
        click(view(R.id.charge_rll));
        assertOpens(WebActivity.class, s(R.string.my_earnings));
    }

    @Test
    public void headerClicksOpenTheirScreens() {
        signIn(1, 0, 0, 0);
        start();
        click(view(R.id.btn_dynamic));
        assertOpens(DynamicActivity.class, null);
        click(view(R.id.bar_base_info));
        Intent profile = nextStarted();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile screen gets the signed-in user's id, u1.
        assertEquals("u1", profile.getStringExtra(UserProfileActivity.EXTRA_USER_ID));
        int[][] web = {{R.id.btn_visitor, R.string.visitor}, {R.id.btn_fans, R.string.fans},
                {R.id.btn_follow, R.string.follow}, {R.id.btn_guard_me, R.string.guard}};
        for (int[] entry : web) {
            click(view(entry[0]));
            assertOpens(WebActivity.class, s(entry[1]));
        }
        click(view(R.id.btn_bug_vip));
        // The buy-VIP link ends with the device maker as its brand query value.
        assertTrue(nextStarted().getStringExtra(WebActivity.EXTRA_URL).endsWith("?brand=" + android.os.Build.MANUFACTURER));
        click(view(R.id.charge_rll));
        assertOpens(WalletActivity.class, null);
    }

    @Test
    public void videoVerifyToastsByStatus() {
        UserInfo user = user(2, 0, 0);
        // realAuthStatus 1 toasts verify_ok and 2 toasts verify_now, and neither starts a screen.
        user.realAuthStatus = 1;
        signIn(user, 0);
        start();
        fragment.handleMenuClick("videoVerifyLayout");
        assertEquals(s(R.string.verify_ok), ShadowToast.getTextOfLatestToast());
        user.realAuthStatus = 2;
        // The same user object is stored again with the new status and read by a fresh activity.
        signIn(user, 0);
        start();
        fragment.handleMenuClick("videoVerifyLayout");
        assertEquals(s(R.string.verify_now), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void beautySettingsOpenOnceTheCameraIsGranted() {
        signIn(1, 0, 0, 0);
        start();
        fragment.handleMenuClick("btn_beautyset");
        // Camera access is asked for first; BeautySetActivity opens only after the grant is
        // delivered to the activity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertOpens(BeautySetActivity.class, null);
    }

    @Test
    public void bannerClickOpensTheClickedItemsLink() {
        server.addBanner(102, server.url() + "/b1.png", "https://example.test/1");
        server.addBanner(102, server.url() + "/b2.png", "https://example.test/2");
        signIn(1, 0, 0, 0);
        start();
        Banner banner = view(R.id.mine_banner);
        until(() -> banner.getChildCount() == 2);
        // The second child stands for the second banner added, so its link is the one opened.
        click(banner.getChildAt(1));
        assertEquals("https://example.test/2", nextStarted().getStringExtra(WebActivity.EXTRA_URL));
    }
}
