/*
 * Feeds a list with payment method rows and picks each row's layout from its paymodeCd. Three link
 * codes show only a text bar. InstalPay rows add a nested grid of rates backed by a new
 * InstallRateAdapter, and the bank-based codes append the last card digits to the bank name. A tap
 * on a row's main layout runs setSelected, which marks that item alone and redraws, and then
 * reports the item through OnPaymodeSelectListener. Rate picks in the nested grid reach the same
 * listener through onRateSelected.
 */
package com.talvatia.pay.lib.bank.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.http.model.AllInstalRateRes;
import com.talvatia.pay.http.model.AllOrderRes;
import com.talvatia.pay.lib.bank.activity.GridViewForScrollView;
import com.talvatia.pay.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PaymodeAdapter extends BaseAdapter {
    private Context context;
    private List<AllOrderRes.PaymodeListBean> items;
    private int selectedIndex = -1;
    /**
     * Given at construction, and also the target of onRateSelected for every nested rate grid.
     */
    private OnPaymodeSelectListener listener;

    public PaymodeAdapter(Context context, OnPaymodeSelectListener listener) {
        this.context = context;
        this.listener = listener;
        items = new ArrayList<>();
    }

    public void replaceItems(List<AllOrderRes.PaymodeListBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void prependItems(List<AllOrderRes.PaymodeListBean> items) {
        this.items.addAll(0, items);
        notifyDataSetChanged();
    }

    public void addItem(AllOrderRes.PaymodeListBean item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null :items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds "defaultText(last four digits)" from bankInfo.card_no: "Bank" with "6222021234567890"
     * gives "Bank(7890)", and a short number such as "123" is shown whole. Unlike the bank-type
     * list, no "_" split is done, and an empty result hides the view.
     */
    private void setBankText(TextView bankText, String defaultText, AllOrderRes.BankInfo bankInfo) {
        String card_no = "";
        if (bankInfo != null && !TextUtils.isEmpty(bankInfo.card_no)) {
            try {
                card_no = bankInfo.card_no;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (!TextUtils.isEmpty(card_no)) {
                if (card_no.length() > 4) {
                    defaultText += "(" + card_no.substring(card_no.length() - 4) + ")";
                } else {
                    defaultText += "(" + card_no + ")";
                }
            }
        }
        if (!TextUtils.isEmpty(defaultText)) {
            bankText.setText(defaultText);
            bankText.setVisibility(View.VISIBLE);
        } else {
            bankText.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PaymodeHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.talvatia_item_bank, null);
            holder = new PaymodeHolder();
            holder.logoView = (ImageView) convertView.findViewById(R.id.img);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv1);
            holder.descView = (TextView) convertView.findViewById(R.id.tv2);
            holder.installGrid = (GridViewForScrollView) convertView.findViewById(R.id.installGridView);
            holder.discountView = (TextView) convertView.findViewById(R.id.tv3);
            holder.changeOtherLayout = convertView.findViewById(R.id.changeOtherType);
            holder.moreLayout = convertView.findViewById(R.id.moreLl);
            holder.listLayout = convertView.findViewById(R.id.listLl);
            holder.descTv = convertView.findViewById(R.id.descTv);
            holder.lineView = convertView.findViewById(R.id.lineTv);
            holder.lineView2 = convertView.findViewById(R.id.lineTv2);
            holder.checkView = (ImageView) convertView.findViewById(R.id.checkImg);

            convertView.setTag(holder);
        } else {
            holder = (PaymodeHolder) convertView.getTag();
        }

        final AllOrderRes.PaymodeListBean item = (AllOrderRes.PaymodeListBean) getItem(position);
        // Default state: grid and second divider hidden, main layout and first divider shown; each
        // branch below changes only what differs, since a recycled row may come from another code.
        holder.changeOtherLayout.setVisibility(View.GONE);
        holder.installGrid.setVisibility(View.GONE);
        holder.lineView2.setVisibility(View.GONE);
        holder.listLayout.setVisibility(View.VISIBLE);
        holder.lineView.setVisibility(View.VISIBLE);
        final String paymodeCd = item.paymodeCd;
        // These three codes hide the main layout and divider and show the text bar with a fixed
        // label; they get no bank text.
        if ("OTHTERBANK".equals(paymodeCd)) {
            holder.changeOtherLayout.setVisibility(View.VISIBLE);
            holder.listLayout.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
            holder.descTv.setText("切换其他银行卡支付");
        } else if ("MOREINSTALL".equals(paymodeCd)) {
            holder.changeOtherLayout.setVisibility(View.VISIBLE);
            holder.listLayout.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
            holder.descTv.setText("更多分期银行");
        } else if ("MoreEbankPay".equals(paymodeCd)) {
            holder.changeOtherLayout.setVisibility(View.VISIBLE);
            holder.listLayout.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
            holder.descTv.setText("更多银行");
        } else if ("InstalPay".equals(paymodeCd)) { //分期银行
            setBankText(holder.nameView, item.bankName, item.bankInfo);
            // An InstalPay item with no bankInfo has no rates, and its row shows no grid.
            List<AllInstalRateRes.RateListBean> rateList = item.bankInfo == null ? null : item.bankInfo.rate_list;
            if (rateList != null && rateList.size() > 0) {
                // The grid is shown only for the checked item, and its adapter gets installEnabled
                // equal to isCheck(), so rates of an unchecked bank answer taps with a toast
                // instead of selecting.
                if (item.isCheck()) {
                    holder.installGrid.setVisibility(View.VISIBLE);
                } else {
                    holder.installGrid.setVisibility(View.GONE);
                }

                holder.lineView2.setVisibility(View.VISIBLE);
                // A fresh adapter is made on every bind, so which rate is chosen is held in the
                // rate beans' flags and not in the adapter.
                final InstallRateAdapter adapter = new InstallRateAdapter(context, item.isCheck());
                holder.installGrid.setAdapter(adapter);
                // prependRates both loads the rates and hands over the forwarding listener; null
                // rate beans do not reach the outer listener.
                adapter.prependRates(rateList, new InstallRateAdapter.OnInstallSelectListener() {
                    @Override
                    public void onRateSelected(AllInstalRateRes.RateListBean rateBean) {
                        if (rateBean != null) {
                            if (listener != null) {
                                listener.onRateSelected(rateBean);
                            }
                        }
                    }
                });
            }
        } else if ("AppQuickPay".equals(paymodeCd)) { //快捷
            setBankText(holder.nameView, item.bankName, item.bankInfo);
        } else if ("EbankPay".equals(paymodeCd)) { //网银
            setBankText(holder.nameView, item.bankName, item.bankInfo);
        } else { //其他
            // Any other code shows paymodeNm instead of bank text.
            holder.nameView.setText(item.paymodeNm);
        }

        // The last row drops its divider, overriding what the branch above set.
        if (position == items.size()-1) {
            holder.lineView.setVisibility(View.GONE);
        }
        holder.logoView.setVisibility(View.VISIBLE);
        final String paymodeLogo = item.paymodeLogo;
        final String logoUrl;
        // Bank-based codes use the bank's logo; all other codes, the link codes included, use the
        // pay mode's own logo.
        if ("AppQuickPay".equals(paymodeCd) || "InstalPay".equals(paymodeCd) || "EbankPay".equals(paymodeCd)) {
            logoUrl = item.bankLogo;
        } else {
            logoUrl = paymodeLogo;
        }


        RequestOptions options = new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()));
        Glide.with(context)
                .load(logoUrl)
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LogUtils.i("onLoadFailed-e:"+e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(holder.logoView);


        // The description line collapses when paymodeDesc is null or empty.
        if (TextUtils.isEmpty(item.paymodeDesc)) {
            holder.descView.setVisibility(View.GONE);
        } else {
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(item.paymodeDesc);
        }
        // A null discount shows as empty text.
        holder.discountView.setText(item.discountsDesc);

        // setSelected runs before the callback, so the listener sees the item already flagged "1"
        // and getSelectedIndex equal to this position; link rows hide this layout and cannot be
        // tapped here.
        holder.listLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(position);
                if (listener != null) {
                    listener.onPaymodeSelected(item);
                }
            }
        });

        // Only the check image changes here, and selectedIndex follows the last checked row bound.
        if (item.isCheck()) {
            selectedIndex = position;
            holder.checkView.setImageResource(R.drawable.talvatia_icon_bank_select);
        } else {
            holder.checkView.setImageResource(R.drawable.talvatia_icon_pay_bank_list_choose_false);
        }

        return convertView;
    }

    /**
     * Flags only position with "1", clears the rest, then redraws; an InstalPay row chosen this
     * way gets its rate grid shown and enabled on the next bind, and an out-of-range position
     * clears every flag.
     */
    public void setSelected(int position) {
        this.selectedIndex = position;
        for (int i= 0; i<items.size(); i++) {
            if (position == i) {
                items.get(i).setCheckFlag("1");
            } else {
                items.get(i).setCheckFlag("");
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds dp to the nearest whole pixel: 2 dp at density 1.75 gives 3.5 + 0.5 = 4.
        float px = dp * context.getResources().getDisplayMetrics().density;
        return (int) (px + 0.5f);
    }


    /**
     * Row view references cached in the tag.
     */
    private class PaymodeHolder {
        private ImageView logoView;
        private ImageView checkView;
        private TextView nameView;
        private TextView descView;
        private TextView lineView;
        private TextView lineView2;
        private TextView descTv;
        private TextView discountView;
        private GridViewForScrollView installGrid;
        private LinearLayout listLayout;
        private LinearLayout changeOtherLayout;
        private LinearLayout moreLayout;
    }

    /**
     * onPaymodeSelected follows a tap on a row; onRateSelected is forwarded from a nested rate
     * grid each time that grid binds a checked rate.
     */
    public interface OnPaymodeSelectListener {
        void onPaymodeSelected(AllOrderRes.PaymodeListBean bean);

        void onRateSelected(AllInstalRateRes.RateListBean rateBean);
    }
}
