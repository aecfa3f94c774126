// Stand-in for io.realm.Realm under the obfuscated name the app's code uses (io.realm.q_2): O is
// getInstance, N executeTransaction, M insert, a_2 is Realm.Transaction with f as execute. Realm
// extends it, so a Realm goes wherever the code names q_2.
package io.realm;

public abstract class q_2 {

    public interface a_2 extends Realm.Transaction {
        void f(q_2 realm);

        @Override
        default void execute(Realm realm) {
            f(realm);
        }
    }

    public static Realm O(RealmConfiguration configuration) {
        return Realm.getInstance(configuration);
    }

    public abstract <E extends RealmObject> RealmQuery<E> where(Class<E> clazz);

    public abstract void executeTransaction(Realm.Transaction transaction);

    public abstract void insert(RealmObject object);

    public void N(Realm.Transaction transaction) {
        executeTransaction(transaction);
    }

    public void M(RealmObject object) {
        insert(object);
    }

    /** Data stays in memory for the application's life, so closing an instance releases nothing here. */
    public void close() {
    }
}
