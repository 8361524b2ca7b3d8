// Stands in for the model interface that Realm's annotation processor generates for ButtonInfo
// (its field accessors), under the name its caller implements.
package io.realm;

public interface com_dalretec_modellib_data_model_ButtonInfoRealmProxyInterface {
    String a();
    void a(String str);
    String b();
    void b(String str);
    String c();
    void c(String str);
    String W_();
    void d(String str);
    int e();
    void a(int i);
    String f();
    void e(String str);
}
