// Stand-in for the Pangle SDK's cache-file helper (not served), under the name app/source/CacheMediaDataSource
// uses: the cache file for a key in the app's cache directory.
package app.ads;

import android.content.Context;

import java.io.File;

public final class CacheFiles {
    public static File fileFor(Context context, String key) {
        return new File(context.getCacheDir(), key);
    }
}
