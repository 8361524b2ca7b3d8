// Stands in for the model interface that Realm's annotation processor generates for ChatRequest_Guardian
// (its field accessors), under the name its caller implements.
package io.realm;

public interface com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxyInterface {
    int a();
    void a(int i);
    int b();
    void b(int i);
    String c();
    void a(String str);
    String Z_();
    void b(String str);
}
