// Stand-in for AndroidX core's internal ShareCompat step (no public twin) that copies an intent's
// stream URIs into its ClipData with read permission, as ShareCompat.IntentBuilder does.
package h0;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class u_2 {
    private u_2() {
    }

    public static void a(Intent intent, ArrayList<Uri> uris) {
        if (uris.isEmpty()) {
            return;
        }
        ClipData clip = new ClipData(null, new String[]{intent.getType()}, new ClipData.Item(uris.get(0)));
        for (int i = 1; i < uris.size(); i++) {
            clip.addItem(new ClipData.Item(uris.get(i)));
        }
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
