/*
 * Feeds a grid with instalment rate rows that show an amount text, a fee text and whether the fee
 * is taken at once or per instalment, and highlights the row whose isCheck() is true. Rows come in
 * through replaceRates, prependRates or addRate; prependRates also supplies the listener that
 * getView calls with each checked row it binds. When the adapter was built with installEnabled
 * true, tapping a row runs setSelected, which rewrites every flag and redraws, so the newly
 * checked row reaches the listener on that redraw. When installEnabled is false, the tap only
 * shows a toast.
 */
package com.talvatia.pay.lib.bank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.http.model.AllInstalRateRes;
import com.talvatia.pay.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InstallRateAdapter extends BaseAdapter {
    private Context context;
    private List<AllInstalRateRes.RateListBean> rateList;
    private int selectedIndex = -1;
    /**
     * Fixed at construction; decides whether taps may change the chosen rate.
     */
    private boolean installEnabled;
    /**
     * Null until prependRates runs; replaceRates and addRate leave it unchanged.
     */
    private OnInstallSelectListener listener;

    public InstallRateAdapter(Context context, boolean installEnabled) {
        this.context = context;
        this.installEnabled = installEnabled;
        rateList = new ArrayList<>();
    }

    public void replaceRates(List<AllInstalRateRes.RateListBean> rateList) {
        this.rateList.clear();
        this.rateList.addAll(rateList);
        notifyDataSetChanged();
    }

    public void prependRates(List<AllInstalRateRes.RateListBean> rateList, final OnInstallSelectListener listener) {
        this.rateList.addAll(0, rateList);
        this.listener = listener;
        notifyDataSetChanged();
    }

    public void addRate(AllInstalRateRes.RateListBean rate) {
        this.rateList.add(rate);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rateList == null ? 0 : rateList.size();
    }

    @Override
    public Object getItem(int position) {
        return rateList == null ? null :rateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final InstallRateHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_install, null);
            holder = new InstallRateHolder();
            holder.installLayout = (LinearLayout) convertView.findViewById(R.id.installLl);
            holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            holder.feeTv = (TextView) convertView.findViewById(R.id.feeTv);
            holder.typeTv = (TextView) convertView.findViewById(R.id.typeTv);
            convertView.setTag(holder);
        } else {
            holder = (InstallRateHolder) convertView.getTag();
        }

        final AllInstalRateRes.RateListBean item = (AllInstalRateRes.RateListBean) getItem(position);
        holder.nameTv.setText(item.getAmountDesc());
        holder.feeTv.setText(item.getFeeDesc());
        // The mode label comes from isOneTimeFeeMode(): one fixed text when true, another when
        // false.
        holder.typeTv.setText(item.isOneTimeFeeMode() ? "一次性收取" : "分期收取");
        // The listener is told on every bind of a checked row, not only on taps, so any redraw
        // that rebinds that row reports the same rate again.
        if (item.isCheck()) {
            selectedIndex = position;
            if (listener != null) {
                listener.onRateSelected(item);
            }

            holder.typeTv.setBackgroundResource(R.drawable.bg_type_select);
            holder.typeTv.setTextColor(context.getResources().getColor(R.color.talvatia_white));
            holder.installLayout.setBackgroundResource(R.drawable.bg_install_check);
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.talvatia_red_color));
            holder.feeTv.setTextColor(context.getResources().getColor(R.color.talvatia_red_color2));
        } else {
            holder.typeTv.setBackgroundResource(R.drawable.bg_type_normal);
            holder.typeTv.setTextColor(context.getResources().getColor(R.color.talvatia_type_red));
            holder.installLayout.setBackgroundResource(R.drawable.bg_install_normal);
            holder.nameTv.setTextColor(context.getResources().getColor(R.color.talvatia_gray_color));
            holder.feeTv.setTextColor(context.getResources().getColor(R.color.talvatia_gray_color));
        }

        // Set again on every bind so the click uses this row's position and not the one a recycled
        // view was last bound to.
        holder.installLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!installEnabled) {
                    ToastUtils.showToast("请先勾选对应的分期银行");
                    return;
                }
                setSelected(position);
            }
        });

        return convertView;
    }

    /**
     * Sets flag "1" only at position and clears the rest before redrawing; an out-of-range
     * position clears them all.
     */
    public void setSelected(int position) {
        this.selectedIndex = position;
        for (int i= 0; i<rateList.size(); i++) {
            if (position == i) {
                rateList.get(i).setCheckFlag("1");
            } else {
                rateList.get(i).setCheckFlag("");
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public static int dpToPx(Context context, float dp) {
        // Same rounding as the other adapters: 10 dp at density 2.05 gives 20.5 + 0.5 = 21.
        float px = dp * context.getResources().getDisplayMetrics().density;
        return (int) (px + 0.5f);
    }


    /**
     * Holder kept in the row's tag.
     */
    private class InstallRateHolder {
        private TextView nameTv;
        private TextView feeTv;
        private TextView typeTv;
        private LinearLayout installLayout;
    }

    public interface OnInstallSelectListener {
        void onRateSelected(AllInstalRateRes.RateListBean rate);
    }
}
