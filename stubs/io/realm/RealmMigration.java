// Stand-in for io.realm.RealmMigration (see Realm.java). The in-memory Realm starts empty at the
// configured schema version and never migrates, so the hook is only a type here (the app's migration
// implements it).
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
