// Stand-in for io.realm.RealmObject (see Realm.java): the base of the Realm models.
package io.realm;

public abstract class RealmObject {

    Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.delete(this);
    }
}
