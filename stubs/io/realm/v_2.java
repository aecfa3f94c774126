// Stand-in for io.realm.RealmList under the obfuscated name the app's code uses (io.realm.v_2): l() is
// deleteAllFromRealm. RealmList extends it, so a RealmList goes wherever the code names v_2.
package io.realm;

import java.util.AbstractList;

public abstract class v_2<E> extends AbstractList<E> {

    public abstract boolean deleteAllFromRealm();

    public void l() {
        deleteAllFromRealm();
    }
}
