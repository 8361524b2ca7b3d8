/*
 * Keeps the signed-in account, user profile and token in memory, backed by the default Realm. Each
 * getter reads the first stored row once, keeps a detached copy, and returns that copy until a
 * setter or clear replaces it. Setters update the cached field first and then write to the
 * database in a transaction. RealmManager.init must have run before any method that opens Realm.
 */
package com.dalretec.modellib.data.store;

import com.dalretec.modellib.data.model.AccountInfo;
import com.dalretec.modellib.data.model.TokenInfo;
import com.dalretec.modellib.data.model.UserInfo;

import io.realm.Realm;

/**
 * Description:用户缓存
 */
public class UserCache {

    /**
     * The single shared cache returned by getInstance.
     */
    private static UserCache instance;

    private AccountInfo account;
    private UserInfo userInfo;
    /**
     * Memory only: no method here reads selfInfo from Realm or writes it there.
     */
    private UserInfo selfInfo;
    private TokenInfo token;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static UserCache getInstance() {
        if (instance == null) {
            synchronized (UserCache.class) {
                if (instance == null)
                    instance = new UserCache();
            }
        }
        return instance;
    }

    /**
     * Returns null when no AccountInfo row exists, and then queries again on the next call.
     */
    public AccountInfo getAccount() {
        if (account == null) {
            Realm realm = Realm.getDefaultInstance();
            AccountInfo tempInfo = realm.where(AccountInfo.class).findFirst();
            if (tempInfo != null)
                account = realm.copyFromRealm(tempInfo);
            realm.close();
        }
        return account;
    }

    public UserInfo getUserInfo() {
        if (null == userInfo) {
            Realm realm = Realm.getDefaultInstance();
            UserInfo userRealmObject = realm.where(UserInfo.class).findFirst();
            if (userRealmObject != null) {
                userInfo = realm.copyFromRealm(userRealmObject);
            }
            realm.close();
        }
        return userInfo;
    }

    /**
     * The cached field is set even for null. In that case the transaction writes nothing, and the
     * stored account stays until clear(). saveToken runs inside this transaction and opens a
     * default instance on the same thread, which shares the open transaction.
     */
    public void setAccount(final AccountInfo info) {
        account = info;
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (info == null) {
                    return;
                }
                // 保存Token和账户
                saveToken(info.realmGet$token());
                // Writes info and its linked objects, replacing any rows that share their primary
                // keys.
                realm.copyToRealmOrUpdate(info);
            }
        });
        realm.close();
    }

    /**
     * Deletes the stored user through its clear() before saving, so only one UserInfo row is kept
     * for getUserInfo's findFirst to return. A null tokenInfo leaves the stored token as it is.
     */
    public void setUserInfo(final UserInfo info, final TokenInfo tokenInfo) {
        userInfo = info;
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // 删除上一个用户
                UserInfo oldUserInfo = realm.where(UserInfo.class).findFirst();
                if (null != oldUserInfo)
                    oldUserInfo.clear();
                // 保存User
                realm.copyToRealmOrUpdate(info);
                // 保存Token
                if (tokenInfo != null)
                    saveToken(tokenInfo);
            }
        });
        realm.close();
    }

    public TokenInfo getToken() {
        if (token == null) {
            Realm realm = Realm.getDefaultInstance();
            TokenInfo tempInfo = realm.where(TokenInfo.class).findFirst();
            if (tempInfo != null)
                token = realm.copyFromRealm(tempInfo);
            realm.close();
        }
        return token;
    }

    /**
     * Called only inside the transactions of setAccount and setUserInfo. It opens no transaction
     * itself and relies on the one already open on this thread. It deletes the old token before
     * writing the new one.
     */
    private void saveToken(TokenInfo token) {
        this.token = token;
        Realm realm = Realm.getDefaultInstance();
        TokenInfo oldToken = realm.where(TokenInfo.class).findFirst();
        if (oldToken != null)
            oldToken.clear();
        if (token != null) {
            token.prepareForSave();
            realm.copyToRealmOrUpdate(token);
        }
        realm.close();
    }

    /**
     * Like saveToken, but with its own transaction. A null token deletes the stored token, and the
     * cache becomes null.
     */
    public void setToken(final TokenInfo token) {
        this.token = token;
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                TokenInfo oldToken = realm.where(TokenInfo.class).findFirst();
                if (oldToken != null)
                    oldToken.clear();
                if (token != null) {
                    token.prepareForSave();
                    realm.copyToRealmOrUpdate(token);
                }

            }
        });
        realm.close();
    }

    /**
     * Deletes every row of the three classes, then resets the cached copies inside the
     * transaction, so a failed delete leaves the cache as it was. selfInfo is not touched.
     */
    public void clear() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(AccountInfo.class);
                realm.delete(UserInfo.class);
                realm.delete(TokenInfo.class);

                account = null;
                userInfo = null;
                token = null;
            }
        });
        realm.close();
    }

    public UserInfo getSelfInfo() {
        return selfInfo;
    }

    /**
     * Changes memory only; nothing is saved.
     */
    public void setSelfInfo(UserInfo selfInfo) {
        this.selfInfo = selfInfo;
    }
}
