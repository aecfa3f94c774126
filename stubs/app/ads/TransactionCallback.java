// Stands in for a library-internal database callback (an R8-merged lambda of a data-transport SQLite store) that
// EffectRequestHandler's database form implements; nothing in the app calls it.
package app.ads;

public interface TransactionCallback {
    Object onTransaction(Object db);
}
