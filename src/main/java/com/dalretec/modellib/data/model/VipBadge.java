/*
 * Badge read by Gson and reduced to its icon URL, which VipManager keeps under a level key.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description:VIP 等级的徽章
 */
public class VipBadge {
    @SerializedName(value = "icon")
    public String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }
}
