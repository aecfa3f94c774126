/*
 * Wraps the default Firebase app and its application context so callers can reach both and check
 * that the app is still usable.
 */
package core;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The default FirebaseApp under the name Firebase Performance Monitoring's cache code uses, handing on
 * to the real one: getInstance() throws IllegalStateException while Firebase is not initialised, and
 * checkNotDeleted() throws once the app was deleted.
 */
public final class AppInstance {
    public final FirebaseApp app;
    public final Context applicationContext;

    private AppInstance(FirebaseApp app) {
        this.app = app;
        this.applicationContext = app.getApplicationContext();
    }

    public static AppInstance getInstance() {
        // No instance is cached: each call looks up the default app again and builds a fresh
        // wrapper around it.
        return new AppInstance(FirebaseApp.getInstance());
    }

    public void checkNotDeleted() {
        // FirebaseApp's public getters run its own deleted check.
        app.getName();
    }
}
