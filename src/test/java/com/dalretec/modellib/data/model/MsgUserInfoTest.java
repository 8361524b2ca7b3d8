/*
 * Checks the two MsgUserInfo factory methods. fromUserInfo copies a UserInfo's id, nickname,
 * avatar, gender and vip, and turns its wealth and charm levels into strings. fromLiveUser copies
 * only id, nickname and avatar from a LiveUserInfo.
 */
package com.dalretec.modellib.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalretec.modellib.data.model.live.user.LiveUserInfo;

import org.junit.Test;

public class MsgUserInfoTest {

    @Test
    public void fromUserInfoCopiesFieldsAndLevelsAsStrings() {
        UserInfo user = new UserInfo();
        user.userId = "42";
        user.nickname = "Ann";
        user.avatar = "a.png";
        user.gender = 2;
        user.vip = 3;
        user.wealth = new UserInfo_Level();
        user.wealth.level = 7;

        MsgUserInfo info = MsgUserInfo.fromUserInfo(user);
        assertEquals("42", info.userId);
        assertEquals("Ann", info.nickname);
        assertEquals("a.png", info.avatar);
        assertEquals(2, info.gender);
        assertEquals(3, info.vip);
        assertEquals("7", info.wealth);
        // No charm level was set, so charmLevel stays null instead of becoming a string.
        assertNull(info.charmLevel);

        user.charm = new UserInfo_Level();
        // A fresh UserInfo_Level carries level 0, so once charm is present the copy holds the
        // string "0"; a null user gives a null result.
        assertEquals("0", MsgUserInfo.fromUserInfo(user).charmLevel);
        assertNull(MsgUserInfo.fromUserInfo(null));
    }

    @Test
    public void fromLiveUserCopiesNameAvatarAndIdOnly() {
        LiveUserInfo live = new LiveUserInfo();
        live.userId = "9";
        live.nickname = "Bo";
        live.avatar = "b.png";

        MsgUserInfo info = MsgUserInfo.fromLiveUser(live);
        assertEquals("9", info.userId);
        assertEquals("Bo", info.nickname);
        assertEquals("b.png", info.avatar);
        // Fields that LiveUserInfo does not supply keep their defaults: 0 for the ints, null for
        // wealth and icons.
        assertEquals(0, info.gender);
        assertEquals(0, info.vip);
        assertNull(info.wealth);
        assertNull(info.icons);
    }
}
