// Stands in for the model interface that Realm's annotation processor generates for Beauty
// (its field accessors), under the name its caller implements.
package io.realm;

public interface dt {
    String a();
    void a(String str);
    int b();
    void a(int i);
}
