// Stands in for Realm's base class of stored models: a model copied into a store by
// Realm.copyToRealmOrUpdate(object) is managed by that store until it is deleted.
package io.realm;

public abstract class RealmObject {
    /** The store this object is kept in; null while unmanaged or once deleted. */
    transient Realm.Store store;

    /**
     * Deletes this object alone (the objects it links to stay). Like a deleted Realm object, its
     * fields can no longer be read: they are reset to null and 0.
     */
    public final void deleteFromRealm() {
        if (store == null)
            throw new IllegalStateException("Object is not managed or is no longer valid.");
        store.delete(this);
    }
}
