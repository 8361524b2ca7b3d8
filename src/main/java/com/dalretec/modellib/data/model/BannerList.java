/*
 * The list starts empty, so a missing "list" key still gives a non-null list. EMPTY is one
 * instance that every use shares.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:某个位置的轮播图
 */
public class BannerList {
    /**
     * 没有轮播图时使用
     */
    public static final BannerList EMPTY = new BannerList();

    @SerializedName(value = "list")
    public List<BannerItem> list = new ArrayList<>();

    public List<BannerItem> getList() {
        return list;
    }
}
