package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxyInterface;

import java.io.Serializable;

/**
 * Description: 当聊天发生时 守护信息
 */
public class ChatRequest_Guardian extends RealmObject implements com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxyInterface, Serializable {

    /**
     * isAngel and guardScore are ints, while button and description are strings.
     */
    @SerializedName(value = "is_angel")
    public int isAngel;

    @SerializedName(value = "guardscore")
    public int guardScore;

    @SerializedName(value = "button")
    public String button;

    @SerializedName(value = "description")
    public String description;

    @Override
    public int a() {
        return isAngel;
    }

    @Override
    public void a(int i) {
        this.isAngel = i;
    }

    @Override
    public int b() {
        return guardScore;
    }

    @Override
    public void b(int i) {
        this.guardScore = i;
    }

    @Override
    public String c() {
        return button;
    }

    @Override
    public void a(String str) {
        this.button = str;
    }

    /**
     * This returns description, and its setter is b(String).
     */
    @Override
    public String Z_() {
        return description;
    }

    @Override
    public void b(String str) {
        this.description = str;
    }
}
