// Stands in for Realm's schema of a store: its classes by name, each with its fields.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class cv {
    private final Map<String, ct> classes = new LinkedHashMap<>();

    /** The class of that name, or null when the schema has none. */
    public ct a(String className) {
        return classes.get(className);
    }

    /** Adds a class without fields. */
    public ct b(String className) {
        if (classes.containsKey(className))
            throw new IllegalArgumentException("Class already exists: " + className);
        ct objectSchema = new ct(className);
        classes.put(className, objectSchema);
        return objectSchema;
    }
}
