// Stand-in for io.realm.FieldAttribute (see Realm.java and RealmMigration.java).
package io.realm;

public enum FieldAttribute {
    REQUIRED
}
