// Stand-in for io.realm.RealmResults (see Realm.java): the objects a query found, in its order.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final List<E> found;

    RealmResults(List<E> found) {
        // The list is fixed when the query runs, unlike Realm's live-updating results.
        this.found = found;
    }

    @Override
    public E get(int index) {
        return found.get(index);
    }

    @Override
    public int size() {
        return found.size();
    }

    public E last() {
        if (found.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return found.get(found.size() - 1);
    }
}
