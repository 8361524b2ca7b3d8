package com.garvaria.jyou.module.mine.adapter;

/**
 * One entry of the Mine screen's menu grid: the key handleMenuClick switches on, its icon, title
 * and a short tip under the title.
 */
public class MenuItem {

    /**
     * All fields are final, so an entry is replaced rather than edited, for example to change its
     * tip.
     */
    private final String key;
    private final int iconRes;
    private final String title;
    private final String tip;

    public MenuItem(String key, int iconRes, String title, String tip) {
        this.key = key;
        this.iconRes = iconRes;
        this.title = title;
        this.tip = tip;
    }

    public String getKey() {
        return key;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }
}
