// Stands in for the model interface that Realm's annotation processor generates for ChatRequest_SendMsg_Button
// (its field accessors), under the name its caller implements.
package io.realm;

public interface com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxyInterface {
    String a();
    void a(String str);
    String b();
    void b(String str);
}
