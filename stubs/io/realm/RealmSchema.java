// Stand-in for io.realm.RealmSchema, the schema a migration edits (see RealmMigration.java: the
// in-memory Realm never migrates, so nothing implements it).
package io.realm;

public abstract class RealmSchema {

    public abstract RealmObjectSchema get(String className);
}
