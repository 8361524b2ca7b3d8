package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.store.ClearableModel;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Description:启动配置
 */
public class InitConfig extends RealmObject implements ClearableModel, Serializable {

    /**
     * 1 hides the VIP entries.
     */
    @SerializedName(value = "hide_vip")
    public int hideVip;

    /**
     * This link was added by the 2 to 3 migration.
     */
    @SerializedName(value = "beauty")
    public Beauty beauty;

    /**
     * This link was added by the 3 to 4 migration.
     */
    @SerializedName(value = "csj")
    public Csj csj;

    public int getHideVip() {
        return hideVip;
    }

    public Beauty getBeauty() {
        return beauty;
    }

    @Override
    public void clear() {
        // The linked objects are deleted first, because a Realm object's fields can no longer be
        // read once it has been deleted.
        if (beauty != null) {
            beauty.deleteFromRealm();
        }
        if (csj != null) {
            csj.deleteFromRealm();
        }
        deleteFromRealm();
    }
}
