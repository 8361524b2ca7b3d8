/*
 * Level record read by Gson and stored by Realm; a UserInfo holds one for wealth and one for charm
 * and deletes both in clear().
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Description:用户等级（财富、魅力）
 */
public class UserInfo_Level extends RealmObject implements Serializable {

    @SerializedName(value = "level")
    public int level;

    public int realmGet$level() {
        return level;
    }
}
