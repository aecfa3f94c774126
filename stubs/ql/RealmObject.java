// Stand-in for io.realm.RealmObject under the name some of the app's models use (ql.RealmObject).
package ql;

public abstract class RealmObject extends io.realm.RealmObject {
}
