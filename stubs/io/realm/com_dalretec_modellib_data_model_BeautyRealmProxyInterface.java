// Stands in for the model interface that Realm's annotation processor generates for Beauty
// (its field accessors), under the name its caller implements.
package io.realm;

public interface com_dalretec_modellib_data_model_BeautyRealmProxyInterface {
    String a();
    void a(String str);
    int b();
    void a(int i);
}
