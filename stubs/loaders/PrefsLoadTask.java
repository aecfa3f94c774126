// Stand-in for Firebase Performance Monitoring's DeviceCacheManager preference-loading task (the artifact
// is not served here): it opens the library's own shared preferences and hands them to the writer.
package loaders;

import android.content.Context;

import prefs.store.PrefsWriter;

public final class PrefsLoadTask implements Runnable {
    public final PrefsWriter writer;
    public final Context context;

    public PrefsLoadTask(PrefsWriter writer, Context context) {
        this.writer = writer;
        this.context = context;
    }

    @Override
    public void run() {
        writer.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
    }
}
