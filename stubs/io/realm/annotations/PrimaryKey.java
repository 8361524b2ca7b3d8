// Stands in for Realm's primary key annotation: Realm.copyToRealmOrUpdate(object) updates the
// stored object whose marked field holds the same value instead of storing a second one.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
