// Stands in for Realm's dynamic realm, the handle a migration gets: it reaches the store's schema.
package io.realm;

public class DynamicRealm {
    final Realm.Store store;

    DynamicRealm(Realm.Store store) {
        this.store = store;
    }

    /** The store's schema. */
    public RealmSchema getSchema() {
        return store.schema;
    }
}
