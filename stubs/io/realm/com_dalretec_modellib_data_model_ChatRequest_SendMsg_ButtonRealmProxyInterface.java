// Stands in for the interface of field accessors that Realm's annotation processor generates for
// ChatRequest_SendMsg_Button.
package io.realm;

public interface com_dalretec_modellib_data_model_ChatRequest_SendMsg_ButtonRealmProxyInterface {
    String realmGet$text();
    void realmSet$text(String value);
    String realmGet$tag();
    void realmSet$tag(String value);
}
