/*
 * Wraps one private SharedPreferences file named app_preferences. Reads pass straight through with
 * the caller's default. Each put opens its own editor and calls apply. The alias getters and edit
 * all return this same object. isRated and setRated read and write the single rating flag.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences: one SharedPreferences file. Callers reach its values under several
 * accessor names (getPrefs, getSharedPrefs, sharedPreferences, getPreferences, getStore, edit), all
 * of which are this store; every write is applied at once.
 */
public class AppPreferences {
    /** The "don't offer the rating dialog again" flag, which SaveShareFragment reads. */
    private static final String NOT_SHOW_RATE_AGAIN = "not_show_rate_again";

    /**
     * Android hands back one SharedPreferences object per file name in a process, so separate
     * AppPreferences instances see each other's writes.
     */
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public AppPreferences getPrefs() {
        return this;
    }

    public AppPreferences getSharedPrefs() {
        return this;
    }

    public AppPreferences sharedPreferences() {
        return this;
    }

    public AppPreferences getPreferences() {
        return this;
    }

    public AppPreferences getStore() {
        return this;
    }

    /**
     * No editor is opened and nothing is staged. Each put below applies on its own, so there is no
     * commit step to call.
     */
    public AppPreferences edit() {
        return this;
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Returns defaultValue, which may be null, when the key is missing.
     */
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory values before it returns and writes the file in the
        // background, so a getInt straight after sees the new value.
        prefs.edit().putInt(key, value).apply();
    }

    public void setInt(String key, int value) {
        putInt(key, value);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * This stays false until setRated(true) runs, since false is the default read.
     */
    public boolean isRated() {
        return getBoolean(NOT_SHOW_RATE_AGAIN, false);
    }

    public void setRated(boolean rated) {
        putBoolean(NOT_SHOW_RATE_AGAIN, rated);
    }
}
