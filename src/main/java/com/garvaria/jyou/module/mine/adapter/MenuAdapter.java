/*
 * Binds each MenuItem to one item_mine_menu row: convert sets the icon resource, title and tip,
 * and the item's key is not shown.
 */
package com.garvaria.jyou.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garvaria.jyou.R;

/**
 * The Mine screen's menu grid: icon, title and tip of each MenuItem.
 */
public class MenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {

    public MenuAdapter() {
        super(R.layout.item_mine_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuItem item) {
        // Each setter returns the holder, so the calls chain; a null tip shows as empty text.
        helper.setImageResource(R.id.menu_icon, item.getIconRes())
                .setText(R.id.menu_title, item.getTitle())
                .setText(R.id.menu_tip, item.getTip());
    }
}
