// Stands in for the interface of field accessors that Realm's annotation processor generates for
// ChatRequest_Chatcell.
package io.realm;

import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellFrom;
import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellTo;

public interface com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxyInterface {
    ChatRequest_Chatcell_CellFrom realmGet$cellFrom();
    void realmSet$cellFrom(ChatRequest_Chatcell_CellFrom cellFrom);
    ChatRequest_Chatcell_CellTo realmGet$cellTo();
    void realmSet$cellTo(ChatRequest_Chatcell_CellTo cellTo);
}
