// Stands in for the interface of field accessors that Realm's annotation processor generates for
// ChatRequest_Guardian.
package io.realm;

public interface com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxyInterface {
    int realmGet$isAngel();
    void realmSet$isAngel(int value);
    int realmGet$guardScore();
    void realmSet$guardScore(int value);
    String realmGet$button();
    void realmSet$button(String value);
    String realmGet$description();
    void realmSet$description(String value);
}
