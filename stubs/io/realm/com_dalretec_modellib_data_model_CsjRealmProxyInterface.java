// Stands in for the interface of field accessors that Realm's annotation processor generates for
// Csj.
package io.realm;

public interface com_dalretec_modellib_data_model_CsjRealmProxyInterface {
    String realmGet$appId();
    void realmSet$appId(String value);
    String realmGet$adId();
    void realmSet$adId(String value);
}
