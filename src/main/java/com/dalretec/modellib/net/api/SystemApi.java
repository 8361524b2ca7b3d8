/*
 * Retrofit declarations for start-up, device registration, remote config, file download and WeChat
 * OAuth calls. Calls to the app's own server return ApiResponse wrappers, while the WeChat
 * endpoints return their models directly, without that wrapper. In the WeChat OAuth flow the code
 * is exchanged with getWeChatToken, the token is renewed with refreshWeChatToken, and
 * getWeChatUserInfo needs the resulting access token and open id.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.BkdmInfo;
import com.dalretec.modellib.data.model.SysConfig;
import com.dalretec.modellib.data.model.TokenInfo;
import com.dalretec.modellib.data.model.WXUserInfo;
import com.dalretec.modellib.data.model.WeChatToken;
import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.ApiResult;

import io.reactivex.Flowable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 系统相关接口，一般为单个公用的
 */
public interface SystemApi {

    /**
     * Plain GET with no parameters; the TokenInfo result arrives inside the usual ApiResponse
     * wrapper.
     */
    @GET("https://app.example/sys/init.php")
    Single<ApiResponse<TokenInfo>> getInit();

    /**
     * device and sign are posted together; the sign is computed by the caller and this interface
     * only forwards it.
     */
    @FormUrlEncoded
    @POST("https://app.example/sys/init/abc.php")
    Single<ApiResponse<ApiResult>> initDevice(@Field("device") String device, @Field("sign") String sign);

    /**
     * 刷新微信Token的接口
     *
     * @param appId        微信应用Id
     * @param refreshToken 用于刷新的Token
     * @param grantType    认证类型，"refresh_token"
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/refresh_token")
    Single<WeChatToken> refreshWeChatToken(@Query("appid") String appId,
                                           @Query("refresh_token") String refreshToken,
                                           @Query("grant_type") String grantType);

    /**
     * 获取微信收到授权后，换来的token信息
     *
     * @param appId     微信应用Id
     * @param secretKey 微信应用秘钥
     * @param code      微信返回的code
     * @param grantType 认证类型，这里是"authorization_code"
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Single<WeChatToken> getWeChatToken(@Query("appid") String appId,
                                       @Query("secret") String secretKey,
                                       @Query("code") String code,
                                       @Query("grant_type") String grantType);

    /**
     * 下载文件使用的API
     */
    @Streaming
    @GET
    Flowable<ResponseBody> downloadFile(@Url String fullUrl);

    /**
     * 获取配置参数
     */
    @GET("https://app.example/sys/ext/get_new.php")
    Single<ApiResponse<SysConfig>> getNewConfig();

    /**
     * Expects the access token and open id from a WeChat token response, and yields WXUserInfo as
     * returned, not wrapped in ApiResponse.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Single<WXUserInfo> getWeChatUserInfo(@Query("access_token") String accessToken, @Query("openid")  String openId);

    /**
     * Uses a plain-http absolute address and sends no parameters; the result still uses the
     * ApiResponse wrapper.
     */
    @GET("http://203.0.113.10/bkdm.php")
    Single<ApiResponse<BkdmInfo>> getBkdm();
}
