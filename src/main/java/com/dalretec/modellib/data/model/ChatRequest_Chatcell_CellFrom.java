package com.dalretec.modellib.data.model;

import io.realm.annotations.e;
import io.realm.cr;
import io.realm.dz;

import java.io.Serializable;

/**
 * Description: 当聊天发生时 cell的信息
 */
public class ChatRequest_Chatcell_CellFrom extends cr implements dz, Serializable {

    /**
     * This key field holds the cell's row id.
     */
    @e
    public long rowId;

    @Override
    public long a() {
        return rowId;
    }

    @Override
    public void a(long j) {
        this.rowId = j;
    }
}
