/*
 * Checks UserCache, the singleton that stores the account, the signed-in user and the token in the
 * default Realm store and keeps a copy of each in memory. Setters write through to the store.
 * Getters read the store on first use and then return the cached copy. clear deletes the three
 * stored classes and empties the cache. Every test works on the same instance, so setUp resets it
 * first.
 */
package com.dalretec.modellib.data.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dalretec.modellib.data.model.AccountInfo;
import com.dalretec.modellib.data.model.TokenInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserInfo_Level;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import io.realm.RealmObject;

@RunWith(RobolectricTestRunner.class)
public class UserCacheTest {

    /**
     * The one shared instance; without the reset in setUp, state left by one test would leak into
     * the next.
     */
    private final UserCache cache = UserCache.getInstance();

    @Before
    public void setUp() {
        RealmManager.init(RuntimeEnvironment.getApplication());
        cache.clear();
        // clear leaves selfInfo alone, so it is reset separately.
        cache.setSelfInfo(null);
    }

    private static <E extends RealmObject> E stored(Class<E> modelClass) {
        Realm realm = Realm.getDefaultInstance();
        // The tests expect one record per class, so the first record is the one the cache saved.
        E first = realm.where(modelClass).findFirst();
        realm.close();
        return first;
    }

    private static TokenInfo token(String value) {
        TokenInfo token = new TokenInfo();
        token.token = value;
        return token;
    }

    private static UserInfo user(String nickname, int wealth) {
        UserInfo user = new UserInfo();
        user.nickname = nickname;
        user.wealth = new UserInfo_Level();
        user.wealth.level = wealth;
        return user;
    }

    @Test
    public void setAccountKeepsTheAccountAndOneToken() {
        AccountInfo account = new AccountInfo();
        account.token = token("t1");
        cache.setAccount(account);

        assertEquals("t1", stored(AccountInfo.class).realmGet$token().token);
        // One TokenInfo record, reached both through the account and on its own.
        assertEquals("t1", stored(TokenInfo.class).token);
        // The saved token was prepared: it has a config with beauty settings.
        assertNotNull(stored(TokenInfo.class).getBeauty());
        // getAccount hands back the very object it was given, not a copy read from the store.
        assertSame(account, cache.getAccount());

        // The account links to the same stored token, so replacing it leaves only the new one.
        cache.setToken(token("t2"));
        assertEquals("t2", stored(TokenInfo.class).token);
        assertEquals("t2", cache.getToken().token);
    }

    @Test
    public void setUserInfoReplacesTheStoredUserAndItsLevels() {
        cache.setUserInfo(user("first", 1), token("t1"));
        cache.setUserInfo(user("second", 2), null);

        assertEquals("second", stored(UserInfo.class).nickname);
        // The level stored is the second user's, 2, not the first user's, 1.
        assertEquals(2, stored(UserInfo_Level.class).level);
        // No token given: the stored one stays.
        assertEquals("t1", stored(TokenInfo.class).token);
    }

    @Test
    public void gettersReadStorageOnceThenTheCachedCopy() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Written straight to the store, bypassing the cache, so the getters below have to
                // read storage.
                realm.copyToRealmOrUpdate(user("stored", 3));
                realm.copyToRealmOrUpdate(token("t3"));
            }
        });

        UserInfo read = cache.getUserInfo();
        assertEquals("stored", read.nickname);
        assertEquals(3, read.realmGet$wealth().realmGet$level());
        assertEquals("t3", cache.getToken().token);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The stored user is changed behind the cache's back; the getter still returns the
                // earlier object.
                realm.where(UserInfo.class).findFirst().clear();
                realm.copyToRealmOrUpdate(user("changed", 4));
            }
        });
        realm.close();
        assertSame(read, cache.getUserInfo());
        // The cached copy is not the stored record: deleting that left it readable.
        assertEquals(3, read.realmGet$wealth().realmGet$level());
    }

    @Test
    public void clearRemovesAllThreeAndResetsTheCache() {
        AccountInfo account = new AccountInfo();
        account.token = token("t1");
        cache.setAccount(account);
        cache.setUserInfo(user("me", 1), null);
        UserInfo self = user("self", 0);
        cache.setSelfInfo(self);
        assertEquals("me", stored(UserInfo.class).nickname);

        cache.clear();

        // Each of the three stored classes is now empty, and each getter below returns null.
        assertNull(stored(AccountInfo.class));
        assertNull(stored(UserInfo.class));
        assertNull(stored(TokenInfo.class));
        assertNull(cache.getAccount());
        assertNull(cache.getUserInfo());
        assertNull(cache.getToken());
        // selfInfo is never stored and clear leaves it.
        assertSame(self, cache.getSelfInfo());
    }
}
