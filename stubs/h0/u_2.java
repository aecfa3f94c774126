// Stands in for AndroidX core's ShareCompat.Api16Impl.migrateExtraStreamToClipData (package-private in
// androidx.core.app, so not callable from here), which the share intent builder inlined into
// app.actions.ShareClickListener calls under this obfuscated name.
package h0;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class u_2 {
    private u_2() {
    }

    /** The streams also go into the intent's ClipData, with read permission granted to the receiver. */
    public static void a(Intent intent, ArrayList<Uri> streams) {
        // The HTML text is left null here; the AndroidX helper takes it from the intent's
        // EXTRA_HTML_TEXT.
        ClipData clipData = new ClipData(null, new String[] {intent.getType()},
                new ClipData.Item(intent.getCharSequenceExtra(Intent.EXTRA_TEXT), null, null, streams.get(0)));
        for (int i = 1; i < streams.size(); i++) {
            clipData.addItem(new ClipData.Item(streams.get(i)));
        }
        intent.setClipData(clipData);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
