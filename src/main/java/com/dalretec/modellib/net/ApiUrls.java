/*
 * Holds the fixed endpoint addresses the client uses to reach its backend, along with a few host
 * values and one process-wide on/off flag. Nearly every member is a public static final String
 * literal with scheme, host and path written out in full, so each address stands alone and nothing
 * is assembled at class load. Callers read a constant and issue the request themselves. A few
 * constants end in an open query parameter and expect the caller to append a value. The only
 * mutable state is host and the private enabled flag.
 */
package com.dalretec.modellib.net;

/**
 * Each final String initialised with a literal is a compile-time constant, so javac copies its
 * value into every class that reads it. Editing an address here takes effect in callers only after
 * they are recompiled as well.
 */
public class ApiUrls {
    /**
     * The first entries all live under the /user/ path of the app host. Their trailing comments
     * name the feature each one serves.
     */
    public static final String errorLogUpload = "https://app-server.example/user/upload/err_log.php";              // 错误日志上报
    public static final String redPacketDetails = "https://app-server.example/user/getredpacket/getpacketdetails.php"; // 红包详情
    public static final String datingAlbumPhotoSet = "https://app-server.example/user/dating_album_photo/set.php";  // 相册照片设置
    public static final String datingUpload = "https://app-server.example/user/dating_upload.php";                  // 交友动态上传
    /**
     * The match group shares the /user/supei/ path. matchDeal has no file extension, unlike its
     * siblings, and is requested exactly as written.
     */
    public static final String matchSupei = "https://app-server.example/user/supei/supei.php";                      // 速配
    public static final String matchIndex = "https://app-server.example/user/supei/index.php";                      // 速配首页
    public static final String matchCreateRoom = "https://app-server.example/user/supei/createroom.php";            // 速配创建房间
    public static final String matchStart = "https://app-server.example/user/supei/start_supei.php";                // 速配开始
    public static final String matchQuit = "https://app-server.example/user/supei/quit_supei.php";                  // 退出速配
    public static final String matchDeal = "https://app-server.example/user/supei/deal_supei";                      // 处理速配

    /**
     * openBox and boxIsOpen also have no .php suffix, and their paths use mixed case. Both are
     * used as written.
     */
    public static final String openBox = "https://app-server.example/user/box/openBoxApi";                       // 开箱子
    public static final String boxIsOpen = "https://app-server.example/user/box/boxIsOpen";                       // 开箱状态查询
    public static final String accost = "https://app-server.example/user/accost.php";                             // 搭讪
    /**
     * The video entries sit under /video/, with session-level variants nested one level deeper.
     */
    public static final String videoCdr = "https://app-server.example/video/cdr.php";                             // 视频通话记录
    public static final String videoStream = "https://app-server.example/video/stream.php";                        // 视频流数据
    public static final String videoVerify = "https://app-server.example/video/videoverify.php";                   // 视频验证
    public static final String videoJoin = "https://app-server.example/video/join.php";                            // 加入视频通话
    public static final String videoJoinAudio = "https://app-server.example/video/joinaudio.php";                  // 加入语音通话
    public static final String videoSession = "https://app-server.example/video/session.php";                      // 视频会话
    /**
     * Unlike videoSession, this path drops the /video/ prefix and resolves to session.php at the
     * root of the app host.
     */
    public static final String videoSessionFallback = "https://app-server.example/session.php";                 // 视频会话备用
    public static final String videoCdrVerify = "https://app-server.example/video/session/cdr_verify.php";        // 视频通话验证
    public static final String videoCreateRoom = "https://app-server.example/video/createroom.php";               // 创建视频通话
    public static final String chatRequest = "https://app-server.example/nearby/chatrequest.php";                 // 聊天请求
    public static final String nearbySearch = "https://app-server.example/nearby/search.php";                     // 周边搜索
    /**
     * Nested under a search/ folder rather than beside search.php. It is a separate endpoint, not
     * a parameter of nearbySearch.
     */
    public static final String nearbySearchTop = "https://app-server.example/nearby/search/index_top.php";

    public static final String nearbyFollowList = "https://app-server.example/nearby/followlist.php";            // 附近关注列表
    /**
     * host is the only non-final String here and can be reassigned at runtime. Every URL constant
     * embeds the host name literally, so assigning host changes none of them. Code that wants a
     * new host must build its own address from this field.
     */
    public static String host = "app-server.example";
    /**
     * The securitystaff entries are spread through the file rather than grouped. Their position
     * has no effect, because each is an independent constant.
     */
    public static final String securityDisabled = "https://app-server.example/nearby/securitystaff/disabled.php";
    public static final String securityWarning = "https://app-server.example/nearby/securitystaff/warning.php";
    public static final String securityShutDown = "https://app-server.example/nearby/securitystaff/shut_down.php";
    /**
     * Live-room and chat-room endpoints are interleaved here. Each is still a fixed string with
     * its own path under /nearby/.
     */
    public static final String liveRoomRecommend = "https://app-server.example/nearby/liveroomrecommend.php";
    public static final String liveEndBroadcast = "https://app-server.example/nearby/live/endbroadcast.php";
    public static final String chatRoomLiveSend = "https://app-server.example/nearby/chatroom/live_send.php";
    public static final String liveVoiceRoom = "https://app-server.example/nearby/live/live_voice_room.php";
    public static final String liveVideoRoom = "https://app-server.example/nearby/live/video_room.php";
    public static final String liveAddVoice = "https://app-server.example/nearby/live/add_voice.php";
    public static final String liveSaveVoice = "https://app-server.example/nearby/live/save_voice.php";
    public static final String liveCancelVideo = "https://app-server.example/nearby/live/cancel_video.php";
    public static final String liveConnect = "https://app-server.example/nearby/live/connect.php";
    public static final String securityKickoutVoice = "https://app-server.example/nearby/securitystaff/kickout_voice.php";
    public static final String liveLocationLock = "https://app-server.example/nearby/live/location_lock.php";
    public static final String liveBanSpeak = "https://app-server.example/nearby/live/ban_speak.php";
    public static final String liveUpJoinRoom = "https://app-server.example/nearby/live/upjoinroom.php";
    public static final String liveToggle = "https://app-server.example/nearby/live/toggle.php";
    public static final String securityFreezeAction = "https://app-server.example/nearby/securitystaff/freeze_action.php";
    public static final String securityFreezeUser = "https://app-server.example/nearby/securitystaff/freeze_user.php";
    public static final String securityUnfreezeAction = "https://app-server.example/nearby/securitystaff/unfreeze_action.php";
    public static final String securityUnfreezeUser = "https://app-server.example/nearby/securitystaff/unfreeze_user.php";
    public static final String chatRoomSend = "https://app-server.example/nearby/chatroom/send.php";
    public static final String chatRoomInit = "https://app-server.example/nearby/chatroom/init.php";
    public static final String chatRoomRooms = "https://app-server.example/nearby/chatroom/rooms.php";
    public static final String myGrowth = "https://app-server.example/user/mygrowth.php";
    public static final String blogs = "https://app-server.example/nearby/blogs.php";
    public static final String nearbyFuns = "https://app-server.example/nearby/funs.php";
    public static final String nearbyAddFollow = "https://app-server.example/nearby/addfollow.php";
    public static final String nearbyDelFollow = "https://app-server.example/nearby/delfollow.php";
    public static final String nearbyDelFuns = "https://app-server.example/nearby/delfuns.php";
    public static final String nearbyReport = "https://app-server.example/nearby/report.php";
    public static final String nearbyBlocked = "https://app-server.example/nearby/blocked.php";
    public static final String nearbyUnblock = "https://app-server.example/nearby/unblock.php";
    /**
     * The friend endpoints share /user/friends/. The remark pair splits writing a remark name
     * (addremarkname) from reading one (getremarkname).
     */
    public static final String myFriends = "https://app-server.example/user/friends/myfriend.php";
    public static final String videoCdrHistory = "https://app-server.example/video/cdr/history.php";
    public static final String friendAdd = "https://app-server.example/user/friends/add.php";
    public static final String friendDelete = "https://app-server.example/user/friends/del.php";
    public static final String friendAddRemark = "https://app-server.example/user/friends/addremarkname.php";
    public static final String friendGetRemark = "https://app-server.example/user/friends/getremarkname.php";
    public static final String fullscreenSayHello = "https://app-server.example/nearby/fullscreen/say_hello.php";
    public static final String liveJoinRoom = "https://app-server.example/nearby/live/joinroom.php";
    public static final String liveList = "https://app-server.example/nearby/livelist.php";
    public static final String liveInitCheck = "https://app-server.example/nearby/live/initcheck.php";
    public static final String liveRealNameAuth = "https://app-server.example/nearby/live/realnameauth.php";
    public static final String liveStart = "https://app-server.example/nearby/live/start.php";
    public static final String liveSessionData = "https://app-server.example/nearby/live/sessiondata.php";
    public static final String liveRoomRank = "https://app-server.example/nearby/live/roomrank.php";
    public static final String liveOnlineUsers = "https://app-server.example/nearby/live/onlineusers.php";
    public static final String securityStaff = "https://app-server.example/nearby/securitystaff.php";
    public static final String securityStaffAdd = "https://app-server.example/nearby/securitystaff/add.php";
    public static final String securityStaffDelete = "https://app-server.example/nearby/securitystaff/del.php";
    public static final String securityKickout = "https://app-server.example/nearby/securitystaff/kickout.php";
    /**
     * hostAlt holds the same text that host starts with. Because it is final, it keeps that text
     * even after host is reassigned.
     */
    public static final String hostAlt = "app-server.example";
    /**
     * Club session and membership endpoints, all under /nearby/club/.
     */
    public static final String clubMemberBan = "https://app-server.example/nearby/club/club_member_ban.php";
    public static final String clubMemberUnbind = "https://app-server.example/nearby/club/club_member_unbind.php";
    public static final String clubSessionData = "https://app-server.example/nearby/club/club_session_data.php";
    public static final String clubConnect = "https://app-server.example/nearby/club/club_connect.php";
    public static final String clubDisconnect = "https://app-server.example/nearby/club/club_disconnect.php";
    public static final String clubRank = "https://app-server.example/nearby/club/club_rank.php";
    public static final String clubAvToggle = "https://app-server.example/nearby/club/av_on_off.php";
    public static final String clubMemberList = "https://app-server.example/nearby/club/get_member_list.php";
    public static final String clubActiveUsers = "https://app-server.example/nearby/club/active_users.php";
    /**
     * clubQuitV2 and clubQuit are distinct paths (quit_club2.php and quit_club.php), so they are
     * two separate endpoints.
     */
    public static final String clubQuitV2 = "https://app-server.example/nearby/club/quit_club2.php";
    public static final String clubLocationLock = "https://app-server.example/nearby/club/location_lock.php";
    public static final String clubUpdateNotice = "https://app-server.example/nearby/club/update_notice.php";
    public static final String clubViewNotice = "https://app-server.example/nearby/club/view_notice.php";
    public static final String clubConnectAsk = "https://app-server.example/nearby/club/connect_ask.php";
    public static final String clubConnectApplies = "https://app-server.example/nearby/club/connect_applys.php";
    public static final String clubDealAsk = "https://app-server.example/nearby/club/deal_ask.php";
    /**
     * Like a few others, this path has no .php suffix and is sent exactly as written.
     */
    public static final String clubCancelAsk = "https://app-server.example/nearby/club/cancel_ask";
    public static final String securityMenu = "https://app-server.example/nearby/securitymenu.php";

    public static final String randomName = "https://app-server.example/user/rand/randName";                          // 随机名称获取
    /**
     * The payment endpoints all share /pay/. Further pay entries, such as payVipShop, payShare and
     * payIncome, appear later in the file.
     */
    public static final String payMyAccount = "https://app-server.example/pay/myaccount.php";                         // 支付我的账户
    public static final String payHistory = "https://app-server.example/pay/history.php";                              // 支付历史
    public static final String payShop = "https://app-server.example/pay/shop.php";                                    // 支付商店
    public static final String payOrder = "https://app-server.example/pay/order.php";                                  // 支付订单
    public static final String payNotify = "https://app-server.example/pay/notify.php";                              // 支付通知
    public static final String payWithdraw = "https://app-server.example/pay/withdraw.php";                           // 支付提现
    public static final String payQuickList = "https://app-server.example/pay/quicklist.php";                          // 支付快速列表
    public static final String blogDetail = "https://app-server.example/nearby/blogs/detail.php";
    public static final String blogPraise = "https://app-server.example/nearby/blogs/praise.php";
    public static final String blogUpload = "https://app-server.example/nearby/blogs/upload.php";
    public static final String reportUpload = "https://app-server.example/nearby/report/upload.php";
    public static final String blogAdd = "https://app-server.example/nearby/blogs/add.php";
    /**
     * blogReport holds exactly the same string as nearbyReport, so both names reach one endpoint.
     * Editing only one of them makes them diverge.
     */
    public static final String blogReport = "https://app-server.example/nearby/report.php";
    public static final String blogDelete = "https://app-server.example/nearby/blogs/delete.php";
    public static final String blogUnlock = "https://app-server.example/nearby/blogs/unlock.php";
    public static final String blogComments = "https://app-server.example/nearby/blogs/comments.php";

    public static final String blogAddComment = "https://app-server.example/nearby/blogs/add_comments.php";
    public static final String blogNewComments = "https://app-server.example/nearby/blogs/new_comments.php";
    public static final String blogNewBlogs = "https://app-server.example/nearby/blogs/new_blogs";

    public static final String clubList = "https://app-server.example/nearby/club/club_list.php";
    public static final String club = "https://app-server.example/nearby/club.php";
    public static final String clubSend = "https://app-server.example/nearby/club/club_send.php";
    public static final String clubGetParty = "https://app-server.example/nearby/club/get_party.php";
    public static final String clubCreate = "https://app-server.example/nearby/club/create_club.php";
    public static final String clubInfo = "https://app-server.example/nearby/club/get_club_info.php";
    public static final String clubInvite = "https://app-server.example/nearby/club/invite_club.php";
    public static final String clubViewInvite = "https://app-server.example/nearby/club/view_invite.php";
    public static final String clubChoose = "https://app-server.example/nearby/club/choose_club.php";
    public static final String clubKick = "https://app-server.example/nearby/club/kick_club.php";
    public static final String clubInviteList = "https://app-server.example/nearby/club/invite_list.php";
    public static final String clubQuit = "https://app-server.example/nearby/club/quit_club.php";
    public static final String clubDisband = "https://app-server.example/nearby/club/disband_club.php";
    public static final String clubUpdate = "https://app-server.example/nearby/club/update_club.php";
    /**
     * serverIp is a bare address with no scheme or path. bkdmUrl and bkdmSysUrl contain the same
     * address typed out, so they do not follow a change to this field.
     */
    public static final String serverIp = "203.0.113.10";
    public static final String payVipShop = "https://app-server.example/pay/vipshop.php";

    public static final String myGuardian = "https://app-server.example/user/myguardian.php";
    public static final String guardList = "https://app-server.example/user/guardlist.php";

    public static final String helpPolicy = "https://app-server.example/help/policy";
    public static final String helpPrivacy = "https://app-server.example/help/privacy.php";
    public static final String userBlacklist = "https://app-server.example/user/blacklist.php";
    public static final String userMedals = "https://app-server.example/user/medals.php";
    public static final String userTaskCenter = "https://app-server.example/user/task_center.php";
    public static final String accostSayHelloList = "https://app-server.example/user/accost/sayhello_list.php";
    public static final String accostSayHelloDelete = "https://app-server.example/user/accost/sayhello_delete.php";
    public static final String accostSayHelloAdd = "https://app-server.example/user/accost/sayhello_add.php";
    public static final String followViewList = "https://app-server.example/user/followlist/viewlist.php";
    public static final String funsList = "https://app-server.example/user/funslist.php ";
    public static final String followList = "https://app-server.example/user/followlist.php ";
    public static final String payVipLevel = "https://app-server.example/pay/huiyuan.php?level=";
    /**
     * These two reuse the payHistory path with the type query already set. Any further parameter
     * must be joined with & rather than ?.
     */
    public static final String payHistoryGold = "https://app-server.example/pay/history.php?type=gold ";
    public static final String payHistoryPoints = "https://app-server.example/pay/history.php?type=jifen ";
    public static final String helpNewGuide = "https://app-server.example/help/new_guide.php ";
    /**
     * userLogout targets /user/logout.php, separate from the login endpoints grouped further down.
     */
    public static final String userLogout = "https://app-server.example/user/logout.php";
    public static final String qingmiList = "https://app-server.example/user/qingmi.php ";
    public static final String qingmiDelete = "https://app-server.example/user/qingmi/delete.php ";
    public static final String qingmiClearUnread = "https://app-server.example/user/qingmi/clear_unreadmsgnum.php ";
    public static final String adRewardClaim = "https://app-server.example/ad/csj/getreward.php";
    /**
     * These three are WeChat OAuth2 endpoints on a different host, so reassigning host leaves them
     * untouched. access_token exchanges an authorization code for an access token and openid.
     * refresh_token renews that token, and userinfo requires the token and openid from the earlier
     * steps.
     */
    public static final String wechatAccessToken = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static final String wechatRefreshToken = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
    public static final String wechatUserInfo = "https://api.weixin.qq.com/sns/userinfo";
    public static final String payWebPrepay = "https://app-server.example/pay/web_order/prepay_request.php";
    /**
     * The settings endpoints come in read/write pairs. settingGet reads and settingSet writes, and
     * the same split applies to videofeerate/setvideofee and audiofeerate/setaudiofee.
     */
    public static final String settingGet = "https://app-server.example/setting/get.php";
    public static final String settingSet = "https://app-server.example/setting/set.php";
    public static final String settingVideoFeeRate = "https://app-server.example/setting/videofeerate.php";
    public static final String settingSetVideoFee = "https://app-server.example/setting/setvideofee.php";
    public static final String settingAudioFeeRate = "https://app-server.example/setting/audiofeerate.php";
    public static final String settingSetAudioFee = "https://app-server.example/setting/setaudiofee.php";
    public static final String settingFeedback = "https://app-server.example/setting/feedback.php";
    /**
     * The gift endpoints sit under /gift/. giftGetList is nested inside the giftshop folder rather
     * than beside giftshop.php.
     */
    public static final String giftShop = "https://app-server.example/gift/giftshop.php";
    public static final String userGift = "https://app-server.example/gift/usergift.php";
    public static final String giftGetList = "https://app-server.example/gift/giftshop/getGifts.php";
    /**
     * Built on the numeric address rather than the app host name, so changes to host or hostAlt do
     * not affect it.
     */
    public static final String bkdmUrl = "http://203.0.113.10/bkdm.php";
    public static final String fullscreen = "https://app-server.example/nearby/fullscreen.php";
    public static final String fullscreenMessages = "https://app-server.example/nearby/fullscreen/messagelist.php";
    public static final String payShare = "https://app-server.example/pay/share.php";
    public static final String payShareDescription = "https://app-server.example/pay/share/description.php";
    public static final String payIncome = "https://app-server.example/pay/income.php";

    public static final String settingSetPrivacy = "https://app-server.example/setting/setprivacy.php";

    public static final String guardHelp = "https://app-server.example/user/guardhelp.php";

    public static final String guardDetail = "https://app-server.example/user/guarddetail.php?userid=";

    /**
     * userFuns and userFollowList point at the same /user/ paths as funsList and followList.
     * Callers may reach these endpoints through either pair of names.
     */
    public static final String userFuns = "https://app-server.example/user/funslist.php";

    public static final String userFollowList = "https://app-server.example/user/followlist.php";
    public static final String meiliDesc = "https://app-server.example/user/meili_desc.php";
    public static final String caifuDesc = "https://app-server.example/user/caifu_desc.php";
    public static final String topUsers = "https://app-server.example/user/topusers.php";
    /**
     * topUsersAlt holds the same string as topUsers, so both names resolve to one endpoint.
     */
    public static final String topUsersAlt = "https://app-server.example/user/topusers.php";
    public static final String bkdmSysUrl = "http://203.0.113.10/sys/bkdm.php";
    /**
     * enabled is a static field shared across the whole process. Java initialises it to false, and
     * it stays false until setEnabled(true) is called. Inside this class, only the two accessors
     * touch it.
     */
    private static boolean enabled;

    /**
     * Returns the current value of the flag, which is false before any call to setEnabled.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * The parameter shadows the field, so the class-qualified name is needed to write the static
     * field. A plain enabled = enabled would assign the parameter to itself and leave the flag
     * unchanged.
     */
    public static void setEnabled(boolean enabled) {
        ApiUrls.enabled = enabled;
    }
    /**
     * The sys endpoints sit under /sys/ on the app host. They differ from bkdmSysUrl, which uses
     * the numeric address.
     */
    public static final String sysInit = "https://app-server.example/sys/init.php";
    public static final String sysInitAbc = "https://app-server.example/sys/init/abc.php";
    public static final String sysGetNewExt = "https://app-server.example/sys/ext/get_new.php";
    /**
     * The login and registration endpoints share /user/. The two password-reset entries differ
     * only in the login versus dating_login folder.
     */
    public static final String openIdLogin = "https://app-server.example/user/openid_login.php";
    public static final String verifyCode = "https://app-server.example/user/verifycode.php";
    public static final String register = "https://app-server.example/user/register.php";
    public static final String login = "https://app-server.example/user/login.php";
    public static final String upload = "https://app-server.example/user/upload.php";
    /**
     * uploadImageVideo is nested under upload/ and is a separate endpoint from upload.php.
     * errorLogUpload also sits in that folder.
     */
    public static final String uploadImageVideo = "https://app-server.example/user/upload/image_video.php";
    public static final String quickLogin = "https://app-server.example/user/quicklogin.php";
    public static final String resetPassword = "https://app-server.example/user/login/reset_passwd.php";
    public static final String datingResetPassword = "https://app-server.example/user/dating_login/reset_passwd.php";
    public static final String userUpdate = "https://app-server.example/user/update.php";
    public static final String userViewInfo = "https://app-server.example/user/viewinfo.php";
    public static final String userBanner = "https://app-server.example/user/banner.php";
    public static final String userAddFollow = "https://app-server.example/user/addfollow.php";
    public static final String userDelFollow = "https://app-server.example/user/delfollow.php";
    public static final String guardQuery = "https://app-server.example/user/guardquery.php";
    /**
     * The red-packet group shares /user/getredpacket/ with redPacketDetails near the top of the
     * file. redPacketPut instead sits directly under /user/.
     */
    public static final String redPacket = "https://app-server.example/user/getredpacket.php";
    public static final String redPacketPut = "https://app-server.example/user/putpackets.php";
    public static final String redPacketOpen = "https://app-server.example/user/getredpacket/openpacket.php";
    /**
     * A separate path under the followlist folder, alongside followViewList. It is not a query
     * variant of followList.
     */
    public static final String followListJson = "https://app-server.example/user/followlist/json.php";

}
