/*
 * Gson maps the JSON key "text" into this record of one string, which Realm can store and Java can
 * serialize.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Description:聊天顶部提示
 */
public class Top_tips extends RealmObject implements Serializable {

    @SerializedName(value = "text")
    public String text;
}
