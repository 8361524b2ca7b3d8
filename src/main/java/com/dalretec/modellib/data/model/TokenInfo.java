package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.store.ClearableModel;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Description:登录凭证与启动配置
 */
public class TokenInfo extends RealmObject implements ClearableModel, Serializable {

    /**
     * The key, so the token an account links to is the same stored record.
     */
    @PrimaryKey
    @SerializedName(value = "token")
    public String token;

    @SerializedName(value = "config")
    public InitConfig config;

    public InitConfig getConfig() {
        return config;
    }

    /**
     * The beauty settings of the config. Never null once prepareForSave has run.
     */
    public Beauty getBeauty() {
        // Null when there is no config, as it is before prepareForSave.
        return config == null ? null : config.getBeauty();
    }

    /**
     * A token without config or beauty settings gets empty ones, so a saved token always has both.
     */
    public void prepareForSave() {
        // An existing config and beauty are kept; only missing ones are created.
        if (config == null) {
            config = new InitConfig();
        }
        if (config.beauty == null) {
            config.beauty = new Beauty();
        }
    }

    @Override
    public void clear() {
        // The config is cleared first, which also deletes its beauty and csj. A deleted Realm
        // object's fields can no longer be read.
        if (config != null) {
            config.clear();
        }
        deleteFromRealm();
    }
}
