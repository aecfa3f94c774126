package api;

import android.app.Activity;

import listeners.PhotoRequestListener;

/** Holds the screen and the listener of PhotoSelectionFragment's whole-photo request for its answer listeners. */
public final class PhotoRequester {
    public final Activity activity;
    public final PhotoRequestListener listener;

    public PhotoRequester(Activity activity, PhotoRequestListener listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
