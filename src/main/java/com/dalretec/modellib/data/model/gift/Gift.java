/*
 * Gift record read by Gson and storable by Realm, holding an id and a name; both strings stay null
 * when the JSON lacks them.
 */
package com.dalretec.modellib.data.model.gift;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Description:礼物
 */
public class Gift extends RealmObject implements Serializable {

    @SerializedName(value = "id")
    public String id;

    @SerializedName(value = "name")
    public String name;
}
