// Stands in for Realm's field attributes; the migration passes none.
package io.realm;

/**
 * Realm's attributes (INDEXED, PRIMARY_KEY, REQUIRED) are absent from this stub.
 */
public enum FieldAttribute {
}
