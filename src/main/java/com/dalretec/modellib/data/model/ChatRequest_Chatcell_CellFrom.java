/*
 * Realm row for the cell_from record of a chat cell, holding only a long rowId primary key.
 * ChatRequest_Chatcell.clear() deletes it.
 */
package com.dalretec.modellib.data.model;

import io.realm.annotations.PrimaryKey;
import io.realm.RealmObject;
import io.realm.com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxyInterface;

import java.io.Serializable;

/**
 * Description: 当聊天发生时 cell的信息
 */
public class ChatRequest_Chatcell_CellFrom extends RealmObject
        implements com_dalretec_modellib_data_model_ChatRequest_Chatcell_CellFromRealmProxyInterface,
        Serializable {

    /**
     * With copyToRealmOrUpdate, an object whose rowId matches a stored one, including the default
     * 0, updates that row.
     */
    @PrimaryKey
    public long rowId;

    @Override
    public long realmGet$rowId() {
        return rowId;
    }

    @Override
    public void realmSet$rowId(long value) {
        this.rowId = value;
    }
}
