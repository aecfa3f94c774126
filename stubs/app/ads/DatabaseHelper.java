// Stands in for a library-internal SQLite helper (data-transport's event store) whose update step
// EffectRequestHandler's database form hands on to; nothing in the app reaches that form, so it does nothing.
package app.ads;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseHelper {
    private DatabaseHelper() {
    }

    public static void update(SQLiteDatabase db, String argument) {
    }
}
