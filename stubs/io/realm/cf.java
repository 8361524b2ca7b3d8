// Stands in for Realm's configuration: which store to open (named by its path in the app's files
// folder; every store is kept in this process's memory, an in-memory one only while it is open),
// its schema version, its migration, and whether the main thread may write.
package io.realm;

import java.io.File;

public class cf {
    final String path;
    final long version;
    final ck migration;
    final boolean allowWritesOnUiThread;
    final boolean inMemory;

    private cf(a builder) {
        path = new File(bw.filesDir, builder.name).getPath();
        version = builder.version;
        migration = builder.migration;
        allowWritesOnUiThread = builder.allowWritesOnUiThread;
        inMemory = builder.inMemory;
    }

    /** The migration (read by tests). */
    public ck getMigration() {
        return migration;
    }

    /** Builds a configuration; needs bw.a(context) first. */
    public static class a {
        private String name = "default.realm";
        private long version;
        private ck migration;
        private boolean allowWritesOnUiThread;
        private boolean inMemory;

        public a() {
            if (bw.filesDir == null)
                throw new IllegalStateException("Call bw.a(context) before building a configuration.");
        }

        /** The store's file name. */
        public a a(String name) {
            this.name = name;
            return this;
        }

        /** The schema version. */
        public a a(long version) {
            this.version = version;
            return this;
        }

        public a a(ck migration) {
            this.migration = migration;
            return this;
        }

        /** Whether transactions may run on the main thread. */
        public a a(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        /** Keeps the store in memory only: it is dropped when its last instance closes. */
        public a b() {
            inMemory = true;
            return this;
        }

        public cf e() {
            return new cf(this);
        }
    }
}
