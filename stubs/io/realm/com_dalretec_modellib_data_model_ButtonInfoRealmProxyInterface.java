// Stands in for the interface of field accessors that Realm's annotation processor generates for
// ButtonInfo.
package io.realm;

public interface com_dalretec_modellib_data_model_ButtonInfoRealmProxyInterface {
    String realmGet$text();
    void realmSet$text(String value);
    String realmGet$tag();
    void realmSet$tag(String value);
    String realmGet$textColor();
    void realmSet$textColor(String value);
    String realmGet$backgroundColor();
    void realmSet$backgroundColor(String value);
    int realmGet$delay();
    void realmSet$delay(int value);
    String realmGet$clickClose();
    void realmSet$clickClose(String value);
}
