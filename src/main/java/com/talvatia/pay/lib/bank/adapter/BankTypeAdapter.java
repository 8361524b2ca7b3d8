/*
 * Feeds a list view with bank rows. Each row shows a logo loaded by Glide from its URL, the bank
 * name with the last card digits, and a check mark when the item's flag is "1". Callers fill the
 * list through replaceItems, prependItems or addItem, and each of these redraws; getView then
 * binds rows through a cached holder. The choice is kept on the items themselves: setSelected
 * rewrites every flag so that one is "1", and getSelectedIndex reports the position last set or
 * last drawn as checked.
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
import com.talvatia.pay.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class BankTypeAdapter extends BaseAdapter {
    private Context context;
    private List<BankItemInfo> items;
    /**
     * Stays -1 until setSelected runs or getView binds a checked row, and is not reset when the
     * items are replaced.
     */
    private int selectedIndex = -1;

    public BankTypeAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Copies the given entries into the adapter's own list, so later adds or removes on the
     * caller's list do not show here.
     */
    public void replaceItems(List<BankItemInfo> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void prependItems(List<BankItemInfo> items) {
        this.items.addAll(0, items);
        notifyDataSetChanged();
    }

    public void addItem(BankItemInfo item) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final BankTypeHolder holder;
        // A recycled row already carries its holder in its tag; only a freshly inflated row looks
        // up its child views.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.talvatia_item_bank_type, null);
            holder = new BankTypeHolder();
            holder.logoView = (ImageView) convertView.findViewById(R.id.img);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv1);
            holder.checkView = (ImageView) convertView.findViewById(R.id.checkImg);
            holder.listLayout = (LinearLayout) convertView.findViewById(R.id.listLl);

            convertView.setTag(holder);
        } else {
            holder = (BankTypeHolder) convertView.getTag();
        }

        final BankItemInfo item = (BankItemInfo) getItem(position);
        setBankNameText(holder.nameView, item.bankName, item.cardNo);
        holder.logoView.setVisibility(View.VISIBLE);
        final String url = item.logoUrl;

        RequestOptions options = new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()));
        Glide.with(context)
                .load(url)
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

        // Both branches set the check view fully, because a recycled row may still show the
        // previous item's state.
        if (item.isChecked()) {
            selectedIndex = position;
            holder.checkView.setImageResource(R.drawable.pic_icon_yellow);
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
            holder.checkView.setImageResource(R.drawable.talvatia_icon_pay_bank_list_choose_false);
        }

        return convertView;
    }

    /**
     * Appends the last four digits in parentheses, using only the part before the first "_" when
     * there is one: "6222021234567890_123" shows "name(7890)" and "123" shows "name(123)".
     */
    private void setBankNameText(TextView bankName, String name, String cardNo) {
        if (!TextUtils.isEmpty(cardNo)) {
            if (!cardNo.contains("_")) {
                if (cardNo.length() > 4) {
                    bankName.setText(name + "(" + cardNo.substring(cardNo.length()-4) + ")");
                } else {
                    bankName.setText(name + "(" + cardNo + ")");
                }
            } else {
                String acct_pan = null;
                // For "123_" the split drops the trailing empty part, so reading index 1 throws
                // after acct_pan is already "123" and the row still shows "(123)"; for "_" nothing
                // is kept and only the name shows.
                try {
                    String[] cardNos = cardNo.split("_");
                    acct_pan = cardNos[0];
                    String cvn2 = cardNos[1];
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (!TextUtils.isEmpty(acct_pan)) {
                    if (acct_pan.length() > 4) {
                        bankName.setText(name + "(" + acct_pan.substring(acct_pan.length()-4) + ")");
                    } else {
                        bankName.setText(name + "(" + acct_pan + ")");
                    }
                } else {
                    bankName.setText(name);
                }
            }
        } else {
            bankName.setText(name);
        }
    }

    /**
     * Sets flag "1" on the item at position, clears every other flag, then redraws; a position
     * outside the list, such as -1, clears all flags while selectedIndex takes that value.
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
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        float px = dp * context.getResources().getDisplayMetrics().density;
        return (int) (px + 0.5f);
    }


    /**
     * Holder stored in each row's tag, so rebinding skips findViewById.
     */
    private class BankTypeHolder {
        private ImageView logoView;
        private ImageView checkView;
        private TextView nameView;
        private LinearLayout listLayout;
    }
}
