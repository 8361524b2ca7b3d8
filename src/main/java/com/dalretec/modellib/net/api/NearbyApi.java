/*
 * Declares the HTTP calls the client makes for nearby search, moments and their comments, live and
 * voice rooms, clubs, chat rooms, friends, fans, greetings and moderation, as a Retrofit interface
 * whose implementation Retrofit generates at runtime. Every method returns a Single wrapping
 * ApiResponse around a typed payload. Most calls are form-encoded POSTs, a few are GETs with query
 * parameters, and uploads use multipart bodies. The interface holds no state. Several endpoints
 * are reached by two methods that send different field sets, so callers pick the variant that
 * matches the data they have.
 */
package com.dalretec.modellib.net.api;

import com.dalretec.modellib.data.model.ActionResult;
import com.dalretec.modellib.data.model.CallRecord;
import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.ChatRoomList;
import com.dalretec.modellib.data.model.FansInfo;
import com.dalretec.modellib.data.model.FollowInfo;
import com.dalretec.modellib.data.model.FriendInfo;
import com.dalretec.modellib.data.model.FullscreenResult;
import com.dalretec.modellib.data.model.MessageListResult;
import com.dalretec.modellib.data.model.MsgUserInfo;
import com.dalretec.modellib.data.model.NearbySearchResult;
import com.dalretec.modellib.data.model.SayHelloPage;
import com.dalretec.modellib.data.model.SearchTopItem;
import com.dalretec.modellib.data.model.SecurityMenu;
import com.dalretec.modellib.data.model.club.ClubChatMessage;
import com.dalretec.modellib.data.model.club.ClubConnectResult;
import com.dalretec.modellib.data.model.club.ClubCreateResult;
import com.dalretec.modellib.data.model.club.ClubInfoResult;
import com.dalretec.modellib.data.model.club.ClubInviteDetail;
import com.dalretec.modellib.data.model.club.ClubInviteList;
import com.dalretec.modellib.data.model.club.ClubListItem;
import com.dalretec.modellib.data.model.club.ClubRoomData;
import com.dalretec.modellib.data.model.club.ConnectApply;
import com.dalretec.modellib.data.model.club.PartyInfo;
import com.dalretec.modellib.data.model.clubroom.ClubChooseResult;
import com.dalretec.modellib.data.model.clubroom.ClubNotice;
import com.dalretec.modellib.data.model.clubroom.ClubSessionData;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.data.model.dynamic.BlogDetail;
import com.dalretec.modellib.data.model.dynamic.CommentNoticeInfo;
import com.dalretec.modellib.data.model.dynamic.MomentListResult;
import com.dalretec.modellib.data.model.dynamic.NewBlogsResult;
import com.dalretec.modellib.data.model.live.EndLiveResult;
import com.dalretec.modellib.data.model.live.GiftRankResult;
import com.dalretec.modellib.data.model.live.LiveInitResult;
import com.dalretec.modellib.data.model.live.LiveListResult;
import com.dalretec.modellib.data.model.live.LiveRecommendResult;
import com.dalretec.modellib.data.model.live.LiveRoomResult;
import com.dalretec.modellib.data.model.live.OnlineUserList;
import com.dalretec.modellib.data.model.live.StartLiveResult;
import com.dalretec.modellib.data.model.msg.ChatMessage;
import com.dalretec.modellib.data.model.msg.SayHelloListResult;
import com.dalretec.modellib.net.response.ApiResponse;
import com.dalretec.modellib.net.response.ApiResult;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit.create builds a proxy for this interface. Every annotation holds an absolute URL, so
 * the Retrofit instance's base URL plays no part in resolving these paths. The instance must have
 * an RxJava 2 call adapter for the Single return types and a converter able to build ApiResponse
 * and its payload types. A Single from Retrofit is cold: nothing is sent until subscription, and
 * each new subscription sends the request again.
 */
public interface NearbyApi {

    /**
     * Takes no parameters, so every call sends the same GET. Resubscribing to one returned Single
     * fetches it again rather than replaying the first result.
     */
    @GET("https://server.example/nearby/fullscreen.php")
    Single<ApiResponse<FullscreenResult>> getFullscreen();

    @FormUrlEncoded
    @POST("https://server.example/nearby/search/index_top.php")
    Single<ApiResponse<List<SearchTopItem>>> listSearchTop(@Field("offset") int offset,
                                                       @Field("tab") String tab,
                                                       @Field("limit") int limit);

    @FormUrlEncoded
    @POST("https://server.example/nearby/blocked.php")
    Single<ApiResponse<ApiResult>> blockUser(@Field("userid") String userid);

    /**
     * Takes the same single field as blockUser and goes to a separate endpoint, so the two calls
     * differ only by URL.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/unblock.php")
    Single<ApiResponse<ApiResult>> unblockUser(@Field("userid") String userid);

    /**
     * Shares its endpoint with submitReport. This variant sends type as an int and parses the
     * reply as ApiResult.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/report.php")
    Single<ApiResponse<ApiResult>> reportUser(@Field("userid") String userid,
                                          @Field("type") int type);

    /**
     * Goes to the same endpoint as reportUser but sends type as a String, adds content and
     * pictures, and parses the reply as ActionResult. Null fields are left out, so calling this
     * with userId "7", type "2" and both extras null sends userid=7&type=2, the same body
     * reportUser("7", 2) sends.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/report.php")
    Single<ApiResponse<ActionResult>> submitReport(@Field("userid") String userId,
                                               @Field("type") String type,
                                               @Field("content") String content,
                                               @Field("pictures") String pictures);

    /**
     * Shares its endpoint with listUserBlogs. Both send the same keys except userid, so this call
     * matches listUserBlogs with a null userid, since Retrofit omits null fields.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/blogs.php")
    Single<ApiResponse<MomentListResult>> listBlogs(@Field("tab") String tab,
                                                           @Field("offset") int offset,
                                                           @Field("limit") int limit);

    /**
     * Puts userid between tab and the paging fields. The order changes only the body layout,
     * because every value travels under its own key.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/blogs.php")
    Single<ApiResponse<MomentListResult>> listUserBlogs(@Field("tab") String tab,
                                                               @Field("userid") String userid,
                                                               @Field("offset") int offset,
                                                               @Field("limit") int limit);

    /**
     * All eight fields are primitives, so each is always present and a 0 gender or verified is
     * sent as "0". Latitude and longitude are float, which keeps about seven significant digits; a
     * double coordinate cast down before the call loses trailing decimals, for example 121.473701
     * arrives with fewer decimal places.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/search.php")
    Single<ApiResponse<NearbySearchResult>> searchNearby(@Field("tab") String tab,
                                                          @Field("gender") int gender,
                                                          @Field("verified") int verified,
                                                          @Field("longitude") float longitude,
                                                          @Field("latitude") float latitude,
                                                          @Field("offset") int offset,
                                                          @Field("timestamp") int timestamp,
                                                          @Field("limit") int limit);

    /**
     * Besides offset and limit, sends keyword and an int lasttime. A null keyword is omitted,
     * while lasttime, being primitive, is always sent.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/funs.php")
    Single<ApiResponse<List<FansInfo>>> searchFans(@Field("keyword") String keyword,
                                                          @Field("offset") int offset,
                                                          @Field("limit") int limit,
                                                          @Field("lasttime") int lasttime);

    /**
     * Sends the id under stream_id, and the sign parameter under the form key s. The int location
     * and is_lock values are always present.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/location_lock.php")
    Single<ApiResponse<ApiResult>> lockLiveLocation(@Field("stream_id") String streamId,
                                                @Field("location") int location,
                                                @Field("is_lock") int isLock,
                                                @Field("s") String sign);

    /**
     * Same field set as lockLiveLocation, except the id goes under roomid and the request targets
     * the club path.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/location_lock.php")
    Single<ApiResponse<ApiResult>> lockClubLocation(@Field("roomid") String roomId,
                                                @Field("location") int location,
                                                @Field("is_lock") int isLock,
                                                @Field("s") String sign);

    /**
     * Six fields mix String and int. The null Strings type, stream_id and userid are omitted,
     * while offset, limit and isroom are always sent.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/roomrank.php")
    Single<ApiResponse<GiftRankResult>> getRoomRank(@Field("type") String type,
                                              @Field("offset") int offset,
                                              @Field("limit") int limit,
                                              @Field("stream_id") String streamId,
                                              @Field("userid") String userid,
                                              @Field("isroom") int isroom);

    /**
     * Puts limit before offset, the reverse of most paged calls here. Each value is keyed, so only
     * the body order differs. Reuses the GiftRankResult payload type of getRoomRank.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/club_rank.php")
    Single<ApiResponse<GiftRankResult>> getClubRank(@Field("roomid") String roomId,
                                                @Field("rank_type") String rankType,
                                                @Field("limit") int limit,
                                                @Field("offset") int offset);

    /**
     * Sends no s field, unlike freezeUser, which reaches a sibling endpoint with the same first
     * three fields.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/securitystaff/freeze_action.php")
    Single<ApiResponse<ApiResult>> freezeAction(@Field("userid") String userid,
                                            @Field("scene") int scene,
                                            @Field("roomid") String roomid);

    /**
     * The two int fields, is_video_voice and cancel, are always sent. The String ids are omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/cancel_video.php")
    Single<ApiResponse<ApiResult>> cancelVideo(@Field("live_userid") String liveUserId,
                                           @Field("is_video_voice") int isVideoVoice,
                                           @Field("userid") String userid,
                                           @Field("cancel") int cancel);

    /**
     * Same first three fields as freezeAction, plus the sign parameter under key s.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/securitystaff/freeze_user.php")
    Single<ApiResponse<ApiResult>> freezeUser(@Field("userid") String userid,
                                          @Field("scene") int scene,
                                          @Field("roomid") String roomid,
                                          @Field("s") String sign);

    /**
     * Shares its endpoint with addVoice. This variant adds the int fields is_video_voice, isaudio
     * and isvideo. Here the signature goes under key sign, not s as in most calls in this
     * interface.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/add_voice.php")
    Single<ApiResponse<ApiResult>> addVoiceWithMedia(@Field("live_category") String liveCategory,
                                        @Field("location") int location,
                                        @Field("channelid") String channelid,
                                        @Field("live_userid") String liveUserId,
                                        @Field("userid") String userid,
                                        @Field("voice_id") String voiceId,
                                        @Field("is_video_voice") int isVideoVoice,
                                        @Field("isaudio") int isaudio,
                                        @Field("isvideo") int isvideo,
                                        @Field("sign") String sign);

    /**
     * Targets the same endpoint as addVoiceWithMedia without the three media ints, and lists
     * channelid before location. Keys are matched by name, so the different parameter order only
     * reorders the body.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/add_voice.php")
    Single<ApiResponse<ApiResult>> addVoice(@Field("live_category") String liveCategory,
                                        @Field("channelid") String channelid,
                                        @Field("location") int location,
                                        @Field("live_userid") String liveUserId,
                                        @Field("userid") String userid,
                                        @Field("voice_id") String voiceId,
                                        @Field("sign") String sign);

    /**
     * The response payload is converted into a String to Integer map, so the converter must find
     * integer values under every key of that object.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/addfollow.php")
    Single<ApiResponse<Map<String, Integer>>> addFollow(@Field("userid") String userid,
                                                    @Field("roomid") String roomid);

    /**
     * ban_speak is a primitive int and is always sent. voice_id, stream_id and the key s are
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/ban_speak.php")
    Single<ApiResponse<ApiResult>> banSpeak(@Field("voice_id") String voiceId,
                                        @Field("stream_id") String streamId,
                                        @Field("ban_speak") int banSpeak,
                                        @Field("s") String sign);

    @GET("https://server.example/nearby/chatroom/init.php")
    Single<ApiResponse<ChatRequest>> initChatRoom(@Query("roomid") String roomId,
                                              @Query("timestamp") String timestamp,
                                              @Query("s") String sign);

    /**
     * pictures and video_url are plain strings in the form. A null in either is left out, while
     * the int locked is always sent.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/blogs/add.php")
    Single<ApiResponse<ApiResult>> addBlog(@Field("description") String description,
                                       @Field("pictures") String pictures,
                                       @Field("video_url") String videoUrl,
                                       @Field("locked") int locked);

    /**
     * Sends location and is_video_voice as ints, which are always present. The three String ids
     * are dropped when null.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/live_voice_room.php")
    Single<ApiResponse<ApiResult>> startVoiceRoom(@Field("live_category") String liveCategory,
                                        @Field("live_userid") String liveUserId,
                                        @Field("userid") String userid,
                                        @Field("location") int location,
                                        @Field("is_video_voice") int isVideoVoice);

    /**
     * Uses the same keys as sendChatMessage minus forcepushlist, but a different endpoint. Both
     * return the same ChatMessage type.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/chatroom/live_send.php")
    Single<ApiResponse<ChatMessage>> sendLiveMessage(@Field("roomid") String roomid,
                                                @Field("content") String content,
                                                @Field("timestamp") String timestamp,
                                                @Field("danmu") int danmu,
                                                @Field("s") String sign);

    /**
     * forcepushlist is a String, so passing null omits it and leaves the same keys that
     * sendLiveMessage sends.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/chatroom/send.php")
    Single<ApiResponse<ChatMessage>> sendChatMessage(@Field("roomid") String roomId,
                                                @Field("content") String content,
                                                @Field("timestamp") String timestamp,
                                                @Field("danmu") int danmu,
                                                @Field("forcepushlist") String forcepushlist,
                                                @Field("s") String sign);

    /**
     * The stream id travels under streams_id here, while lockLiveLocation and banSpeak use
     * stream_id. Each call must keep its own key spelling.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/securitystaff/warning.php")
    Single<ApiResponse<ApiResult>> sendWarning(@Field("streams_id") String streamsId,
                                           @Field("roomid") String roomid,
                                           @Field("userid") String userid,
                                           @Field("message") String message,
                                           @Field("s") String sign);

    /**
     * Like addVoiceWithMedia, this call sends its signature under key sign. uid and is_video_voice
     * are primitive ints and are always present.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/save_voice.php")
    Single<ApiResponse<ApiResult>> saveVoice(@Field("live_category") String liveCategory,
                                         @Field("channelid") String channelId,
                                         @Field("live_userid") String liveUserId,
                                         @Field("userid") String userid,
                                         @Field("streams_id") String streamsId,
                                         @Field("uid") int uid,
                                         @Field("is_video_voice") int isVideoVoice,
                                         @Field("sign") String sign);

    @Multipart
    @POST("https://server.example/nearby/blogs/upload.php")
    Single<ApiResponse<Map<String, String>>> uploadBlogImage(@Part MultipartBody.Part file);

    /**
     * Same shape as uploadBlogImage but posts to the report upload path. The two calls differ only
     * by URL.
     */
    @Multipart
    @POST("https://server.example/nearby/report/upload.php")
    Single<ApiResponse<Map<String, String>>> uploadReportImage(@Part MultipartBody.Part file);

    /**
     * The named text parts take RequestBody values, whose media type comes from how the caller
     * builds them. The two image parts need their names set inside each MultipartBody.Part. A null
     * part is left out of the body.
     */
    @Multipart
    @POST("https://server.example/nearby/live/realnameauth.php")
    Single<ApiResponse<ApiResult>> verifyRealName(@Part("truename") RequestBody trueName,
                                           @Part("idnumber") RequestBody idNumber,
                                           @Part MultipartBody.Part idCardA,
                                           @Part MultipartBody.Part idCardB);

    /**
     * Sends roomid, title and descript as named multipart text parts, with no file.
     * updateClubNoticeWithImage reaches the same endpoint and adds an image.
     */
    @Multipart
    @POST("https://server.example/nearby/club/update_notice.php")
    Single<ApiResponse<ApiResult>> updateClubNotice(@Part("roomid") RequestBody roomId,
                                                @Part("title") RequestBody title,
                                                @Part("descript") RequestBody descript);

    /**
     * The same three text parts as updateClubNotice plus a file part, which must be built with its
     * own form name.
     */
    @Multipart
    @POST("https://server.example/nearby/club/update_notice.php")
    Single<ApiResponse<ApiResult>> updateClubNoticeWithImage(@Part("roomid") RequestBody roomId,
                                                @Part("title") RequestBody title,
                                                @Part("descript") RequestBody descript,
                                                @Part MultipartBody.Part file);

    /**
     * A parameterless GET, like getFullscreen and getSayHelloPage.
     */
    @GET("https://server.example/nearby/fullscreen/messagelist.php")
    Single<ApiResponse<MessageListResult>> getMessageList();

    /**
     * Sits under a different path prefix from the nearby calls but still resolves from its own
     * absolute URL. Offset and limit are always sent.
     */
    @FormUrlEncoded
    @POST("https://server.example/video/cdr/history.php")
    Single<ApiResponse<List<CallRecord>>> getCallHistory(@Field("offset") int offset,
                                                          @Field("limit") int limit);

    /**
     * blogid is a String, so a null id omits the key while paging fields remain.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/blogs/comments.php")
    Single<ApiResponse<List<BlogCommentInfo>>> listBlogComments(@Field("blogid") String blogid,
                                                                     @Field("offset") int offset,
                                                                     @Field("limit") int limit);

    /**
     * Under the user friends path, and returns ActionResult rather than ApiResult.
     */
    @FormUrlEncoded
    @POST("https://server.example/user/friends/addremarkname.php")
    Single<ApiResponse<ActionResult>> setRemarkName(@Field("userid") String userid,
                                                @Field("remarkname") String remarkName);

    /**
     * Three String fields. A null party_roomid is omitted entirely, which differs on the wire from
     * sending an empty value.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/start.php")
    Single<ApiResponse<StartLiveResult>> startLive(@Field("roomname") String roomName,
                                               @Field("party_roomid") String partyRoomId,
                                               @Field("category") String category);

    /**
     * Same six keys as sendChatMessage, but goes to the club endpoint and parses the reply as
     * ClubChatMessage.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/club_send.php")
    Single<ApiResponse<ClubChatMessage>> sendClubMessage(@Field("roomid") String roomId,
                                                        @Field("content") String content,
                                                        @Field("timestamp") String timestamp,
                                                        @Field("danmu") int danmu,
                                                        @Field("forcepushlist") String forcePushList,
                                                        @Field("s") String sign);

    /**
     * disbandClub, quitClub and leaveClub each post only roomid, but each to a distinct endpoint.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/disband_club.php")
    Single<ApiResponse<ApiResult>> disbandClub(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://server.example/nearby/club/quit_club.php")
    Single<ApiResponse<ApiResult>> quitClub(@Field("roomid") String roomId);

    /**
     * Takes only roomid and returns one ClubInviteList payload, not a list of invites.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/invite_list.php")
    Single<ApiResponse<ClubInviteList>> listClubInvites(@Field("roomid") String roomId);

    /**
     * Keyed by invite_id, while chooseClubInvite sends its id under inviteid; both key spellings
     * must be kept.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/view_invite.php")
    Single<ApiResponse<ClubInviteDetail>> viewInvite(@Field("invite_id") String inviteId);

    /**
     * One roomid field. The room's details come back as a single ClubInfoResult.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/get_club_info.php")
    Single<ApiResponse<ClubInfoResult>> getClubInfo(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://server.example/nearby/club/view_notice.php")
    Single<ApiResponse<ClubNotice>> viewClubNotice(@Field("roomid") String roomId);

    /**
     * Form-encoded variant of the create endpoint. createClubWithCover reaches the same endpoint
     * as multipart with an image.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/create_club.php")
    Single<ApiResponse<ClubCreateResult>> createClub(@Field("room_name") String roomName);

    /**
     * room_name is a RequestBody part here, so the caller supplies its media type. The file part
     * must carry its own form name.
     */
    @Multipart
    @POST("https://server.example/nearby/club/create_club.php")
    Single<ApiResponse<ClubCreateResult>> createClubWithCover(@Part("room_name") RequestBody roomName,
                                              @Part MultipartBody.Part file);

    /**
     * status is a String, so its wire value is whatever text the caller passes.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/choose_club.php")
    Single<ApiResponse<ClubChooseResult>> chooseClubInvite(@Field("inviteid") String inviteId,
                                                               @Field("status") String status);

    /**
     * Multipart variant that posts only roomid and a cover part to the same endpoint as
     * updateClubInfo.
     */
    @Multipart
    @POST("https://server.example/nearby/club/update_club.php")
    Single<ApiResponse<ApiResult>> updateClub(@Part("roomid") RequestBody roomid,
                                          @Part MultipartBody.Part cover);

    /**
     * Form variant of the update endpoint. Null room_name or notice is omitted, so a caller can
     * send just one of them.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/update_club.php")
    Single<ApiResponse<ApiResult>> updateClubInfo(@Field("roomid") String roomId,
                                          @Field("room_name") String roomName,
                                          @Field("notice") String notice);

    /**
     * listClubMembers and listActiveUsers both take only roomid and return lists of MsgUserInfo,
     * differing only by endpoint.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/get_member_list.php")
    Single<ApiResponse<List<MsgUserInfo>>> listClubMembers(@Field("roomid") String roomId);

    @FormUrlEncoded
    @POST("https://server.example/nearby/club/active_users.php")
    Single<ApiResponse<List<MsgUserInfo>>> listActiveUsers(@Field("roomid") String roomId);

    /**
     * Returns a single PartyInfo for the room.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/get_party.php")
    Single<ApiResponse<PartyInfo>> getParty(@Field("roomid") String roomId);

    /**
     * location is a String here, while the live and club lock calls send an int location. A null
     * connect_type or location is omitted.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/connect_ask.php")
    Single<ApiResponse<ApiResult>> askClubConnect(@Field("roomid") String roomid,
                                              @Field("connect_type") String connectType,
                                              @Field("location") String location);

    /**
     * The reply is parsed as a list of ConnectApply entries for the room.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/connect_applys.php")
    Single<ApiResponse<List<ConnectApply>>> listConnectApplies(@Field("roomid") String roomid);

    /**
     * All four fields are Strings, so any null one is dropped from the body.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/deal_ask.php")
    Single<ApiResponse<ApiResult>> dealConnectAsk(@Field("roomid") String roomid,
                                              @Field("connect_type") String connectType,
                                              @Field("userid") String userid,
                                              @Field("deal") String deal);

    /**
     * Posts category and party_roomid. A null party_roomid is left out.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/initcheck.php")
    Single<ApiResponse<LiveInitResult>> checkLiveInit(@Field("category") String category,
                                                   @Field("party_roomid") String partyRoomId);

    /**
     * enterLiveRoom and getLiveSession send identical keys and parse the same LiveRoomResult type;
     * only the endpoint differs.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/joinroom.php")
    Single<ApiResponse<LiveRoomResult>> enterLiveRoom(@Field("roomid") String roomid,
                                                  @Field("streams_id") String streamsId,
                                                  @Field("category") String category);

    /**
     * The sessiondata counterpart of enterLiveRoom, with the same three fields.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/sessiondata.php")
    Single<ApiResponse<LiveRoomResult>> getLiveSession(@Field("roomid") String roomid,
                                                   @Field("streams_id") String streamsId,
                                                   @Field("category") String category);

    /**
     * The form key is taken from the annotation, not the parameter name, so the wire key stays
     * vedio_status while the Java parameter is videoStatus.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/av_on_off.php")
    Single<ApiResponse<ApiResult>> toggleAudioVideo(@Field("roomid") String roomid,
                                                @Field("connect_id") String connectId,
                                                @Field("audio_status") String audioStatus,
                                                @Field("vedio_status") String videoStatus);

    /**
     * Single roomid field. The reply is a ClubSessionData payload.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/club_session_data.php")
    Single<ApiResponse<ClubSessionData>> getClubSessionData(@Field("roomid") String roomId);

    /**
     * isaudio and isvideo are Strings here, while addVoiceWithMedia sends them as ints. A null
     * value drops that key instead of sending 0.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/toggle.php")
    Single<ApiResponse<ApiResult>> toggleVoiceStatus(@Field("voice_id") String voiceId,
                                              @Field("stream_id") String streamId,
                                              @Field("isaudio") String isaudio,
                                              @Field("isvideo") String isVideo,
                                              @Field("s") String sign);

    /**
     * Parameterless GET.
     */
    @GET("https://server.example/nearby/fullscreen/say_hello.php")
    Single<ApiResponse<SayHelloPage>> getSayHelloPage();

    /**
     * Sends limit before offset and parses the reply with the GiftRankResult type, like the rank
     * and security staff calls.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/connect.php")
    Single<ApiResponse<GiftRankResult>> listLiveConnections(@Field("limit") int limit,
                                                                              @Field("offset") int offset);

    /**
     * userids is a single string field, so several ids must be joined into one value before the
     * call.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/kick_club.php")
    Single<ApiResponse<ApiResult>> kickClubMember(@Field("roomid") String roomId,
                                              @Field("userids") String userIds);

    /**
     * banClubMember and unbindClubMember take the same two fields and differ only by endpoint.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/club_member_ban.php")
    Single<ApiResponse<ApiResult>> banClubMember(@Field("roomid") String roomid,
                                             @Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://server.example/nearby/club/club_member_unbind.php")
    Single<ApiResponse<ApiResult>> unbindClubMember(@Field("roomid") String roomid,
                                                @Field("userid") String userid);

    /**
     * Mirror of removeFollow for the fan list, with one userid field.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/delfuns.php")
    Single<ApiResponse<ApiResult>> removeFan(@Field("userid") String userid);

    /**
     * Returns an EndLiveResult payload rather than a plain ApiResult.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/endbroadcast.php")
    Single<ApiResponse<EndLiveResult>> endLive(@Field("roomid") String roomId,
                                                      @Field("streams_id") String streamsId);

    /**
     * Sends the same three keys as askClubConnect but to a different endpoint, and parses a
     * ClubConnectResult.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/club_connect.php")
    Single<ApiResponse<ClubConnectResult>> connectClubMic(@Field("roomid") String roomId,
                                                           @Field("connect_type") String connectType,
                                                           @Field("location") String location);

    /**
     * Identifies the link by connect_id, the same key toggleAudioVideo uses.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/club_disconnect.php")
    Single<ApiResponse<ApiResult>> disconnectClubMic(@Field("roomid") String roomId,
                                                        @Field("connect_id") String connectId);

    /**
     * Sends roomid and connect_type, the first two keys of askClubConnect.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/cancel_ask")
    Single<ApiResponse<ApiResult>> cancelClubAsk(@Field("roomid") String roomId,
                                             @Field("connect_type") String connectType);

    /**
     * Parameterless GET returning ChatRoomList.
     */
    @GET("https://server.example/nearby/chatroom/rooms.php")
    Single<ApiResponse<ChatRoomList>> getChatRooms();

    /**
     * offset and limit are always sent. The reply is a list of FollowInfo.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/followlist.php")
    Single<ApiResponse<List<FollowInfo>>> listFollows(@Field("offset") int offset,
                                                       @Field("limit") int limit);

    /**
     * Same paging pair as listFollows, returning CommentNoticeInfo entries.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/blogs/new_comments.php")
    Single<ApiResponse<List<CommentNoticeInfo>>> listNewComments(@Field("offset") int offset,
                                                                      @Field("limit") int limit);

    /**
     * One userid field. removeFan is the counterpart on the fan side.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/delfollow.php")
    Single<ApiResponse<ApiResult>> removeFollow(@Field("userid") String userid);

    /**
     * Parameterless GET that returns the list directly as the payload.
     */
    @GET("https://server.example/nearby/club/club_list.php")
    Single<ApiResponse<List<ClubListItem>>> listClubs();

    /**
     * Unlike the other paged calls, offset, limit and timestamp are Strings, so a null value omits
     * the key instead of sending 0.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/livelist.php")
    Single<ApiResponse<LiveListResult>> listLives(@Field("tab") String tab,
                                                      @Field("offset") String offset,
                                                      @Field("limit") String limit,
                                                      @Field("timestamp") String timestamp);

    /**
     * GET with userid as a query parameter. A null userid leaves the query string empty.
     */
    @GET("https://server.example/nearby/chatrequest.php")
    Single<ApiResponse<ChatRequest>> getChatRequest(@Query("userid") String userid);

    /**
     * One blogid field posted to the praise endpoint.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/blogs/praise.php")
    Single<ApiResponse<ApiResult>> praiseBlog(@Field("blogid") String blogid);

    /**
     * A null replyto_id is omitted, leaving blogid and content only.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/blogs/add_comments.php")
    Single<ApiResponse<ApiResult>> addBlogComment(@Field("blogid") String blogid,
                                              @Field("replyto_id") String replytoId,
                                              @Field("content") String content);

    /**
     * Both ids are Strings and are omitted when null.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/liveroomrecommend.php")
    Single<ApiResponse<LiveRecommendResult>> getLiveRoomRecommend(@Field("roomid") String roomid,
                                                           @Field("streams_id") String streamsId);

    /**
     * Parameterless GET returning NewBlogsResult.
     */
    @GET("https://server.example/nearby/blogs/new_blogs")
    Single<ApiResponse<NewBlogsResult>> getNewBlogs();

    /**
     * userids is one string, and the payload is converted into a String to String map.
     */
    @FormUrlEncoded
    @POST("https://server.example/user/friends/getremarkname.php")
    Single<ApiResponse<Map<String, String>>> getRemarkNames(@Field("userids") String userids);

    /**
     * getBlogDetail and unlockBlog both parse a BlogDetail from the same single blogid field.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/blogs/detail.php")
    Single<ApiResponse<BlogDetail>> getBlogDetail(@Field("blogid") String blogId);

    @FormUrlEncoded
    @POST("https://server.example/nearby/blogs/unlock.php")
    Single<ApiResponse<BlogDetail>> unlockBlog(@Field("blogid") String blogid);

    /**
     * Returns ApiResult, while the friend add and delete calls return ActionResult.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/blogs/delete.php")
    Single<ApiResponse<ApiResult>> deleteBlog(@Field("blogid") String blogId);

    /**
     * deleteFriend and addFriend send the same single field to paired endpoints.
     */
    @FormUrlEncoded
    @POST("https://server.example/user/friends/del.php")
    Single<ApiResponse<ActionResult>> deleteFriend(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://server.example/user/friends/add.php")
    Single<ApiResponse<ActionResult>> addFriend(@Field("userid") String userid);

    /**
     * Posts roomid to an endpoint separate from quitClub's, though both take the same single
     * field.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/quit_club2.php")
    Single<ApiResponse<ApiResult>> leaveClub(@Field("roomid") String roomId);

    /**
     * userids is one string holding all invitees.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club/invite_club.php")
    Single<ApiResponse<ApiResult>> inviteToClub(@Field("roomid") String roomid,
                                            @Field("userids") String userids);

    /**
     * Parameterless GET whose payload reuses the GiftRankResult type.
     */
    @GET("https://server.example/nearby/securitystaff.php")
    Single<ApiResponse<GiftRankResult>> getSecurityStaff();

    /**
     * scene is a String here, while freezeAction and freezeUser send it as an int.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/securitymenu.php")
    Single<ApiResponse<SecurityMenu>> getSecurityMenu(@Field("roomid") String roomid,
                                                  @Field("userid") String userid,
                                                  @Field("scene") String scene);

    /**
     * addSecurityStaff and removeSecurityStaff each post one userid to paired endpoints.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/securitystaff/add.php")
    Single<ApiResponse<ApiResult>> addSecurityStaff(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://server.example/nearby/securitystaff/del.php")
    Single<ApiResponse<ApiResult>> removeSecurityStaff(@Field("userid") String userid);

    /**
     * disableLive and shutDownLive send identical keys, including the sign parameter under key s,
     * and differ only by endpoint.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/securitystaff/disabled.php")
    Single<ApiResponse<ApiResult>> disableLive(@Field("streams_id") String streamId,
                                                 @Field("roomid") String roomId,
                                                 @Field("s") String sign);

    /**
     * Sends no s field, unlike the freeze calls that carry a signature.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/securitystaff/unfreeze_action.php")
    Single<ApiResponse<ApiResult>> unfreezeAction(@Field("userid") String userId,
                                         @Field("roomid") String roomId);

    /**
     * Only userid is sent. unfreezeAction also sends roomid.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/securitystaff/unfreeze_user.php")
    Single<ApiResponse<ApiResult>> unfreezeUser(@Field("userid") String userId);

    @FormUrlEncoded
    @POST("https://server.example/nearby/securitystaff/shut_down.php")
    Single<ApiResponse<ApiResult>> shutDownLive(@Field("streams_id") String streamId,
                                                 @Field("roomid") String roomId,
                                                 @Field("s") String sign);

    /**
     * Stream id is sent under streams_id. A null value for any of the three String fields is
     * omitted.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/securitystaff/kickout.php")
    Single<ApiResponse<ApiResult>> kickoutUser(@Field("roomid") String roomId,
                                                @Field("streams_id") String streamId,
                                                @Field("userid") String userId);

    /**
     * Adds voice_id and channelid to the kickoutUser fields.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/securitystaff/kickout_voice.php")
    Single<ApiResponse<ApiResult>> kickoutVoice(@Field("roomid") String roomid,
                                            @Field("voice_id") String voiceId,
                                            @Field("channelid") String channelId,
                                            @Field("streams_id") String streamId,
                                            @Field("userid") String userId);

    /**
     * listSayHello, deleteSayHello and addSayHello each post a single field under the user accost
     * path.
     */
    @FormUrlEncoded
    @POST("https://server.example/user/accost/sayhello_list.php")
    Single<ApiResponse<SayHelloListResult>> listSayHello(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("https://server.example/user/accost/sayhello_delete.php")
    Single<ApiResponse<ApiResult>> deleteSayHello(@Field("id") String id);

    @FormUrlEncoded
    @POST("https://server.example/user/accost/sayhello_add.php")
    Single<ApiResponse<ApiResult>> addSayHello(@Field("content") String content);

    /**
     * offset and limit are primitives and are always sent.
     */
    @FormUrlEncoded
    @POST("https://server.example/user/friends/myfriend.php")
    Single<ApiResponse<List<FriendInfo>>> listFriends(@Field("offset") int offset,
                                                  @Field("limit") int limit);

    /**
     * Paging ints are always sent, and the room and stream ids are dropped when null.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/onlineusers.php")
    Single<ApiResponse<OnlineUserList>> listOnlineUsers(@Field("offset") int offset,
                                                    @Field("limit") int limit,
                                                    @Field("roomid") String roomId,
                                                    @Field("streams_id") String streamsId);

    /**
     * uid is a primitive int, so it is sent even when 0.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/upjoinroom.php")
    Single<ApiResponse<ApiResult>> upJoinRoom(@Field("uid") int uid,
                                          @Field("streams_id") String streamsId);

    /**
     * Parses the reply as ChatMessage, the same type the chat send calls return.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/live/video_room.php")
    Single<ApiResponse<ChatMessage>> joinVideoRoom(@Field("live_category") String liveCategory,
                                               @Field("live_userid") String liveUserId,
                                               @Field("userid") String userid);

    /**
     * Sends roomid and timestamp as Strings with the sign parameter under key s, the same three
     * values initChatRoom sends as query parameters.
     */
    @FormUrlEncoded
    @POST("https://server.example/nearby/club.php")
    Single<ApiResponse<ClubRoomData>> getClubRoom(@Field("roomid") String roomId,
                                              @Field("timestamp") String timestamp,
                                              @Field("s") String sign);
}
