// Stands in for Realm's schema of one class: its field names with their types.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    final String name;
    private final Map<String, String> fields = new LinkedHashMap<>();

    RealmObjectSchema(String name) {
        this.name = name;
    }

    /** Adds a field of a plain type. */
    public RealmObjectSchema addField(String fieldName, Class<?> type, FieldAttribute... attributes) {
        // This stub ignores the attributes, while Realm applies them (index, primary key,
        // required).
        return add(fieldName, type.getSimpleName());
    }

    /** Adds a link to one object of the given class. */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, objectSchema.name);
    }

    /** Adds a list of objects of the given class. */
    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, "List<" + objectSchema.name + ">");
    }

    /** Adds a list of values of a plain type. */
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> type) {
        return add(fieldName, "List<" + type.getSimpleName() + ">");
    }

    /** The field's type as added ("String", "Beauty", "List<Gift>"), or null without the field. */
    public String getFieldType(String fieldName) {
        return fields.get(fieldName);
    }

    private RealmObjectSchema add(String fieldName, String type) {
        if (fields.containsKey(fieldName))
            throw new IllegalArgumentException("Field already exists in '" + name + "': " + fieldName);
        fields.put(fieldName, type);
        return this;
    }
}
