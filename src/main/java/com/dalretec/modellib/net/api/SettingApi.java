/*
 * Retrofit declarations for reading and changing user settings, choosing video and audio fees,
 * listing fee rates and sending feedback. Reads and fee choices use GET with query parameters,
 * while settings updates and feedback are form-encoded POSTs.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.FeeRate;
import com.dalretec.modellib.data.model.UserSettings;
import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.ApiResult;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SettingApi {
    @GET("https://app.example/setting/get.php")
    Single<ApiResponse<UserSettings>> getSettings();

    /**
     * The three flags are boxed Integers so any of them may be null; Retrofit omits null fields,
     * so only the flags a caller supplies are posted.
     */
    @FormUrlEncoded
    @POST("https://app.example/setting/set.php")
    Single<ApiResponse<ApiResult>> updateSettings(@Field("msgaccept") Integer msgaccept,
                                                  @Field("callaccept") Integer callaccept,
                                                  @Field("msgcharge") Integer msgcharge);

    /**
     * The fee choice is changed through a GET, with the chosen id sent as the cid query parameter;
     * setAudioFee uses the same shape.
     */
    @GET("https://app.example/setting/setvideofee.php")
    Single<ApiResponse<ApiResult>> setVideoFee(@Query("cid") String videoChargeId);

    @FormUrlEncoded
    @POST("https://app.example/setting/feedback.php")
    Single<ApiResponse<ApiResult>> sendFeedback(@Field("contact") String contact, @Field("info") String info);

    /**
     * Returns a list of FeeRate entries for video; getAudioFeeRates is the matching call for
     * audio.
     */
    @GET("https://app.example/setting/videofeerate.php")
    Single<ApiResponse<List<FeeRate>>> getVideoFeeRates();

    @GET("https://app.example/setting/setaudiofee.php")
    Single<ApiResponse<ApiResult>> setAudioFee(@Query("cid") String audioChargeId);

    @GET("https://app.example/setting/audiofeerate.php")
    Single<ApiResponse<List<FeeRate>>> getAudioFeeRates();
}
