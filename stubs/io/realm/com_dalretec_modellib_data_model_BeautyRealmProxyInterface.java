// Stands in for the interface of field accessors that Realm's annotation processor generates for
// Beauty.
package io.realm;

public interface com_dalretec_modellib_data_model_BeautyRealmProxyInterface {
    String realmGet$tisdkKey();
    void realmSet$tisdkKey(String value);
    int realmGet$beautyDefault();
    void realmSet$beautyDefault(int value);
}
