// Stand-in for io.realm.RealmMigration under the name the app's migration uses (store.SchemaMigration),
// with migrate(DynamicRealm, long, long) taking the DynamicRealm as store.DynamicStore.
package store;

public interface SchemaMigration extends io.realm.RealmMigration {

    void migrate(DynamicStore realm, long oldVersion, long newVersion);
}
