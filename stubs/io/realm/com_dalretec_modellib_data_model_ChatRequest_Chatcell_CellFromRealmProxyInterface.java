// Stands in for the model interface that Realm's annotation processor generates for ChatRequest_Chatcell_CellFrom
// (its field accessors), under the name its caller implements.
package io.realm;

public interface com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxyInterface {
    long a();
    void a(long j);
}
