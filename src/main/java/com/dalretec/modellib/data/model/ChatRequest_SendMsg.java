package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.store.ClearableModel;

import io.realm.RealmObject;
import io.realm.com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxyInterface;

import java.io.Serializable;

/**
 * Owns its button, and clear deletes both.
 */
public class ChatRequest_SendMsg extends RealmObject implements com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxyInterface, ClearableModel, Serializable {

    @SerializedName(value = "allowed")
    public int allowed;

    @SerializedName(value = "limit")
    public int limit;

    @SerializedName(value = "button")
    public ChatRequest_SendMsg_Button button;

    @SerializedName(value = "content")
    public String content;

    @Override
    public int b() {
        return allowed;
    }

    @Override
    public void a(int i) {
        this.allowed = i;
    }

    @Override
    public int c() {
        return limit;
    }

    @Override
    public void b(int i) {
        this.limit = i;
    }

    @Override
    public ChatRequest_SendMsg_Button e() {
        return button;
    }

    @Override
    public void a(ChatRequest_SendMsg_Button button) {
        this.button = button;
    }

    @Override
    public String aa_() {
        return content;
    }

    @Override
    public void a(String str) {
        this.content = str;
    }

    /**
     * The button is deleted before this object, while its field is still readable.
     */
    @Override
    public void clear() {
        if (e() != null) {
            e().deleteFromRealm();
        }
        deleteFromRealm();
    }
}
