/*
 * Binds a list of installment rate options. Each row shows the per-period amount times the number
 * of periods, a fee line, and a check mark on the row at selectedPosition. The fee line depends on
 * the item's fee mode: one-time mode names the fee charged with the first installment, and the
 * other mode names the fee included in each period. Rows are supplied through setRates,
 * prependRates or addRate, the selection is set through setSelectedPosition, and each of these
 * redraws the list.
 */
package com.talvatia.pay.lib.installpay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.http.model.AllInstalRateRes;
import com.talvatia.pay.lib.quickpay.bank.AmountUtils;

import java.util.ArrayList;
import java.util.List;

public class InstallRateAdapter extends BaseAdapter {

    private Context context;

    private List<AllInstalRateRes.RateListBean> rates;
    /**
     * -1 means no rate is checked. This is only an index, and setRates and prependRates leave it
     * as it is, so afterwards it points at whatever rate now holds that index.
     */
    private int selectedPosition = -1;

    public InstallRateAdapter(Context context) {
        this.context = context;
        this.rates = new ArrayList<>();
    }

    public void setRates(List<AllInstalRateRes.RateListBean> rates) {
        this.rates.clear();
        this.rates.addAll(rates);
        notifyDataSetChanged();
    }

    /**
     * The given rates go ahead of the existing ones in their given order, so prepending [3, 6] to
     * [12] gives [3, 6, 12].
     */
    public void prependRates(List<AllInstalRateRes.RateListBean> rates) {
        this.rates.addAll(0, rates);
        notifyDataSetChanged();
    }

    public void addRate(AllInstalRateRes.RateListBean rate) {
        this.rates.add(rate);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == rates ? 0: rates.size();
    }

    @Override
    public Object getItem(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside 0..getCount()-1.
        return null == rates ? null : rates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        InstallRateViewHolder viewHolder;
        // Inflates the row and caches its views in the tag on the first bind, and reuses the
        // cached holder for recycled views.
        if (null == convertView) {
            View view = View.inflate(context, R.layout.talvatia_item_install_rate, null);
            viewHolder = new InstallRateViewHolder();
            viewHolder.installLayout = (LinearLayout)view.findViewById(R.id.installLl);
            viewHolder.checkImg = (ImageView)view.findViewById(R.id.checkIv);
            viewHolder.stagesTv = (TextView)view.findViewById(R.id.stagesTv);
            viewHolder.rateTv = (TextView)view.findViewById(R.id.rateTv);
            view.setTag(viewHolder);
            convertView = view;
        } else {
            viewHolder = (InstallRateViewHolder) convertView.getTag();
        }

        final AllInstalRateRes.RateListBean item = (AllInstalRateRes.RateListBean)getItem(position);

        // The label is "￥", the per-period amount formatted by AmountUtils.formatYuan, "*", the
        // period count and "期". The item must be non-null here.
        viewHolder.stagesTv.setText("￥" + AmountUtils.formatYuan(item.instal_epay_amt) + "*" + item.instal_num + "期");
        // isOneTimeFeeMode picks the fee field that is shown: instal_fpay_fee as a single charge
        // with the first installment, or instal_epay_fee as a fee per installment.
        String rateTxt = item.isOneTimeFeeMode() ? "首期需一次性支付手续费" + AmountUtils.formatYuan(item.instal_fpay_fee) + "元" : "含手续费" + AmountUtils.formatYuan(item.instal_epay_fee) +"元/期";
        viewHolder.rateTv.setText(rateTxt);
        // Only the row whose index equals selectedPosition gets the checked box. The else branch
        // resets recycled rows that were checked before.
        if (this.selectedPosition == position) {
            viewHolder.checkImg.setImageResource(R.drawable.talvatia_install_cb_check);
        } else {
            viewHolder.checkImg.setImageResource(R.drawable.talvatia_install_cb_uncheck);
        }
        return convertView;
    }

    /**
     * Any index is accepted without a bounds check, and -1 clears the check. The whole list is
     * redrawn so that the old row loses its mark.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Converts dp to pixels by density and rounds to the nearest pixel. At density 2.625, 10 dp
     * gives 26.25 + 0.5 = 26.75, which the cast truncates to 26.
     */
    public static int dpToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dip * scale + 0.5f);
    }

    private class InstallRateViewHolder {
        private LinearLayout installLayout;
        private ImageView checkImg;
        private TextView stagesTv;
        private TextView rateTv;
    }
}
