// Stand-in for Play services' IGmsCallbacks binder interface (no members are called here).
package service.connection;

public interface Callback {
}
