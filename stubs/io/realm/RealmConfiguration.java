// Stands in for Realm's configuration: which store to open (named by its path in the app's files
// folder; every store is kept in this process's memory, an in-memory one only while it is open),
// its schema version, its migration, and whether the main thread may write.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final String path;
    final long version;
    final RealmMigration migration;
    final boolean allowWritesOnUiThread;
    final boolean inMemory;

    private RealmConfiguration(Builder builder) {
        path = new File(Realm.filesDir, builder.name).getPath();
        version = builder.version;
        migration = builder.migration;
        allowWritesOnUiThread = builder.allowWritesOnUiThread;
        inMemory = builder.inMemory;
    }

    /** The migration (read by tests). */
    public RealmMigration getMigration() {
        return migration;
    }

    /** Builds a configuration; needs Realm.init(context) first. */
    public static class Builder {
        private String name = "default.realm";
        private long version;
        private RealmMigration migration;
        private boolean allowWritesOnUiThread;
        private boolean inMemory;

        public Builder() {
            if (Realm.filesDir == null)
                throw new IllegalStateException("Call Realm.init(context) before building a configuration.");
        }

        /** The store's file name. */
        public Builder name(String name) {
            // Unlike Realm, this stub accepts a null or empty name.
            this.name = name;
            return this;
        }

        /** The schema version. */
        public Builder schemaVersion(long version) {
            // Unlike Realm, this stub accepts a negative version.
            this.version = version;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        /** Whether transactions may run on the main thread. */
        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        /** Keeps the store in memory only: it is dropped when its last instance closes. */
        public Builder inMemory() {
            inMemory = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
