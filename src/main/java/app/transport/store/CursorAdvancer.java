/*
 * Provides two singleton callbacks whose apply steps a Cursor one row forward and reports whether
 * a row was reached; they also supply extractor arrays.
 */
package app.transport.store;

import android.database.Cursor;
import android.net.Uri;

import format.PathFormatter;

import java.util.Map;

/** Advances a cursor by one row; also supplies a single extractor. */
public final class CursorAdvancer implements SqlEventStore.Function, y9.l_2 {
    public static final CursorAdvancer INSTANCE;
    public static final CursorAdvancer INSTANCE_ALT;

    static {
        INSTANCE = new CursorAdvancer(0);
        INSTANCE_ALT = new CursorAdvancer(1);
    }

    @Override
    public y9.h_2[] b() {
        return new y9.h_2[]{new ia.f_2(0)};
    }

    public CursorAdvancer(int kind) {
    }

    /**
     * Returns a Boolean that turns false once the cursor moves past its last row, so callers can
     * loop until it does.
     */
    @Override
    public Object apply(Object obj) {
        return ((Cursor) obj).moveToNext();
    }

    @Override
    public y9.h_2[] d(Uri uri, Map map) {
        return PathFormatter.createExtractors(this, uri, map);
    }
}
