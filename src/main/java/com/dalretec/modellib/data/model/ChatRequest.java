/*
 * Carries the server's settings for a chat request. These cover first-message permission and its
 * button, video verification, guardian data, chat-cell records, tip and placeholder texts,
 * red-packet texts, quick replies, top tips and top gifts. Gson fills it from JSON keys, and Realm
 * stores it with requestId as primary key. The nested ChatRequest_* objects are owned by it, and
 * clear() removes them together with this row. clear() must be called on a managed instance inside
 * a Realm write transaction, because deleteFromRealm needs both.
 */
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

public class ChatRequest extends RealmObject
        implements com_dalretec_modellib_data_model_ChatRequestRealmProxyInterface,
        ClearableModel, Serializable {

    @Expose
    @PrimaryKey
    public String requestId;
    /**
     * A RealmList of plain strings, stored as primitive values rather than links to other rows.
     * The migration to schema version 3 adds this column as "quickreply".
     */
    @SerializedName(value = "quickreply")
    public RealmList<String> quickReplies;
    /**
     * Owned child. clear() calls its clear(), which also deletes the nested button row before
     * deleting itself.
     */
    @SerializedName(value = "send_msg")
    public ChatRequest_SendMsg sendMsg;

    @SerializedName(value = "video_verified")
    public int videoVerified;

    /**
     * Owned child. clear() deletes it directly, because ChatRequest_Guardian has no nested objects
     * of its own.
     */
    @SerializedName(value = "guardian")
    public ChatRequest_Guardian guardian;

    /**
     * Owned child. clear() calls its clear(), which deletes its cellFrom and cellTo rows before
     * itself.
     */
    @SerializedName(value = "chatcell")
    public ChatRequest_Chatcell chatCell;

    /**
     * The tip, placeholder and red-packet texts below are stored exactly as received, and each is
     * null when its key is missing. None of them is parsed here, including redpackNumDouble, which
     * stays a string.
     */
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

    /**
     * clear() does not delete this object, so the MsgBody row stays in the store after this
     * request is removed.
     */
    @SerializedName(value = "body")
    public MsgBody body;

    @SerializedName(value = "chat_screen")
    public String chatScreen;

    @SerializedName(value = "chat_top")
    public String chatTop;

    /**
     * Lists of links to Top_tips and Gift rows. Deleting this object removes only the links, and
     * the linked rows stay stored. The migration to schema version 2 adds the topgifts column.
     */
    @SerializedName(value = "top_tips")
    public RealmList<Top_tips> topTips;

    @SerializedName(value = "topgifts")
    public RealmList<Gift> topGifts;


    @Override
    public String realmGet$requestId() {
        return requestId;
    }

    @Override
    public void realmSet$requestId(String value) {
        this.requestId = value;
    }

    @Override
    public RealmList<String> realmGet$quickReplies() {
        return quickReplies;
    }

    @Override
    public void realmSet$quickReplies(RealmList<String> quickReplies) {
        this.quickReplies = quickReplies;
    }

    @Override
    public ChatRequest_SendMsg realmGet$sendMsg() {
        return sendMsg;
    }

    @Override
    public void realmSet$sendMsg(ChatRequest_SendMsg sendMsg) {
        this.sendMsg = sendMsg;
    }

    @Override
    public int realmGet$videoVerified() {
        return videoVerified;
    }

    @Override
    public void realmSet$videoVerified(int value) {
        this.videoVerified = value;
    }

    @Override
    public ChatRequest_Guardian realmGet$guardian() {
        return guardian;
    }

    @Override
    public void realmSet$guardian(ChatRequest_Guardian guardian) {
        this.guardian = guardian;
    }

    @Override
    public ChatRequest_Chatcell realmGet$chatCell() {
        return chatCell;
    }

    @Override
    public void realmSet$chatCell(ChatRequest_Chatcell chatCell) {
        this.chatCell = chatCell;
    }

    @Override
    public String realmGet$chatTips() {
        return chatTips;
    }

    @Override
    public void realmSet$chatTips(String value) {
        this.chatTips = value;
    }

    @Override
    public String realmGet$chatTipsStyle() {
        return chatTipsStyle;
    }

    @Override
    public void realmSet$chatTipsStyle(String value) {
        this.chatTipsStyle = value;
    }

    @Override
    public String realmGet$chatPlaceholder() {
        return chatPlaceholder;
    }

    @Override
    public void realmSet$chatPlaceholder(String value) {
        this.chatPlaceholder = value;
    }

    @Override
    public String realmGet$redpackGoldnumPlaceholder() {
        return redpackGoldnumPlaceholder;
    }

    @Override
    public void realmSet$redpackGoldnumPlaceholder(String value) {
        this.redpackGoldnumPlaceholder = value;
    }

    @Override
    public String realmGet$redpackNumPlaceholder() {
        return redpackNumPlaceholder;
    }

    @Override
    public void realmSet$redpackNumPlaceholder(String value) {
        this.redpackNumPlaceholder = value;
    }

    @Override
    public String realmGet$redpackRemarkPlaceholder() {
        return redpackRemarkPlaceholder;
    }

    @Override
    public void realmSet$redpackRemarkPlaceholder(String value) {
        this.redpackRemarkPlaceholder = value;
    }

    @Override
    public String realmGet$redpackNumDouble() {
        return redpackNumDouble;
    }

    @Override
    public void realmSet$redpackNumDouble(String value) {
        this.redpackNumDouble = value;
    }

    @Override
    public String realmGet$redpackNumDescribe() {
        return redpackNumDescribe;
    }

    @Override
    public void realmSet$redpackNumDescribe(String value) {
        this.redpackNumDescribe = value;
    }

    @Override
    public String realmGet$redpackNumDefaultDescribe() {
        return redpackNumDefaultDescribe;
    }

    @Override
    public void realmSet$redpackNumDefaultDescribe(String value) {
        this.redpackNumDefaultDescribe = value;
    }

    @Override
    public MsgBody realmGet$body() {
        return body;
    }

    @Override
    public void realmSet$body(MsgBody msgBody) {
        this.body = msgBody;
    }


    @Override
    public String realmGet$chatScreen() {
        return chatScreen;
    }

    @Override
    public void realmSet$chatScreen(String value) {
        this.chatScreen = value;
    }

    @Override
    public String realmGet$chatTop() {
        return chatTop;
    }

    @Override
    public void realmSet$chatTop(String value) {
        this.chatTop = value;
    }

    @Override
    public RealmList<Top_tips> realmGet$topTips() {
        return topTips;
    }

    @Override
    public void realmSet$topTips(RealmList<Top_tips> topTips) {
        this.topTips = topTips;
    }

    @Override
    public RealmList<Gift> realmGet$topGifts() {
        return topGifts;
    }

    @Override
    public void realmSet$topGifts(RealmList<Gift> topGifts) {
        this.topGifts = topGifts;
    }


    /**
     * Deletes the children first and this row last, because after deleteFromRealm this object is
     * invalid and its accessors could no longer reach them. Each child is checked for null because
     * its JSON key may be absent. Example: with sendMsg present, guardian null and chatCell
     * present, this makes two nested clear() calls and then deletes this row.
     */
    @Override
    public void clear() {
        if (realmGet$sendMsg() != null) {
            realmGet$sendMsg().clear();
        }
        // ChatRequest_Guardian has no clear() of its own, so it is removed with a single
        // deleteFromRealm.
        if (realmGet$guardian() != null) {
            realmGet$guardian().deleteFromRealm();
        }

        if (realmGet$chatCell() != null) {
            realmGet$chatCell().clear();
        }
        deleteFromRealm();
    }
}
