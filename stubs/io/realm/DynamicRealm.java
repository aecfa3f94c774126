// Stand-in for io.realm.DynamicRealm: the Realm a migration edits. The in-memory Realm never migrates
// (see RealmMigration.java), so nothing implements it.
package io.realm;

public abstract class DynamicRealm {

    public abstract RealmSchema getSchema();
}
