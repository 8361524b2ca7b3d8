// Stands in for the interface of field accessors that Realm's annotation processor generates for
// ChatRequest_Chatcell_CellFrom.
package io.realm;

public interface com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxyInterface {
    long realmGet$rowId();
    void realmSet$rowId(long value);
}
