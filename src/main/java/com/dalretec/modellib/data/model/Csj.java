/*
 * Holds the app and ad identifiers from the "AppID" and "AdID" JSON keys. Realm stores it as an
 * object linked from InitConfig from schema version 4.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_dalretec_modellib_data_model_CsjRealmProxyInterface;

import java.io.Serializable;

/**
 * Description:Csj参数
 */
public class Csj extends RealmObject
        implements com_dalretec_modellib_data_model_CsjRealmProxyInterface, Serializable {
    /**
     * The version 4 migration names these columns appId and adId after the Java fields, while Gson
     * reads them from the capitalised JSON keys.
     */
    @SerializedName(value = "AppID")
    public String appId;

    @SerializedName(value = "AdID")
    public String adId;


    @Override
    public String realmGet$appId() {
        return appId;
    }

    @Override
    public void realmSet$appId(String value) {
        this.appId = value;
    }

    @Override
    public String realmGet$adId() {
        return adId;
    }

    @Override
    public void realmSet$adId(String value) {
        this.adId = value;
    }

}
