/*
 * Retrofit declarations for user-facing server calls: login and registration, profile and media
 * updates, follows, red packets, supei rooms, qingmi entries, boxes, uploads and growth data.
 * Every method names an absolute URL and returns an RxJava Single, except downloadUserFile, which
 * takes its whole URL at call time and returns a Flowable. Form-encoded POSTs carry fields, GETs
 * carry query parameters, and upload methods send multipart parts. Several flows pass a sign,
 * often with a timestamp, that the caller computes and this interface only forwards.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.AccountInfo;
import com.dalretec.modellib.data.model.AlbumSetResult;
import com.dalretec.modellib.data.model.BannerList;
import com.dalretec.modellib.data.model.FollowItem;
import com.dalretec.modellib.data.model.GuardInfo;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.PacketDetails;
import com.dalretec.modellib.data.model.QingmiInfo;
import com.dalretec.modellib.data.model.QingmiList;
import com.dalretec.modellib.data.model.RandomBoxPrizeResult;
import com.dalretec.modellib.data.model.ReWard;
import com.dalretec.modellib.data.model.RedPacketInfo;
import com.dalretec.modellib.data.model.RedPacketResult;
import com.dalretec.modellib.data.model.SupeiRoom;
import com.dalretec.modellib.data.model.SupeiStartResult;
import com.dalretec.modellib.data.model.UserCounters;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.modellib.data.model.VipRecharge;
import com.dalretec.modellib.data.model.SupeiInfo;
import com.dalretec.modellib.data.model.msg.RandomBoxCheckInfo;
import com.dalretec.modellib.data.model.gift.AccostResult;
import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.ApiResult;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserApi {
    @GET("https://app.example/ad/csj/getreward.php")
    Single<ApiResponse<ReWard>> getReward();

    /**
     * pos is a primitive int query parameter, so it is always sent.
     */
    @GET("https://app.example/user/banner.php")
    Single<ApiResponse<BannerList>> getBanner(@Query("pos") int pos);

    /**
     * All three fields are ints and always present; timestamp is an int here but a long in the red
     * packet and accost methods.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/qingmi.php ")
    Single<ApiResponse<QingmiList>> getQingmiList(@Field("offset") int offset, @Field("timestamp") int timestamp, @Field("limit") int limit);

    /**
     * A follow is added with a GET whose only input is the target userid query; deleteFollow is
     * the counterpart with the same single parameter.
     */
    @GET("https://app.example/user/addfollow.php")
    Single<ApiResponse<ApiResult>> addFollow(@Query("userid") String userId);

    /**
     * encrypt and sign arrive ready-made from the caller; type is an int and always posted, while
     * a null area code, mobile or udid is omitted.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/verifycode.php")
    Single<ApiResponse<ApiResult>> sendVerifyCode(@Field("encrypt") String encrypt, @Field("type") int type,
                                                  @Field("areacode") String areaCode, @Field("mobile") String mobile,
                                                  @Field("udid") String deviceUid, @Field("sign") String sign);

    /**
     * Shares redpacket_id, timestamp and sign with openRedPacket, which adds scene, and with
     * getPacketDetails, which takes timestamp as a String; a long and its decimal string end up as
     * the same text in the form body.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/getredpacket.php")
    Single<ApiResponse<RedPacketResult>> getRedPacket(@Field("redpacket_id") String redPacketId,
                                                      @Field("timestamp") long timestamp,
                                                      @Field("sign") String sign);

    @FormUrlEncoded
    @POST("https://app.example/user/getredpacket/openpacket.php")
    Single<ApiResponse<RedPacketResult>> openRedPacket(@Field("redpacket_id") String redPacketId,
                                                       @Field("timestamp") long timestamp,
                                                       @Field("sign") String sign,
                                                       @Field("scene") String scene);

    /**
     * Posts to the same endpoint as updateProfile but sends only the two media fields, so no
     * profile field is part of this request.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/update.php")
    Single<ApiResponse<UserUpdateResp>> updateMedia(@Field("video_pictures_url") String videoPicturesUrl,
                                                    @Field("image_video_url") String imageUrl);

    /**
     * Every parameter is nullable, gender being a boxed Integer, so any null argument is left out
     * and only supplied fields are posted.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/update.php")
    Single<ApiResponse<UserUpdateResp>> updateProfile(
            @Field("nickname") String nickname,
            @Field("birthday") String birthday,
            @Field("gender") Integer gender,
            @Field("signtext") String signText,
            @Field("iconurl") String iconUrl,
            @Field("devicetoken") String deviceToken,
            @Field("invite") String invite
    );

    @FormUrlEncoded
    @POST("https://app.example/user/getredpacket/getpacketdetails.php")
    Single<ApiResponse<PacketDetails>> getPacketDetails(@Field("redpacket_id") String redPacketId,
                                                        @Field("timestamp") String timestamp,
                                                        @Field("sign") String sign);

    /**
     * The four token and device fields are posted as given; the result is the same AccountInfo
     * type returned by login, register and openIdLogin.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/quicklogin.php")
    Single<ApiResponse<AccountInfo>> quickLogin(@Field("logintoken") String loginToken, @Field("devicetoken") String deviceToken,
                                                @Field("device") String device, @Field("sign") String sign);

    /**
     * gender is a primitive int and therefore always posted, unlike the String fields, which are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/openid_login.php")
    Single<ApiResponse<AccountInfo>> openIdLogin(@Field("type") String type,
                                                 @Field("openid") String openId,
                                                 @Field("unionid") String unionId,
                                                 @Field("name") String name,
                                                 @Field("gender") int gender,
                                                 @Field("iconurl") String iconUrl,
                                                 @Field("devicetoken") String deviceToken,
                                                 @Field("device") String device, @Field("sign") String sign);

    /**
     * Hits the same endpoint as getUserInfoByName, which sends only userid and username; this
     * variant adds roomid, club_roomid and refer, each omitted when null.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/viewinfo.php")
    Single<ApiResponse<UserInfo>> getUserProfile(@Field("userid") String userId,
                                                 @Field("username") String userName,
                                                 @Field("roomid") String roomId,
                                                 @Field("club_roomid") String clubRoomId,
                                                 @Field("refer") String refer);

    /**
     * Posts a single new password with the verify code, whereas resetLoginPassword sends
     * passwd_one and passwd_two without any code.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/dating_login/reset_passwd.php")
    Single<ApiResponse<ApiResult>> resetPasswordByCode(@Field("encrypt") String encrypt,
                                                       @Field("areacode") String areacode,@Field("mobile") String mobile,
                                                       @Field("verifycode") String verifycode,
                                                       @Field("passwd_one") String passwordOne,@Field("sign") String  sign);

    @FormUrlEncoded
    @POST("https://app.example/user/register.php")
    Single<ApiResponse<AccountInfo>> register(@Field("encrypt") String encrypt,
                                              @Field("areacode") String areaCode, @Field("mobile") String mobile,
                                              @Field("verifycode") String verifyCode,
                                              @Field("devicetoken") String deviceToken,
                                              @Field("password") String password, @Field("sign") String sign);

    /**
     * Both mobile (with area code) and userid fields are declared; whichever the caller passes as
     * null is not posted.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/login.php")
    Single<ApiResponse<AccountInfo>> login(@Field("encrypt") String encrypt,
                                           @Field("areacode") String areacode,@Field("mobile") String mobile,
                                           @Field("userid") String userId,@Field("password") String password,
                                           @Field("devicetoken") String deviceToken,
                                           @Field("device") String device,
                                           @Field("sign") String  sign);

    @Multipart
    @POST("https://app.example/user/upload.php")
    Single<ApiResponse<Map<String, String>>> uploadFile(@Part MultipartBody.Part file);

    /**
     * Varargs parts: each element of the array becomes a separate part of one multipart request.
     */
    @Multipart
    @POST("https://app.example/user/upload/err_log.php")
    Single<ApiResponse<ApiResult>> uploadErrorLog(@Part MultipartBody.Part... logFile);

    @GET("https://app.example/user/supei/supei.php")
    Single<ApiResponse<SupeiInfo>> getSupei();

    @GET("https://app.example/user/delfollow.php")
    Single<ApiResponse<ApiResult>> deleteFollow(@Query("userid") String follow_id);

    /**
     * The target userid is posted with a long timestamp and the caller's sign.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/accost.php")
    Single<ApiResponse<AccostResult>> accost(@Field("userid") String targetId,
                                             @Field("timestamp") long timestamp, @Field("sign") String sign);
    @FormUrlEncoded
    @POST("https://app.example/user/viewinfo.php")
    Single<ApiResponse<UserInfo>> getUserInfoByName(@Field("userid") String roomUid, @Field("username") String userName);

    /**
     * quitSupei, dealSupei and startSupei all post roomid with a cmd string and differ in their
     * extra field: quit, deal, or supei_id plus sign.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/supei/quit_supei.php")
    Single<ApiResponse<ApiResult>> quitSupei(@Field("roomid") String roomId, @Field("cmd") String cmd, @Field("quit") String quit);

    /**
     * Gold amount and packet count are Strings, so the caller formats the numbers before posting.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/putpackets.php")
    Single<ApiResponse<RedPacketInfo>> putRedPackets(@Field("roomid") String roomId, @Field("goldnum") String goldNum,
                                                     @Field("num") String packetCount, @Field("remark") String remark);

    /**
     * Same multipart shape as uploadFile: the single part carries its own name, and the reply is a
     * string map.
     */
    @Multipart
    @POST("https://app.example/user/upload/image_video.php")
    Single<ApiResponse<Map<String, String>>> uploadImageVideo(@Part MultipartBody.Part mediaFile);

    /**
     * Declared as a POST but takes no parameters; the reply is parsed as QingmiInfo.
     */
    @POST("https://app.example/user/rand/randName")
    Single<ApiResponse<QingmiInfo>> getRandomName();

    @GET("https://app.example/user/guardquery.php")
    Single<ApiResponse<GuardInfo>> getGuardQuery(@Query("userid") String userid);

    /**
     * Same endpoint as getFollowListByTab; offset and limit are Strings here, and the list is
     * parsed as MsgUserInfo rather than FollowItem.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/followlist/json.php")
    Single<ApiResponse<List<MsgUserInfo>>> getFollowList(@Field("offset") String offset, @Field("limit") String limit);

    @FormUrlEncoded
    @POST("https://app.example/user/supei/deal_supei")
    Single<ApiResponse<ApiResult>> dealSupei(@Field("roomid") String roomId,
                                             @Field("cmd") String cmd,
                                             @Field("deal") String deal);

    /**
     * Adds tab and scene to the same follow list request; a null tab or scene is not posted.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/followlist/json.php")
    Single<ApiResponse<List<FollowItem>>> getFollowListByTab(@Field("tab") String tab,
                                                             @Field("offset") String offset,
                                                             @Field("scene") String scene, @Field("limit") String limit);

    @Multipart
    @POST("https://app.example/user/dating_upload.php")
    Single<ApiResponse<Map<String, String>>> uploadDatingMedia(@Part MultipartBody.Part file);

    @POST("https://app.example/user/mygrowth.php")
    Single<ApiResponse<UserCounters>> getGrowth();
    
    /**
     * The whole album is posted in one all_album string field, so the caller must build that
     * string before calling.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/dating_album_photo/set.php")
    Single<ApiResponse<AlbumSetResult>> setAlbum(@Field("all_album") String album);
    
    @FormUrlEncoded
    @POST("https://app.example/user/login/reset_passwd.php")
    Single<ApiResponse<ApiResult>> resetLoginPassword(@Field("passwd_one") String passwordOne, @Field("passwd_two") String passwordTwo);

    @FormUrlEncoded
    @POST("https://app.example/user/supei/start_supei.php")
    Single<ApiResponse<SupeiStartResult>> startSupei(@Field("supei_id") String supeiId,
                                                     @Field("roomid") String roomId,
                                                     @Field("cmd") String cmd, @Field("sign") String sign);

    @GET("https://app.example/user/supei/index.php")
    Single<ApiResponse<SupeiInfo>> getSupeiIndex();

    @GET
    Flowable<ApiResult> downloadUserFile(@Url String url);

    @GET("https://app.example/user/qingmi/clear_unreadmsgnum.php ")
    Single<ApiResponse<QingmiInfo>> clearUnreadCount();

    /**
     * Sends supei_id as a query parameter, while startSupei posts the same-named value as a form
     * field.
     */
    @GET("https://app.example/user/supei/createroom.php")
    Single<ApiResponse<SupeiRoom>> createSupeiRoom(@Query("supei_id") String supeiId);

    /**
     * openBox and checkBoxOpen both post only boxid; openBox returns the prize result and
     * checkBoxOpen returns RandomBoxCheckInfo.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/box/openBoxApi")
    Single<ApiResponse<RandomBoxPrizeResult>> openBox(@Field("boxid") String boxid);


    @FormUrlEncoded
    @POST("https://app.example/user/box/boxIsOpen")
    Single<ApiResponse<RandomBoxCheckInfo>> checkBoxOpen(@Field("boxid") String boxid);

    @FormUrlEncoded
    @POST("https://app.example/pay/huiyuan.php?level= ")
    Single<ApiResponse<VipRecharge>> getVipRecharge(@Field("level") String level);

    /**
     * Deletion is keyed only by the userid form field, and the reply is parsed as QingmiInfo, the
     * same type clearUnreadCount returns.
     */
    @FormUrlEncoded
    @POST("https://app.example/user/qingmi/delete.php ")
    Single<ApiResponse<QingmiInfo>> deleteQingmi(@Field("userid") String userid);

}
