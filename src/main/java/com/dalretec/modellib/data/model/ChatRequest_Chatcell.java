/*
 * Groups the two cell records of a chat request, cellFrom and cellTo, each stored as its own Realm
 * row keyed by a long rowId. ChatRequest.clear() calls clear() here, which removes both child rows
 * and then this row.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.store.ClearableModel;

import io.realm.RealmObject;
import io.realm.com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxyInterface;

import java.io.Serializable;

public class ChatRequest_Chatcell extends RealmObject
        implements com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxyInterface,
        ClearableModel, Serializable {

    @SerializedName(value = "cell_from")
    public ChatRequest_Chatcell_CellFrom cellFrom;

    @SerializedName(value = "cell_to")
    public ChatRequest_Chatcell_CellTo cellTo;

    @Override
    public ChatRequest_Chatcell_CellFrom realmGet$cellFrom() {
        return cellFrom;
    }

    @Override
    public void realmSet$cellFrom(ChatRequest_Chatcell_CellFrom cellFrom) {
        this.cellFrom = cellFrom;
    }

    @Override
    public ChatRequest_Chatcell_CellTo realmGet$cellTo() {
        return cellTo;
    }

    @Override
    public void realmSet$cellTo(ChatRequest_Chatcell_CellTo cellTo) {
        this.cellTo = cellTo;
    }

    /**
     * Children go first because this object becomes invalid once its own deleteFromRealm runs. The
     * null checks cover a missing cell_from or cell_to key.
     */
    @Override
    public void clear() {
        if (realmGet$cellFrom() != null) {
            realmGet$cellFrom().deleteFromRealm();
        }
        if (realmGet$cellTo() != null) {
            realmGet$cellTo().deleteFromRealm();
        }
        deleteFromRealm();
    }
}
