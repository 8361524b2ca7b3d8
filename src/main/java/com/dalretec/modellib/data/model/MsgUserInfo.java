/*
 * Plain user summary for chat messages, kept outside Realm and built from a stored UserInfo or
 * from a LiveUserInfo. Because it is Serializable with Gson key mappings, it can be passed around
 * or turned into JSON without an open Realm.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.live.user.LiveUserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Description:基本用户信息
 */
public class MsgUserInfo implements Serializable {

    @SerializedName(value = "gender")
    public int gender;

    @SerializedName(value = "nickname")
    public String nickname;

    @SerializedName(value = "avatar")
    public String avatar;

    @SerializedName(value = "userid")
    public String userId;

    @SerializedName(value = "vip")
    public int vip;

    /**
     * wealth and charmLevel hold level numbers as text; fromUserInfo does the conversion.
     */
    @SerializedName(value = "wealth")
    public String wealth;

    @SerializedName(value = "charm_level")
    public String charmLevel;

    @SerializedName(value = "icons")
    public List<String> icons;

    /**
     * Returns null for null input. Otherwise it reads each value through the realmGet$ accessors,
     * so both managed and copied UserInfo objects work. Wealth and charm levels become text, so a
     * wealth level of 3 gives "3". When either object is missing, its field stays null. icons is
     * not filled here.
     */
    public static MsgUserInfo fromUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return null;
        }

        MsgUserInfo msgUserInfo = new MsgUserInfo();
        msgUserInfo.gender = userInfo.realmGet$gender();
        msgUserInfo.nickname = userInfo.realmGet$nickname();
        msgUserInfo.avatar = userInfo.realmGet$avatar();
        msgUserInfo.userId = userInfo.realmGet$userId();
        msgUserInfo.vip = userInfo.realmGet$vip();
        if (userInfo.realmGet$wealth() != null) {
            msgUserInfo.wealth = String.valueOf(userInfo.realmGet$wealth().realmGet$level());
        }
        if (userInfo.realmGet$charm() != null) {
            msgUserInfo.charmLevel = String.valueOf(userInfo.realmGet$charm().realmGet$level());
        }

        return msgUserInfo;
    }

    /**
     * Copies only nickname, avatar and userId. gender and vip stay 0 and the remaining fields stay
     * null. There is no null check, so a null videoUser throws NullPointerException.
     */
    public static MsgUserInfo fromLiveUser(LiveUserInfo videoUser) {
        MsgUserInfo msgUserInfo = new MsgUserInfo();
        msgUserInfo.nickname = videoUser.nickname;
        msgUserInfo.avatar = videoUser.avatar;
        msgUserInfo.userId = videoUser.userId;

        return msgUserInfo;
    }
}
