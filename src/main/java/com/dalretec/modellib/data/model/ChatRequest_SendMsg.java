/*
 * Describes the send-message part of a chat request: an allowed flag, a limit, the message
 * content, and an optional nested button. It owns its ChatRequest_SendMsg_Button row, and clear()
 * deletes that row before deleting itself. ChatRequest.clear() reaches this through its own
 * clear().
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.store.ClearableModel;

import io.realm.RealmObject;
import io.realm.com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxyInterface;

import java.io.Serializable;

public class ChatRequest_SendMsg extends RealmObject
        implements com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxyInterface,
        ClearableModel, Serializable {

    /**
     * Int values from "allowed" and "limit". Each is 0 when its key is missing, and no range is
     * checked here.
     */
    @SerializedName(value = "allowed")
    public int allowed;

    @SerializedName(value = "limit")
    public int limit;

    @SerializedName(value = "button")
    public ChatRequest_SendMsg_Button button;

    @SerializedName(value = "content")
    public String content;

    @Override
    public int realmGet$allowed() {
        return allowed;
    }

    @Override
    public void realmSet$allowed(int value) {
        this.allowed = value;
    }

    @Override
    public int realmGet$limit() {
        return limit;
    }

    @Override
    public void realmSet$limit(int value) {
        this.limit = value;
    }

    @Override
    public ChatRequest_SendMsg_Button realmGet$button() {
        return button;
    }

    @Override
    public void realmSet$button(ChatRequest_SendMsg_Button button) {
        this.button = button;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String value) {
        this.content = value;
    }

    /**
     * The button is deleted first because this object is invalid after its own deleteFromRealm.
     * The null check covers a response with no button key. Needs a managed instance and an open
     * write transaction.
     */
    @Override
    public void clear() {
        if (realmGet$button() != null) {
            realmGet$button().deleteFromRealm();
        }
        deleteFromRealm();
    }
}
