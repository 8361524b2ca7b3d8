/*
 * Each call builds its Retrofit interface through ApiClient and unwraps the answer. Settings are
 * also remembered in a static field for the next cached read.
 */
package com.dalretec.modellib.api;

import com.dalretec.modellib.data.model.UserSettings;
import com.dalretec.modellib.net.ApiClient;
import com.dalretec.modellib.net.api.SettingApi;
import com.dalretec.modellib.net.response.ApiResult;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Description:设置相关的调用，结果在主线程送达
 */
public class SettingsApi {
    /**
     * 最后一次从服务器拿到的设置
     */
    private static UserSettings cachedSettings;

    private static SettingApi api() {
        return ApiClient.create(SettingApi.class);
    }

    /**
     * 为 null 的参数不发送，服务器保留原值
     */
    public static Single<ApiResult> updateDndMode(Integer msgAccept, Integer callAccept, Integer msgCharge) {
        return ApiClient.unwrap(api().updateSettings(msgAccept, callAccept, msgCharge));
    }

    /**
     * readCache 时先给出上次的设置（若有），再给出服务器的设置
     */
    public static Flowable<UserSettings> getSettings(boolean readCache) {
        // Remembers the settings only on success, so a failed request keeps the earlier value.
        Flowable<UserSettings> server = ApiClient.unwrap(api().getSettings())
                .doOnSuccess(settings -> cachedSettings = settings)
                .toFlowable();
        // The cache is read when this method is called, not on subscribe. With readCache, the
        // cached value comes first, and a server error then follows it.
        return readCache && cachedSettings != null ? server.startWith(cachedSettings) : server;
    }
}
