/*
 * Gson fills five Counter objects, each with a total, a badge type and an unread count. Every
 * value stays the string that was sent, so a reader must parse any number before doing arithmetic
 * with it.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description:我的页面的计数（守护、关注、粉丝、动态、访客）
 */
public class UserCounters {
    @SerializedName(value = "guard")
    public Counter guard;

    @SerializedName(value = "follow")
    public Counter follow;

    @SerializedName(value = "fans")
    public Counter fans;

    @SerializedName(value = "dynamic")
    public Counter dynamic;

    @SerializedName(value = "visitor")
    public Counter visitor;

    public static class Counter {
        @SerializedName(value = "total")
        public String total;

        /**
         * "0" shows a red dot, anything else the unread number.
         */
        @SerializedName(value = "badge_type")
        public String badgeType;

        /**
         * Read together with badgeType: this count is what shows when badgeType is not "0".
         */
        @SerializedName(value = "unread")
        public String unread;
    }
}
