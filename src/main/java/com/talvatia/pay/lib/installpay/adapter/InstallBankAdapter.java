/*
 * Lists saved bank cards for installment payment. Each row shows a logo, the card name with up to
 * the last four characters of the card number, an optional description and a selection mark. The
 * row at selectedPosition also shows a grid of that bank's installment rates, built from its
 * rate_list, and a rate picked in that grid is passed out through RateSelectListener. Callers fill
 * the list with setBanks, prependBanks or addBank and mark a row with setSelectedPosition, and
 * each of these redraws the list.
 */
package com.talvatia.pay.lib.installpay.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.http.model.AllInstalListRes;
import com.talvatia.pay.http.model.AllInstalRateRes;
import com.talvatia.pay.lib.bank.activity.GridViewForScrollView;
import com.talvatia.pay.lib.bank.adapter.InstallRateAdapter;

import java.util.ArrayList;
import java.util.List;

public class InstallBankAdapter extends BaseAdapter {

    private Context context;
    /**
     * Receives rates chosen in any row's grid. It may be null, in which case picks are dropped.
     */
    private RateSelectListener listener;

    private List<AllInstalListRes.BankListBean> banks;
    /**
     * Index of the checked bank row, where -1 means none. It is a plain index, so any code that
     * inserts rows ahead of it must move it.
     */
    private int selectedPosition = -1;

    public InstallBankAdapter(Context context, RateSelectListener listener) {
        this.context = context;
        this.listener = listener;
        this.banks = new ArrayList<>();
    }

    /**
     * Replaces all banks with a copy of the given list but leaves selectedPosition unchanged. The
     * mark then falls on whichever bank now sits at that index, or on none if the new list is
     * shorter.
     */
    public void setBanks(List<AllInstalListRes.BankListBean> banks) {
        this.banks.clear();
        this.banks.addAll(banks);
        notifyDataSetChanged();
    }

    /**
     * Prepending shifts items and selectedPosition alike, so the check mark stays on the same bank.
     */
    public void prependBanks(List<AllInstalListRes.BankListBean> banks) {
        this.banks.addAll(0, banks);
        if (selectedPosition >= 0) selectedPosition += banks.size();
        notifyDataSetChanged();
    }

    /**
     * Appending leaves the earlier indexes in place, so selectedPosition needs no change.
     */
    public void addBank(AllInstalListRes.BankListBean bank) {
        this.banks.add(bank);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == banks ? 0: banks.size();
    }

    @Override
    public Object getItem(int position) {
        // ArrayList.get throws for positions outside 0..getCount()-1. The list itself is never
        // null, because the constructor creates it and nothing reassigns it.
        return null == banks ? null : banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when banks are prepended.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        InstallBankViewHolder viewHolder;
        // The first bind inflates the row and caches its child views in the tag. Later binds of a
        // recycled view reuse that holder.
        if (null == convertView) {
            View view = View.inflate(context, R.layout.talvatia_item_bank, null);
            viewHolder = new InstallBankViewHolder();
            viewHolder.logoImg = (ImageView)view.findViewById(R.id.img);
            viewHolder.cardNameTv = (TextView)view.findViewById(R.id.tv1);
            viewHolder.descTv = (TextView)view.findViewById(R.id.tv2);
            viewHolder.hintTv = (TextView)view.findViewById(R.id.tv3);
            viewHolder.checkImg = (ImageView)view.findViewById(R.id.checkImg);
            viewHolder.rateGrid = (GridViewForScrollView)view.findViewById(R.id.installGridView);
            viewHolder.lineTv = (TextView)view.findViewById(R.id.lineTv2);

            view.setTag(viewHolder);
            convertView = view;
        } else {
            viewHolder = (InstallBankViewHolder) convertView.getTag();
        }

        final AllInstalListRes.BankListBean bank = (AllInstalListRes.BankListBean)getItem(position);
        // With no item, the recycled view is returned untouched, so it still shows whatever bank
        // it last held.
        if (bank == null) return convertView;

        // Loading into the row's ImageView replaces any load still pending for the row's earlier
        // bank. Both callbacks return false, so Glide keeps its default handling.
        Glide.with(context)
                .load(bank.card_logo)
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(viewHolder.logoImg);

        // card_no is either a card number alone or a number joined to a second field by '_'. Only
        // the part before the first '_' is shown, cut to its last four characters. For example,
        // card_nm "Card" with "6222020012345678_123" gives "Card(5678)", and with "123" alone
        // gives "Card(123)".
        if (!TextUtils.isEmpty(bank.card_no)) {
            try {
                if(bank.card_no.contains("_"))
                {
                    String[] cardNos = bank.card_no.split("_");
                    String cardNo = cardNos[0];
                    // String.split drops trailing empty strings, so "12345678_" yields one element
                    // and this index throws ArrayIndexOutOfBoundsException. The catch below then
                    // shows card_nm alone.
                    String cvn2 = cardNos[1];
                    // An empty first part, as in "_123", shows the card name with no brackets.
                    if(!TextUtils.isEmpty(cardNo))
                    {
                        if(cardNo.length() > 4)
                        {
                            String lastFour = cardNo.substring(cardNo.length() - 4);
                            viewHolder.cardNameTv.setText(bank.card_nm + "(" + lastFour + ")");
                        }
                        else
                            viewHolder.cardNameTv.setText(bank.card_nm + "(" + cardNo + ")");
                    }
                    else
                        viewHolder.cardNameTv.setText(bank.card_nm);
                }
                else
                {
                    if(bank.card_no.length() > 4)
                    {
                        String lastFour = bank.card_no.substring(bank.card_no.length() - 4);
                        viewHolder.cardNameTv.setText(bank.card_nm + "(" + lastFour + ")");
                    }
                    else
                        viewHolder.cardNameTv.setText(bank.card_nm + "(" + bank.card_no + ")");
                }

            } catch (Exception e) {
                // Any failure while parsing falls back to the bare card name, so the row still
                // gets a label.
                e.printStackTrace();
                viewHolder.cardNameTv.setText(bank.card_nm);
            }
        } else {
            viewHolder.cardNameTv.setText(bank.card_nm);
        }

        // An empty description is hidden, and a non-empty one is made visible again, because a
        // recycled row may have had it hidden.
        if (TextUtils.isEmpty(bank.bank_desc)) {
            viewHolder.descTv.setVisibility(View.GONE);
        } else {
            viewHolder.descTv.setVisibility(View.VISIBLE);
            viewHolder.descTv.setText(bank.bank_desc);
        }

        List<AllInstalRateRes.RateListBean> rates = bank.rate_list;
        // With no rates the grid adapter and divider are cleared, so a recycled row keeps none of
        // an earlier bank's rates.
        if(rates!=null&&rates.size()>0)
        {
            viewHolder.lineTv.setVisibility(View.VISIBLE);
            // A new rate adapter is built on every bind, so any state the row's previous grid
            // adapter held is dropped. That includes the redraw that setSelectedPosition triggers.
            InstallRateAdapter rateAdapter = new InstallRateAdapter(context, true);
            viewHolder.rateGrid.setAdapter(rateAdapter);
            // The rate list is handed over together with a callback that forwards a picked rate to
            // this adapter's listener, but only when both the rate and the listener are non-null.
            rateAdapter.prependRates(rates, new InstallRateAdapter.OnInstallSelectListener() {
                @Override
                public void onRateSelected(AllInstalRateRes.RateListBean rateListBean) {
                    if(rateListBean!=null&&listener!=null)
                        listener.onRateSelected(rateListBean);
                }
            });
        } else {
            viewHolder.lineTv.setVisibility(View.GONE);
            viewHolder.rateGrid.setAdapter(null);
        }

        // The hint is cleared on every bind and never filled, so no row shows leftover hint text.
        viewHolder.hintTv.setText("");

        // Only the selected row shows the select icon and its rate grid. Every other row shows the
        // unselected icon and hides its grid, so at most one bank's rates are visible, and none
        // are when selectedPosition is -1.
        if (this.selectedPosition == position) {
            viewHolder.checkImg.setImageResource(R.drawable.talvatia_icon_bank_select);
            viewHolder.rateGrid.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkImg.setImageResource(R.drawable.talvatia_icon_pay_bank_list_choose_false);
            viewHolder.rateGrid.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Any int is accepted. -1 clears the mark, and an index at or past getCount() matches no row.
     * The whole list is redrawn so that the previously marked row loses its mark.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Converts dp to pixels by density and rounds to the nearest pixel. At density 3.0, 4.4 dp
     * gives 13.2 + 0.5 = 13.7, which the cast truncates to 13.
     */
    public static int dpToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dip * scale + 0.5f);
    }

    /**
     * Caches a bank row's child views so they are looked up only once per inflated view.
     */
    private class InstallBankViewHolder {
        private ImageView logoImg;
        private TextView cardNameTv;
        private TextView descTv;
        private TextView hintTv;
        private ImageView checkImg;
        private GridViewForScrollView rateGrid;
        private TextView lineTv;
    }

    /**
     * Callback for a rate picked in a bank row's grid. This adapter calls it only with a non-null
     * rate.
     */
    public interface RateSelectListener{
        void onRateSelected(AllInstalRateRes.RateListBean rate);
    }
}
