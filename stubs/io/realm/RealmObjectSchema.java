// Stand-in for io.realm.RealmObjectSchema, one class of the schema a migration edits (see
// RealmMigration.java: the in-memory Realm never migrates, so nothing implements it).
package io.realm;

public abstract class RealmObjectSchema {

    public abstract RealmObjectSchema removeField(String fieldName);

    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes);
}
