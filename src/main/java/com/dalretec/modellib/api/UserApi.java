/*
 * Reads and saves the signed-in user through UserCache and makes the profile, banner and counter
 * calls through ApiClient. It keeps the latest banner list for each position in a static map for
 * cached reads.
 */
package com.dalretec.modellib.api;

import com.dalretec.modellib.data.model.BannerList;
import com.dalretec.modellib.data.model.UserCounters;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.store.UserCache;
import com.dalretec.modellib.net.ApiClient;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:用户相关的调用，结果在主线程送达
 */
public class UserApi {
    /**
     * 每个位置最后一次从服务器拿到的轮播图
     */
    private static final Map<Integer, BannerList> bannerCache = new HashMap<>();

    private static com.dalretec.modellib.net.api.UserApi api() {
        return ApiClient.create(com.dalretec.modellib.net.api.UserApi.class);
    }

    public static UserInfo getCurrentUser() {
        return UserCache.getInstance().getUserInfo();
    }

    public static void saveCurrentUser(UserInfo userInfo) {
        // Passes a null token, so only the user part is given.
        UserCache.getInstance().setUserInfo(userInfo, null);
    }

    public static Single<UserUpdateResp> updateBirthday(String birthday) {
        // The birthday is the second of the seven positional values. The rest are null, so they
        // are left out.
        return ApiClient.unwrap(api().updateProfile(null, birthday, null, null, null, null, null));
    }

    public static Single<UserUpdateResp> updateUserInfo(String nickname) {
        // Only the first positional value, the nickname, is set.
        return ApiClient.unwrap(api().updateProfile(nickname, null, null, null, null, null, null));
    }

    /**
     * readCache 时先给出该位置上次的结果（若有），再给出服务器的结果
     */
    public static Flowable<BannerList> getBanners(final int pos, boolean readCache) {
        // Each position's entry is replaced only on success.
        Flowable<BannerList> server = ApiClient.unwrap(api().getBanner(pos))
                .doOnSuccess(bannerList -> bannerCache.put(pos, bannerList))
                .toFlowable();
        // Read now, so a list that arrives between this call and the subscription is not the one
        // emitted first.
        BannerList cached = bannerCache.get(pos);
        return readCache && cached != null ? server.startWith(cached) : server;
    }

    public static Single<UserCounters> getCounters() {
        return ApiClient.unwrap(api().getGrowth());
    }
}
