/*
 * Holds beauty-filter settings that Gson reads from JSON and Realm stores as an object linked from
 * InitConfig from schema version 3. getLevel gives callers the value of the "default" key.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_dalretec_modellib_data_model_BeautyRealmProxyInterface;

import java.io.Serializable;

/**
 * Description:美颜参数
 */
public class Beauty extends RealmObject
        implements com_dalretec_modellib_data_model_BeautyRealmProxyInterface, Serializable {
    @SerializedName(value = "tisdkkey")
    public String tisdkKey;

    @SerializedName(value = "default")
    public int beautyDefault;

    @Override
    public String realmGet$tisdkKey() {
        return tisdkKey;
    }

    @Override
    public void realmSet$tisdkKey(String value) {
        this.tisdkKey = value;
    }

    @Override
    public int realmGet$beautyDefault() {
        return beautyDefault;
    }

    @Override
    public void realmSet$beautyDefault(int value) {
        this.beautyDefault = value;
    }

    /**
     * Returns the value taken from the "default" key as it is, with no clamping or range check.
     */
    public int getLevel() {
        return beautyDefault;
    }
}
