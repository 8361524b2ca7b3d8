// Stands in for the model interface that Realm's annotation processor generates for ChatRequest_SendMsg
// (its field accessors), under the name its caller implements.
package io.realm;

import com.dalretec.modellib.data.model.ChatRequest_SendMsg_Button;

public interface com_dalretec_modellib_data_model_ChatRequest_SendMsgRealmProxyInterface {
    int b();
    void a(int i);
    int c();
    void b(int i);
    ChatRequest_SendMsg_Button e();
    void a(ChatRequest_SendMsg_Button button);
    String aa_();
    void a(String str);
}
