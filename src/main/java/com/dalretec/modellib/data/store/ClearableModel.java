package com.dalretec.modellib.data.store;

/**
 * Description:存储对象的删除，连同它所拥有的对象
 */
public interface ClearableModel {

    /**
     * Deletes the owned records first, then the object itself. Must run inside a transaction.
     */
    void clear();
}
