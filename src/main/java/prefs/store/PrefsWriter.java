/*
 * Writes float, long and string values into shared preferences that are loaded in the background.
 * Each put checks prefs, and when it is unset calls initPrefs, which queues a PrefsLoadTask on the
 * executor with the application context. If prefs is still null right after, the put returns false
 * and the value is not written. True means the edit went through apply(), which writes to disk
 * asynchronously.
 */
package prefs.store;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppInstance;
import loaders.PrefsLoadTask;
import logging.Logger;

import java.util.concurrent.ExecutorService;

public class PrefsWriter {
    public final ExecutorService executor;
    /**
     * Volatile, so an assignment made on another thread is seen by the unsynchronized checks in
     * the put methods.
     */
    public volatile SharedPreferences prefs;
    public static final Logger logger = Logger.getInstance();
    public static PrefsWriter instance;

    public PrefsWriter(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Yields null when AppInstance.getInstance throws IllegalStateException, and initPrefs then
     * queues nothing.
     */
    public final Context getContext() {
        try {
            AppInstance.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }

        AppInstance firebaseApp = AppInstance.getInstance();
        firebaseApp.checkNotDeleted();

        return firebaseApp.applicationContext;
    }

    public synchronized void initPrefs(final Context context) {
        if (prefs != null || context == null) {
            return;
        }

        // Preferences are loaded asynchronously; writes fail until they are available.
        this.executor.execute(new PrefsLoadTask(this, context));
    }


    public boolean putFloat(String key, float value) {
        if (prefs == null) {
            initPrefs(getContext());
            if (prefs == null) {
                return false;
            }
        }

        prefs.edit().putFloat(key, value).apply();
        return true;
    }

    public boolean putLong(String key, long value) {
        if (prefs == null) {
            initPrefs(getContext());
            if (prefs == null) {
                return false;
            }
        }

        prefs.edit().putLong(key, value).apply();
        return true;
    }

    public boolean putString(String key, String value) {
        if (prefs == null) {
            initPrefs(getContext());
            if (prefs == null) {
                return false;
            }
        }

        // A null value removes the key
        if (value == null) {
            prefs.edit().remove(key).apply();
            return true;
        }

        prefs.edit().putString(key, value).apply();
        return true;
    }
}
