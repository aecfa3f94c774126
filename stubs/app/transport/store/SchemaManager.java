// Stand-in for Firebase datatransport's SchemaManager (the served transport-runtime keeps it
// package-private): the SQLite helper of the event store, with its migration step type. Only the
// constructor and the Migration type are used here; it creates no schema of its own.
package app.transport.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SchemaManager extends SQLiteOpenHelper {
    public SchemaManager(Context context, String databaseName, int schemaVersion) {
        super(context, databaseName, null, schemaVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty here, so no migration runs; datatransport's SchemaManager applies its migrations from
     * old version to new.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** One schema migration step. */
    public interface Migration {
        void migrate(SQLiteDatabase db);
    }
}
