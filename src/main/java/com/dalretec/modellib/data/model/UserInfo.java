/*
 * Profile of a user, read by Gson and stored by Realm, with flags that ask for a birthday or a
 * complete profile and a video verification status. Its wealth and charm levels are separate Realm
 * objects that it owns, so clear() deletes them together with it. That deletion must run inside a
 * transaction. The realmGet$ accessors and the get accessors read the same fields.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.store.ClearableModel;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Description:用户信息
 */
public class UserInfo extends RealmObject implements ClearableModel, Serializable {

    @SerializedName(value = "userid")
    public String userId;

    @SerializedName(value = "idnumber")
    public String idNumber;

    @SerializedName(value = "nickname")
    public String nickname;

    @SerializedName(value = "avatar")
    public String avatar;

    /**
     * 2 is female.
     */
    @SerializedName(value = "gender")
    public int gender;

    @SerializedName(value = "vip")
    public int vip;

    /**
     * Owned by this user: clear() deletes it together with the user.
     */
    @SerializedName(value = "wealth")
    public UserInfo_Level wealth;

    @SerializedName(value = "charm")
    public UserInfo_Level charm;

    @SerializedName(value = "birthday")
    public String birthday;

    /**
     * 1 asks the user to set the birthday.
     */
    @SerializedName(value = "setbirthday")
    public int ageTipFlag;

    /**
     * 1 asks the user to complete the profile first.
     */
    @SerializedName(value = "complete_info")
    public int completeInfoFlag;

    /**
     * 0 not verified, 1 verified, 2 under review.
     */
    @SerializedName(value = "video_verified")
    public int realAuthStatus;

    /**
     * Passed on as sent; no value of it is given a meaning here.
     */
    @SerializedName(value = "call_state")
    public int callState;

    public String realmGet$userId() {
        return userId;
    }

    public String realmGet$nickname() {
        return nickname;
    }

    public int realmGet$gender() {
        return gender;
    }

    public String realmGet$avatar() {
        return avatar;
    }

    public UserInfo_Level realmGet$wealth() {
        return wealth;
    }

    public UserInfo_Level realmGet$charm() {
        return charm;
    }

    public int realmGet$vip() {
        return vip;
    }

    /**
     * The get accessors below return the raw field values with no defaults of their own: a missing
     * JSON key leaves a String null and an int 0.
     */
    public String getUserId() {
        return userId;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Returns the field read from "vip", under a name that calls it a level.
     */
    public int getVipLevel() {
        return vip;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getAgeTipFlag() {
        return ageTipFlag;
    }

    /**
     * The only setter here; for example, setAgeTipFlag(0) makes the flag stop reading 1, so the
     * user is no longer asked for a birthday.
     */
    public void setAgeTipFlag(int ageTipFlag) {
        this.ageTipFlag = ageTipFlag;
    }

    public int getCompleteInfoFlag() {
        return completeInfoFlag;
    }

    public int getRealAuthStatus() {
        return realAuthStatus;
    }

    public int getCallState() {
        return callState;
    }

    /**
     * The levels are deleted before this object, while its fields are still readable.
     */
    @Override
    public void clear() {
        // Each level is checked for null, because a user sent without wealth or charm has no level
        // to delete.
        if (realmGet$wealth() != null) {
            realmGet$wealth().deleteFromRealm();
        }
        if (realmGet$charm() != null) {
            realmGet$charm().deleteFromRealm();
        }
        deleteFromRealm();
    }
}
