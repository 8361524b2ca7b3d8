// Stands in for the model interface that Realm's annotation processor generates for ChatRequest_Chatcell
// (its field accessors), under the name its caller implements.
package io.realm;

import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellFrom;
import com.dalretec.modellib.data.model.ChatRequest_Chatcell_CellTo;

public interface com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxyInterface {
    ChatRequest_Chatcell_CellFrom b();
    void a(ChatRequest_Chatcell_CellFrom cellFrom);
    ChatRequest_Chatcell_CellTo c();
    void a(ChatRequest_Chatcell_CellTo cellTo);
}
