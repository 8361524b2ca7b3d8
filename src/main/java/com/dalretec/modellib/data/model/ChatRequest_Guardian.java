/*
 * Holds the guardian data of a chat request: an is_angel flag and a guard score as ints, plus
 * button and description texts. It has no nested objects, so ChatRequest.clear() removes it with
 * one deleteFromRealm call.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxyInterface;

import java.io.Serializable;

/**
 * Description: 当聊天发生时 守护信息
 */
public class ChatRequest_Guardian extends RealmObject
        implements com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxyInterface,
        Serializable {

    /**
     * An int flag from "is_angel". A missing key leaves it 0, and this class gives no meaning to
     * other values.
     */
    @SerializedName(value = "is_angel")
    public int isAngel;

    /**
     * Stored as the server sends it, with no range check here.
     */
    @SerializedName(value = "guardscore")
    public int guardScore;

    /**
     * Plain text. By contrast, ChatRequest_SendMsg keeps its button as a nested object with text
     * and tag.
     */
    @SerializedName(value = "button")
    public String button;

    @SerializedName(value = "description")
    public String description;

    @Override
    public int realmGet$isAngel() {
        return isAngel;
    }

    @Override
    public void realmSet$isAngel(int value) {
        this.isAngel = value;
    }

    @Override
    public int realmGet$guardScore() {
        return guardScore;
    }

    @Override
    public void realmSet$guardScore(int value) {
        this.guardScore = value;
    }

    @Override
    public String realmGet$button() {
        return button;
    }

    @Override
    public void realmSet$button(String value) {
        this.button = value;
    }

    /**
     * This returns description, and its setter is realmSet$description(String).
     */
    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }
}
