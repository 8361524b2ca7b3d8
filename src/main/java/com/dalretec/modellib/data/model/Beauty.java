package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_dalretec_modellib_data_model_BeautyRealmProxyInterface;

import java.io.Serializable;

/**
 * Description:美颜参数
 */
@SuppressWarnings("ALL")
public class Beauty extends RealmObject implements com_dalretec_modellib_data_model_BeautyRealmProxyInterface, Serializable {
    @SerializedName(value = "tisdkkey")
    public String tisdkKey;

    @SerializedName(value = "default")
    public int beautyDefault;

    /**
     * The JSON key "default" maps to beautyDefault, not to a field named default.
     */
    @Override
    public String a() {
        return tisdkKey;
    }

    @Override
    public void a(String str) {
        this.tisdkKey = str;
    }

    @Override
    public int b() {
        return beautyDefault;
    }

    @Override
    public void a(int i) {
        this.beautyDefault = i;
    }

    public int getLevel() {
        return beautyDefault;
    }
}
