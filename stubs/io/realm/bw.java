// Stands in for Realm (the object store), whose native library does not load on this JVM. Each
// configuration's store is kept in this process's memory under its path: the stored objects of
// each class in the order they were stored, the schema and its version. Opening a store kept at
// an older version runs the configuration's migration over its schema; writes need a transaction.
package io.realm;

import android.content.Context;
import android.os.Looper;

import io.realm.annotations.e;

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

public class bw extends ad {
    static File filesDir;
    private static cf defaultConfig;
    private static final Map<String, Store> stores = new HashMap<>();

    private final cf config;

    private bw(cf config, Store store) {
        super(store);
        this.config = config;
    }

    /** Sets up the library for the app: stores live in its files folder, default "default.realm". */
    public static void a(Context context) {
        filesDir = context.getFilesDir();
        defaultConfig = new cf.a().e();
    }

    /** Sets the configuration that C() opens. */
    public static void d(cf config) {
        defaultConfig = config;
    }

    /** The configuration that C() opens (read by tests). */
    public static cf getDefaultConfiguration() {
        return defaultConfig;
    }

    /** Opens the default configuration. */
    public static bw C() {
        if (defaultConfig == null)
            throw new IllegalStateException("Call bw.a(context) before opening a store.");
        return c(defaultConfig);
    }

    /** Opens the store of a configuration, migrating it first when it is kept at an older version. */
    public static synchronized bw c(cf config) {
        Store store = stores.get(config.path);
        if (store == null) {
            store = new Store(config.version);
            stores.put(config.path, store);
        } else if (store.version > config.version) {
            throw new IllegalArgumentException("Schema version " + config.version
                    + " is less than the stored version " + store.version + ".");
        } else if (store.version < config.version) {
            if (config.migration == null)
                throw new IllegalStateException("Migration is required from version " + store.version
                        + " to " + config.version + ".");
            config.migration.a(new ad(store), store.version, config.version);
            store.version = config.version;
        }
        store.openCount++;
        return new bw(config, store);
    }

    public void close() {
        synchronized (bw.class) {
            if (--store.openCount == 0 && config.inMemory)
                stores.remove(config.path);
        }
    }

    /** Runs a write transaction. */
    public void b(b transaction) {
        if (!config.allowWritesOnUiThread && Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException("Transactions on the main thread are not allowed by this configuration.");
        if (store.inTransaction)
            throw new IllegalStateException("The store is already in a write transaction.");
        store.inTransaction = true;
        try {
            transaction.a(this);
        } finally {
            store.inTransaction = false;
        }
    }

    /** Runs a write transaction, as b(transaction) does. */
    public void a(b transaction) {
        b(transaction);
    }

    /** Finds stored objects of a class. */
    public <E extends cr> Query<E> b(Class<E> modelClass) {
        return new Query<>(store.rows(modelClass));
    }

    /**
     * Stores a copy of the object and of the objects it links to, and returns the stored copy. An
     * object with a primary key (annotation e) updates the stored one of the same key.
     */
    public <E extends cr> E b(E object) {
        store.requireTransaction();
        return store.put(object);
    }

    /** An unmanaged copy of a stored object and of what it links to. */
    public <E extends cr> E c(E object) {
        return copy(object, null);
    }

    /** Deletes every stored object of a class (not the objects they link to). */
    public void c(Class<? extends cr> modelClass) {
        for (cr row : new ArrayList<>(store.rows(modelClass)))
            store.delete(row);
    }

    public interface b {
        void a(bw realm);
    }

    /** The stored objects of one class. */
    public static class Query<E extends cr> {
        private final List<cr> rows;

        Query(List<cr> rows) {
            this.rows = rows;
        }

        /** The first stored object, or null. */
        @SuppressWarnings("unchecked")
        public E o() {
            return rows.isEmpty() ? null : (E) rows.get(0);
        }
    }

    static class Store {
        long version;
        final cv schema = new cv();
        final Map<Class<?>, List<cr>> tables = new LinkedHashMap<>();
        boolean inTransaction;
        int openCount;

        Store(long version) {
            this.version = version;
        }

        List<cr> rows(Class<?> modelClass) {
            return tables.computeIfAbsent(modelClass, k -> new ArrayList<>());
        }

        void requireTransaction() {
            if (!inTransaction)
                throw new IllegalStateException("Cannot write outside of a write transaction.");
        }

        @SuppressWarnings("unchecked")
        <E extends cr> E put(E object) {
            if (object.store == this)
                return object;
            List<cr> rows = rows(object.getClass());
            E row = null;
            Field key = keyField(object.getClass());
            if (key != null) {
                for (cr stored : rows)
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

        void delete(cr row) {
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
    static <E extends cr> E copy(E object, Store store) {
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
        if (value instanceof cr) {
            cr object = (cr) value;
            if (store != null)
                return store.put(object);
            return object.store == null ? null : copy(object, null);
        }
        if (value instanceof ci) {
            ci<Object> list = new ci<>();
            for (Object item : (ci<Object>) value) {
                Object linked = link(item, store);
                if (linked != null || !(item instanceof cr))
                    list.add(linked);
            }
            return list;
        }
        return value;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != cr.class && c != Object.class; c = c.getSuperclass()) {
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
            if (field.isAnnotationPresent(e.class))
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
