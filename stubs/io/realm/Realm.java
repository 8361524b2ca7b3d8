// Stands in for Realm (the object store), whose native library does not load on this JVM. Each
// configuration's store is kept in this process's memory under its path: the stored objects of
// each class in the order they were stored, the schema and its version. Opening a store kept at
// an older version runs the configuration's migration over its schema; writes need a transaction.
package io.realm;

import android.content.Context;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm extends DynamicRealm {
    static File filesDir;
    private static RealmConfiguration defaultConfig;
    private static final Map<String, Store> stores = new HashMap<>();

    private final RealmConfiguration config;

    private Realm(RealmConfiguration config, Store store) {
        super(store);
        this.config = config;
    }

    /** Sets up the library for the app: stores live in its files folder, default "default.realm". */
    public static void init(Context context) {
        filesDir = context.getFilesDir();
        defaultConfig = new RealmConfiguration.Builder().build();
    }

    /** Sets the configuration that getDefaultInstance() opens. */
    public static void setDefaultConfiguration(RealmConfiguration config) {
        defaultConfig = config;
    }

    /** The configuration that getDefaultInstance() opens (read by tests). */
    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfig;
    }

    /** Opens the default configuration. */
    public static Realm getDefaultInstance() {
        if (defaultConfig == null)
            throw new IllegalStateException("Call Realm.init(context) before opening a store.");
        return getInstance(defaultConfig);
    }

    /** Opens the store of a configuration, migrating it first when it is kept at an older version. */
    public static synchronized Realm getInstance(RealmConfiguration config) {
        Store store = stores.get(config.path);
        if (store == null) {
            store = new Store(config.version);
            stores.put(config.path, store);
        } else if (store.version > config.version) {
            throw new IllegalArgumentException("Schema version " + config.version
                    + " is less than the stored version " + store.version + ".");
        } else if (store.version < config.version) {
            // Realm throws RealmMigrationNeededException here, while this stub throws
            // IllegalStateException.
            if (config.migration == null)
                throw new IllegalStateException("Migration is required from version " + store.version
                        + " to " + config.version + ".");
            config.migration.migrate(new DynamicRealm(store), store.version, config.version);
            store.version = config.version;
        }
        store.openCount++;
        return new Realm(config, store);
    }

    public void close() {
        synchronized (Realm.class) {
            if (--store.openCount == 0 && config.inMemory)
                stores.remove(config.path);
        }
    }

    /** Runs a write transaction. */
    public void executeTransaction(Transaction transaction) {
        if (!config.allowWritesOnUiThread && Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException("Transactions on the main thread are not allowed by this configuration.");
        if (store.inTransaction)
            throw new IllegalStateException("The store is already in a write transaction.");
        store.inTransaction = true;
        try {
            // If the transaction throws, Realm cancels it and drops its writes. This stub keeps
            // every write made before the throw.
            transaction.execute(this);
        } finally {
            store.inTransaction = false;
        }
    }

    /** Finds stored objects of a class. */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> modelClass) {
        return new RealmQuery<>(store.rows(modelClass));
    }

    /**
     * Stores a copy of the object and of the objects it links to, and returns the stored copy. An
     * object with a primary key (annotation PrimaryKey) updates the stored one of the same key.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // Unlike Realm, which throws IllegalArgumentException for a class without a primary key,
        // this stub just stores another copy.
        store.requireTransaction();
        return store.put(object);
    }

    /** An unmanaged copy of a stored object and of what it links to. */
    public <E extends RealmObject> E copyFromRealm(E object) {
        // Realm throws IllegalArgumentException for an unmanaged or deleted object, but this stub
        // copies any object.
        return copy(object, null);
    }

    /** Deletes every stored object of a class (not the objects they link to). */
    public void delete(Class<? extends RealmObject> modelClass) {
        for (RealmObject row : new ArrayList<>(store.rows(modelClass)))
            store.delete(row);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    static class Store {
        long version;
        final RealmSchema schema = new RealmSchema();
        final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
        boolean inTransaction;
        int openCount;

        Store(long version) {
            this.version = version;
        }

        List<RealmObject> rows(Class<?> modelClass) {
            return tables.computeIfAbsent(modelClass, k -> new ArrayList<>());
        }

        void requireTransaction() {
            if (!inTransaction)
                throw new IllegalStateException("Cannot write outside of a write transaction.");
        }

        @SuppressWarnings("unchecked")
        <E extends RealmObject> E put(E object) {
            if (object.store == this)
                return object;
            List<RealmObject> rows = rows(object.getClass());
            E row = null;
            Field key = keyField(object.getClass());
            if (key != null) {
                for (RealmObject stored : rows)
                    if (Objects.equals(read(key, stored), read(key, object)))
                        row = (E) stored;
            }
            if (row == null) {
                row = copy(object, this);
                rows.add(row);
            } else {
                for (Field field : fields(object.getClass()))
                    write(field, row, link(read(field, object), this));
            }
            return row;
        }

        void delete(RealmObject row) {
            requireTransaction();
            rows(row.getClass()).remove(row);
            row.store = null;
            for (Field field : fields(row.getClass()))
                write(field, row, field.getType().isPrimitive()
                        ? Array.get(Array.newInstance(field.getType(), 1), 0) : null);
        }
    }

    /** A copy of the object: stored into the store (linked objects too), or unmanaged when null. */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copy(E object, Store store) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            copy.store = store;
            for (Field field : fields(object.getClass()))
                write(field, copy, link(read(field, object), store));
            return copy;
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** A field value as held by the copy: objects stored or copied out, deleted ones left out. */
    @SuppressWarnings("unchecked")
    private static Object link(Object value, Store store) {
        if (value instanceof RealmObject) {
            RealmObject object = (RealmObject) value;
            if (store != null)
                return store.put(object);
            return object.store == null ? null : copy(object, null);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<Object>) value) {
                Object linked = link(item, store);
                if (linked != null || !(item instanceof RealmObject))
                    list.add(linked);
            }
            return list;
        }
        return value;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field keyField(Class<?> modelClass) {
        for (Field field : fields(modelClass))
            if (field.isAnnotationPresent(PrimaryKey.class))
                return field;
        return null;
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
