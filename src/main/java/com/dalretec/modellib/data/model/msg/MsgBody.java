/*
 * Message body read by Gson and storable by Realm, holding only its text, read from the JSON key
 * "content".
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Description:消息内容
 */
public class MsgBody extends RealmObject implements Serializable {

    @SerializedName(value = "content")
    public String content;
}
