// Stands in for Realm's migration: run when a store kept at an older schema version is opened.
package io.realm;

public interface ck {
    void a(ad realm, long oldVersion, long newVersion);
}
