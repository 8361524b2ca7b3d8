// Stands in for the model interface that Realm's annotation processor generates for ChatRequest_SendMsg_Button
// (its field accessors), under the name its caller implements.
package io.realm;

public interface ed {
    String a();
    void a(String str);
    String b();
    void b(String str);
}
