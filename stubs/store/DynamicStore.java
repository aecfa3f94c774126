// Stand-in for io.realm.DynamicRealm under the name the app's migration uses (store.DynamicStore): the
// Realm a migration edits. The in-memory Realm never migrates (see io/realm/RealmMigration.java), so
// nothing implements it.
package store;

import io.realm.RealmSchema;

public abstract class DynamicStore {

    public abstract RealmSchema getSchema();
}
