/*
 * Shows a list of pay-mode rows, each with a name, a logo loaded by Glide, an optional description
 * and a discount text, and opens AddBankActivity when a row's list area is tapped. Callers fill
 * the backing list through setPaymodes, prependPaymodes or addPaymode, and each of these redraws
 * the list. getView then binds one row at a time, keeping the looked-up child views in a holder
 * stored in the row's tag so that recycled rows can be rebound cheaply.
 */
package com.talvatia.pay.lib.bank.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.talvatia.pay.http.model.AllOrderRes;
import com.talvatia.pay.lib.bank.activity.AddBankActivity;
import com.talvatia.pay.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PickBankAdapter extends BaseAdapter {

    private Context context;

    /**
     * The constructor creates this list, and after that it is only changed in place and never
     * reassigned, so the null checks in getCount and getItem never match.
     */
    private List<AllOrderRes.PaymodeListBean> paymodes;

    public PickBankAdapter(Context context) {
        this.context = context;
        this.paymodes = new ArrayList<>();
    }

    /**
     * Replaces the whole list with a copy of the given entries. A null argument makes addAll throw
     * NullPointerException, and by then the old entries have already been cleared.
     */
    public void setPaymodes(List<AllOrderRes.PaymodeListBean> paymodes) {
        this.paymodes.clear();
        this.paymodes.addAll(paymodes);

        notifyDataSetChanged();
    }

    /**
     * Inserts the given entries ahead of the current ones and keeps their order, so prepending [A,
     * B] to [C] gives [A, B, C].
     */
    public void prependPaymodes(List<AllOrderRes.PaymodeListBean> paymodes) {
        this.paymodes.addAll(0, paymodes);

        notifyDataSetChanged();
    }

    public void addPaymode(AllOrderRes.PaymodeListBean paymode) {
        this.paymodes.add(paymode);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == paymodes ? 0: paymodes.size();
    }

    @Override
    public Object getItem(int position) {
        // Delegates to ArrayList.get, so a position outside 0..getCount()-1 throws
        // IndexOutOfBoundsException instead of returning null.
        return null == paymodes ? null : paymodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever entries are prepended and do not stay the
        // same across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaymodeViewHolder viewHolder;
        // A new row is inflated and its child views are found once, then cached in the tag. A
        // recycled row reads the cached holder back and skips findViewById.
        if (null == convertView) {
            View view = View.inflate(context, R.layout.talvatia_item_pick_bank, null);
            viewHolder = new PaymodeViewHolder();
            viewHolder.logoImg = (ImageView)view.findViewById(R.id.img);
            viewHolder.nameTv = (TextView)view.findViewById(R.id.tv1);
            viewHolder.descTv = (TextView)view.findViewById(R.id.tv2);
            viewHolder.discountTv = (TextView)view.findViewById(R.id.tv3);
            viewHolder.listLayout = (LinearLayout)view.findViewById(R.id.listLl);
            viewHolder.lineTv = (TextView) view.findViewById(R.id.lineTv);

            view.setTag(viewHolder);
            convertView = view;
        } else {
            viewHolder = (PaymodeViewHolder) convertView.getTag();
        }

        final AllOrderRes.PaymodeListBean paymode = (AllOrderRes.PaymodeListBean)getItem(position);

        // Visibility is reset on every bind because a recycled row may have hidden its divider
        // while it was the last item.
        viewHolder.listLayout.setVisibility(View.VISIBLE);
        viewHolder.lineTv.setVisibility(View.VISIBLE);
        viewHolder.nameTv.setText(paymode.paymodeNm);
        // Only the final row drops its divider. With 3 entries, position 2 hides lineTv while
        // positions 0 and 1 keep it.
        if (position == (paymodes.size()-1)) {
            viewHolder.lineTv.setVisibility(View.GONE);
        }
        viewHolder.logoImg.setVisibility(View.VISIBLE);
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(System.currentTimeMillis()));
        // The load is bound to the row's ImageView, so rebinding a recycled row replaces any load
        // still pending for its former item. Both callbacks return false, so Glide still does its
        // own failure and success handling, and a failure is only logged.
        Glide.with(context)
                .load(paymode.paymodeLogo)
                .dontAnimate()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LogUtils.i("onLoadFailed-e:" + e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(viewHolder.logoImg);
        // An empty description is hidden rather than left blank, and the row is shown again when
        // it has one, which matters once rows are recycled.
        if (TextUtils.isEmpty(paymode.paymodeDesc)) {
            viewHolder.descTv.setVisibility(View.GONE);
        } else {
            viewHolder.descTv.setVisibility(View.VISIBLE);
            viewHolder.descTv.setText(paymode.paymodeDesc);
        }

        // When discountsDesc is empty the text is cleared, so a recycled row does not show the
        // discount of an earlier item.
        if (!TextUtils.isEmpty(paymode.discountsDesc)) {
            viewHolder.discountTv.setText(paymode.discountsDesc);
        } else {
            viewHolder.discountTv.setText("");
        }

        // A new listener is set on each bind. Every row opens the same add-bank screen, and the
        // row's paymode is not passed to it.
        viewHolder.listLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddBank();
            }
        });

        return convertView;
    }

    /**
     * Starts the add-bank screen from the adapter's context, with no extras or flags.
     */
    private void openAddBank() {
        Intent intent = new Intent(context, AddBankActivity.class);
        context.startActivity(intent);
    }

    /**
     * Converts dp to pixels using the screen density and rounds to the nearest pixel by adding 0.5
     * before the int cast truncates. At density 2.0, 8.3 dp gives 16.6 + 0.5 = 17.1, which becomes
     * 17.
     */
    public static int dpToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dip * scale + 0.5f);
    }

    /**
     * Holds a row's child views so getView can rebind the row without searching the layout again.
     */
    private class PaymodeViewHolder {
        private LinearLayout listLayout;
        private ImageView logoImg;
        private TextView nameTv;
        private TextView descTv;
        private TextView discountTv;
        private TextView lineTv;
    }
}
