// Stands in for Realm's dynamic realm, the handle a migration gets: it reaches the store's schema.
package io.realm;

public class ad {
    final bw.Store store;

    ad(bw.Store store) {
        this.store = store;
    }

    /** The store's schema. */
    public cv z() {
        return store.schema;
    }
}
