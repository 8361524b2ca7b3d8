/*
 * Feeds a list view with bank rows. Callers replace, prepend or append LmtQueryLocalModel entries,
 * and each change triggers a redraw. getView builds or recycles a row, looking up its icon and
 * name from the entry's insCd through BankUtils. The optional lmtDes text is shown only when it is
 * non-empty; otherwise its view is collapsed.
 */
package com.talvatia.pay.lib.quickpay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.bank.lib.R;
import com.talvatia.pay.http.model.LmtQueryLocalModel;
import com.talvatia.pay.lib.quickpay.bank.BankUtils;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Non-null after construction, because the setters change this list in place rather than
     * replacing it, so the adapter keeps its own copy of the entries.
     */
    private List<LmtQueryLocalModel> items;


    public BankListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Copies the given entries after clearing, so later changes to the caller's list are not seen
     * here; a null list throws at addAll.
     */
    public void setItems(List<LmtQueryLocalModel> list){
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Prepends in the given order: existing [C] plus [A, B] gives [A, B, C].
     */
    public void addItemsAtStart(List<LmtQueryLocalModel> list){
        items.addAll(0,list);
        notifyDataSetChanged();
     }

    public void addItem(LmtQueryLocalModel item){
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are prepended.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated once and its child views are cached in a ViewHolder tag; recycled rows
        // reuse the tag and only rebind data.
        if (convertView == null){
            convertView = View.inflate(context, R.layout.talvatia_quickpay_item_bank,null);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.picIv);
            holder.name = (TextView) convertView.findViewById(R.id.nameTv);
            holder.description = (TextView) convertView.findViewById(R.id.desTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LmtQueryLocalModel item = (LmtQueryLocalModel) getItem(position);

        holder.icon.setImageResource(BankUtils.getBankIconRes(item.insCd));
        holder.name.setText(BankUtils.getBankName(item.insCd));

        // Visibility is set in both branches because a recycled row may still carry the previous
        // entry's state.
        if (!TextUtils.isEmpty(item.lmtDes)){
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(item.lmtDes);
        } else {
            holder.description.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView description;
    }

}
