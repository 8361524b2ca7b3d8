// Stands in for the interface of field accessors that Realm's annotation processor generates for
// ChatRequest_SendMsg.
package io.realm;

import com.dalretec.modellib.data.model.ChatRequest_SendMsg_Button;

public interface com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxyInterface {
    int realmGet$allowed();
    void realmSet$allowed(int value);
    int realmGet$limit();
    void realmSet$limit(int value);
    ChatRequest_SendMsg_Button realmGet$button();
    void realmSet$button(ChatRequest_SendMsg_Button button);
    String realmGet$content();
    void realmSet$content(String value);
}
