// Stands in for the model interface that Realm's annotation processor generates for Csj
// (its field accessors), under the name its caller implements.
package io.realm;

public interface com_dalretec_modellib_data_model_CsjRealmProxyInterface {
    String a();
    void a(String str);
    String b();
    void b(String str);
}
