/*
 * Turns the single wallet answer into a Flowable, matching the shape of the other screen streams.
 */
package com.dalretec.modellib.api;

import com.dalretec.modellib.data.model.WalletInfo;
import com.dalretec.modellib.net.ApiClient;
import com.dalretec.modellib.net.api.PayApi;

import io.reactivex.Flowable;

/**
 * Description:钱包相关的调用，结果在主线程送达
 */
public class WalletApi {

    /**
     * 账户的金币和收益；不带 type，服务器给出全部
     */
    public static Flowable<WalletInfo> getWallet() {
        // A null type asks for every kind of balance.
        return ApiClient.unwrap(ApiClient.create(PayApi.class).getAccount(null)).toFlowable();
    }
}
