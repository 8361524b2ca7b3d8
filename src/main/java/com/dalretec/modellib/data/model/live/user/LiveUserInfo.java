/*
 * User in a live room, read by Gson, with nickname, avatar and id as strings; it is Serializable,
 * but unlike UserInfo it is not stored by Realm.
 */
package com.dalretec.modellib.data.model.live.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description:直播用户信息
 */
public class LiveUserInfo implements Serializable {

    @SerializedName(value = "nickname")
    public String nickname;

    @SerializedName(value = "avatar")
    public String avatar;

    @SerializedName(value = "userid")
    public String userId;
}
