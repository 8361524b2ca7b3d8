/*
 * Settings reply read by Gson whose one int comes from "msgaccept" and can be read and set back
 * through the dndStatus accessors.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description:用户设置；免打扰状态是设置接口中的 msgaccept
 */
public class UserSettings {
    @SerializedName(value = "msgaccept")
    public int dndStatus;

    public int getDndStatus() {
        return dndStatus;
    }

    public void setDndStatus(int dndStatus) {
        this.dndStatus = dndStatus;
    }
}
