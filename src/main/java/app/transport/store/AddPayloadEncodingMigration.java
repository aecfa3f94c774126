package app.transport.store;

import android.database.sqlite.SQLiteDatabase;

/** Schema migration that adds the payload encoding column to the events table. */
public final class AddPayloadEncodingMigration implements SchemaManager.Migration {
    public static final AddPayloadEncodingMigration INSTANCE;

    @Override
    public final void migrate(SQLiteDatabase sQLiteDatabase) {
        // Existing rows read NULL in the new column; a second run fails because SQLite rejects a
        // duplicate column name.
        sQLiteDatabase.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }

    static {
        INSTANCE = new AddPayloadEncodingMigration();
    }
}
