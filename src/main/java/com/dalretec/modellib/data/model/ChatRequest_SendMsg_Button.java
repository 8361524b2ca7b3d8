/*
 * Label text and tag for the button nested in ChatRequest_SendMsg. It has no children and is
 * removed by that parent's clear().
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxyInterface;

import java.io.Serializable;

/**
 * Description: 当聊天信息发生时，按钮的名称
 */
public class ChatRequest_SendMsg_Button extends RealmObject
        implements com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxyInterface,
        Serializable {

    @SerializedName(value = "text")
    public String text;

    /**
     * Kept as the raw string from the "tag" key. This class gives it no fixed set of values.
     */
    @SerializedName(value = "tag")
    public String tag;

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String value) {
        this.text = value;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public void realmSet$tag(String value) {
        this.tag = value;
    }


}
