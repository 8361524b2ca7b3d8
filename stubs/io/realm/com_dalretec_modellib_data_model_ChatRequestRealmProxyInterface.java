// Stands in for the interface of field accessors that Realm's annotation processor generates for
// ChatRequest.
package io.realm;

import com.dalretec.modellib.data.model.ChatRequest_Chatcell;
import com.dalretec.modellib.data.model.ChatRequest_Guardian;
import com.dalretec.modellib.data.model.msg.MsgBody;
import com.dalretec.modellib.data.model.ChatRequest_SendMsg;
import com.dalretec.modellib.data.model.Top_tips;
import com.dalretec.modellib.data.model.gift.Gift;

public interface com_dalretec_modellib_data_model_ChatRequestRealmProxyInterface {
    String realmGet$requestId();
    void realmSet$requestId(String value);
    RealmList<String> realmGet$quickReplies();
    void realmSet$quickReplies(RealmList<String> quickReplies);
    ChatRequest_SendMsg realmGet$sendMsg();
    void realmSet$sendMsg(ChatRequest_SendMsg sendMsg);
    int realmGet$videoVerified();
    void realmSet$videoVerified(int value);
    ChatRequest_Guardian realmGet$guardian();
    void realmSet$guardian(ChatRequest_Guardian guardian);
    ChatRequest_Chatcell realmGet$chatCell();
    void realmSet$chatCell(ChatRequest_Chatcell chatCell);
    String realmGet$chatTips();
    void realmSet$chatTips(String value);
    String realmGet$chatTipsStyle();
    void realmSet$chatTipsStyle(String value);
    String realmGet$chatPlaceholder();
    void realmSet$chatPlaceholder(String value);
    String realmGet$redpackGoldnumPlaceholder();
    void realmSet$redpackGoldnumPlaceholder(String value);
    String realmGet$redpackNumPlaceholder();
    void realmSet$redpackNumPlaceholder(String value);
    String realmGet$redpackRemarkPlaceholder();
    void realmSet$redpackRemarkPlaceholder(String value);
    String realmGet$redpackNumDouble();
    void realmSet$redpackNumDouble(String value);
    String realmGet$redpackNumDescribe();
    void realmSet$redpackNumDescribe(String value);
    String realmGet$redpackNumDefaultDescribe();
    void realmSet$redpackNumDefaultDescribe(String value);
    MsgBody realmGet$body();
    void realmSet$body(MsgBody msgBody);
    String realmGet$chatScreen();
    void realmSet$chatScreen(String value);
    String realmGet$chatTop();
    void realmSet$chatTop(String value);
    RealmList<Top_tips> realmGet$topTips();
    void realmSet$topTips(RealmList<Top_tips> topTips);
    RealmList<Gift> realmGet$topGifts();
    void realmSet$topGifts(RealmList<Gift> topGifts);
}
