// Stands in for the model interface that Realm's annotation processor generates for Csj
// (its field accessors), under the name its caller implements.
package io.realm;

public interface ee {
    String a();
    void a(String str);
    String b();
    void b(String str);
}
