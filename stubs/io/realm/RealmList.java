// Stand-in for io.realm.RealmList (see Realm.java): a list field of a model. Once its owner is in a
// Realm, objects added to it go into that Realm too.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends v_2<E> {

    final List<E> items = new ArrayList<>();
    Realm realm;

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        if (realm != null) {
            realm.manage(element);
        }
        items.add(index, element);
    }

    @Override
    public E set(int index, E element) {
        if (realm != null) {
            realm.manage(element);
        }
        return items.set(index, element);
    }

    @Override
    public E remove(int index) {
        if (realm != null) {
            realm.checkInTransaction();
        }
        return items.remove(index);
    }

    /**
     * On a list that is in no Realm, this stub deletes the elements and fails with
     * IllegalStateException on the first unmanaged one. Realm Java throws
     * UnsupportedOperationException for any unmanaged list.
     */
    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) {
            return false;
        }
        for (E element : new ArrayList<>(items)) {
            ((RealmObject) element).deleteFromRealm();
        }
        return true;
    }
}
