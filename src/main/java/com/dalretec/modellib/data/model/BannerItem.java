/*
 * A plain Gson model: "image" maps to imageUrl and "link" to link, with getters that return the
 * fields unchanged.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description:一张轮播图：图片地址和点击后打开的链接
 */
public class BannerItem {
    @SerializedName(value = "image")
    public String imageUrl;

    @SerializedName(value = "link")
    public String link;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }
}
