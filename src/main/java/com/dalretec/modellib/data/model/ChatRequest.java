package com.dalretec.modellib.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.msg.MsgBody;
import com.dalretec.modellib.data.store.ClearableModel;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_dalretec_modellib_data_model_ChatRequestRealmProxyInterface;

import java.io.Serializable;

/**
 * Stored chat setup for one request. clear removes it together with its owned nested records.
 */
public class ChatRequest extends RealmObject implements com_dalretec_modellib_data_model_ChatRequestRealmProxyInterface, ClearableModel,
        Serializable {

    /**
     * requestId is set locally and is not read from the server JSON.
     */
    @Expose
    @PrimaryKey
    public String requestId;
    /**
     * This list column was added by the 2 to 3 migration.
     */
    @SerializedName(value = "quickreply")
    public RealmList<String> quickReplies;
    @SerializedName(value = "send_msg")
    public ChatRequest_SendMsg sendMsg;

    @SerializedName(value = "video_verified")
    public int videoVerified;

    @SerializedName(value = "guardian")
    public ChatRequest_Guardian guardian;

    @SerializedName(value = "chatcell")
    public ChatRequest_Chatcell chatCell;

    @SerializedName(value = "chat_tips")
    public String chatTips;

    @SerializedName(value = "chat_tips_style")
    public String chatTipsStyle;

    @SerializedName(value = "chat_placeholder")
    public String chatPlaceholder;

    @SerializedName(value = "redpack_goldnum_placeholder")
    public String redpackGoldnumPlaceholder;

    @SerializedName(value = "redpack_num_placeholder")
    public String redpackNumPlaceholder;

    @SerializedName(value = "redpack_remark_placeholder")
    public String redpackRemarkPlaceholder;

    @SerializedName(value = "redpack_num_double")
    public String redpackNumDouble;

    @SerializedName(value = "redpack_num_describe")
    public String redpackNumDescribe;

    @SerializedName(value = "redpack_num_default_describe")
    public String redpackNumDefaultDescribe;

    @SerializedName(value = "body")
    public MsgBody body;

    @SerializedName(value = "chat_screen")
    public String chatScreen;

    @SerializedName(value = "chat_top")
    public String chatTop;

    @SerializedName(value = "top_tips")
    public RealmList<Top_tips> topTips;

    /**
     * This list column was added by the 1 to 2 migration.
     */
    @SerializedName(value = "topgifts")
    public RealmList<Gift> topGifts;


    @Override
    public String b() {
        return requestId;
    }

    @Override
    public void a(String str) {
        this.requestId = str;
    }

    @Override
    public RealmList c() {
        return quickReplies;
    }

    @Override
    public void a(RealmList quickReplies) {
        this.quickReplies = quickReplies;
    }

    @Override
    public ChatRequest_SendMsg Y_() {
        return sendMsg;
    }

    @Override
    public void a(ChatRequest_SendMsg sendMsg) {
        this.sendMsg = sendMsg;
    }

    @Override
    public int e() {
        return videoVerified;
    }

    @Override
    public void a(int i) {
        this.videoVerified = i;
    }

    @Override
    public ChatRequest_Guardian f() {
        return guardian;
    }

    @Override
    public void a(ChatRequest_Guardian guardian) {
        this.guardian = guardian;
    }

    @Override
    public ChatRequest_Chatcell g() {
        return chatCell;
    }

    @Override
    public void a(ChatRequest_Chatcell chatCell) {
        this.chatCell = chatCell;
    }

    @Override
    public String h() {
        return chatTips;
    }

    @Override
    public void b(String str) {
        this.chatTips = str;
    }

    @Override
    public String i() {
        return chatTipsStyle;
    }

    @Override
    public void c(String str) {
        this.chatTipsStyle = str;
    }

    @Override
    public String j() {
        return chatPlaceholder;
    }

    @Override
    public void d(String str) {
        this.chatPlaceholder = str;
    }

    @Override
    public String k() {
        return redpackGoldnumPlaceholder;
    }

    @Override
    public void e(String str) {
        this.redpackGoldnumPlaceholder = str;
    }

    @Override
    public String l() {
        return redpackNumPlaceholder;
    }

    @Override
    public void f(String str) {
        this.redpackNumPlaceholder = str;
    }

    @Override
    public String m() {
        return redpackRemarkPlaceholder;
    }

    @Override
    public void g(String str) {
        this.redpackRemarkPlaceholder = str;
    }

    @Override
    public String n() {
        return redpackNumDouble;
    }

    @Override
    public void h(String str) {
        this.redpackNumDouble = str;
    }

    @Override
    public String o() {
        return redpackNumDescribe;
    }

    @Override
    public void i(String str) {
        this.redpackNumDescribe = str;
    }

    @Override
    public String p() {
        return redpackNumDefaultDescribe;
    }

    @Override
    public void j(String str) {
        this.redpackNumDefaultDescribe = str;
    }

    @Override
    public MsgBody q() {
        return body;
    }

    @Override
    public void a(MsgBody msgBody) {
        this.body = msgBody;
    }


    @Override
    public String r() {
        return chatScreen;
    }

    @Override
    public void k(String str) {
        this.chatScreen = str;
    }

    @Override
    public String s() {
        return chatTop;
    }

    @Override
    public void l(String str) {
        this.chatTop = str;
    }

    @Override
    public RealmList t() {
        return topTips;
    }

    @Override
    public void b(RealmList topTips) {
        this.topTips = topTips;
    }

    @Override
    public RealmList u() {
        return topGifts;
    }

    @Override
    public void c(RealmList topGifts) {
        this.topGifts = topGifts;
    }


    /**
     * Children are removed before the object itself, since a deleted object's fields can no longer
     * be read.
     */
    @Override
    public void clear() {
        if (Y_() != null) {
            // sendMsg clears its own nested records first.
            Y_().clear();
        }
        if (f() != null) {
            // guardian has no children, so it is deleted directly.
            f().deleteFromRealm();
        }

        if (g() != null) {
            g().clear();
        }
        // quickReplies, body, topTips and topGifts are not deleted here.
        deleteFromRealm();
    }
}
