// Stand-in for io.realm.RealmObject under the name some of the app's models use (store.StoredObject).
package store;

public abstract class StoredObject extends io.realm.RealmObject {
}
