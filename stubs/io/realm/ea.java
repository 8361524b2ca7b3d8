// Stands in for the model interface that Realm's annotation processor generates for ChatRequest_Chatcell_CellTo
// (its field accessors), under the name its caller implements.
package io.realm;

public interface ea {
    long a();
    void a(long j);
}
