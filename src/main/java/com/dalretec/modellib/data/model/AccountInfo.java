/*
 * A Realm object that links an account to its TokenInfo, read from the Gson key "token".
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Description:登录账户
 */
public class AccountInfo extends RealmObject implements Serializable {

    @SerializedName(value = "token")
    public TokenInfo token;

    public TokenInfo realmGet$token() {
        return token;
    }
}
