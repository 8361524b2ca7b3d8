/*
 * Retrofit declarations for gift data: each method posts form-encoded fields to an absolute URL
 * and returns an RxJava Single that emits one ApiResponse wrapper or an error.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.UserGift;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftItem;
import com.dalretec.modellib.net.response.ApiResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GiftApi {
    /**
     * isAll is a primitive int, so it is always posted; a null streamsId would be left out by
     * Retrofit rather than sent empty.
     */
    @FormUrlEncoded
    @POST("https://app.example/gift/giftshop.php")
    Single<ApiResponse<List<Gift>>> getGiftShop(@Field("is_all") int isAll, @Field("streams_id") String streamsId);
    @FormUrlEncoded
    @POST("https://app.example/gift/usergift.php")
    Single<ApiResponse<List<UserGift>>> getUserGifts(@Field("userid") String userId);

    @FormUrlEncoded
    @POST("https://app.example/gift/giftshop/getGifts.php")
    Single<ApiResponse<List<GiftItem>>> getGifts(@Field("scene") String scene);
}
