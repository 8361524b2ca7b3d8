/*
 * Account reply read by Gson: gold comes as a whole number held in a long, while earnings stay the
 * string that was sent.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description:我的账户：金币和收益
 */
public class WalletInfo {
    @SerializedName(value = "gold")
    public long gold;

    @SerializedName(value = "earnings")
    public String earnings;

    public long getGold() {
        return gold;
    }

    public String getEarnings() {
        return earnings;
    }
}
