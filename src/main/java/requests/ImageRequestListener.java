/*
 * One callback, carrying the VolleyError of a failed upload; no success callback is declared.
 */
package requests;

import com.android.volley.VolleyError;

/** Told that a face upload failed (no connection, time-out or an HTTP error): player.CallbackAdapter's error branch. */
public interface ImageRequestListener {
    void onFailure(VolleyError error);
}
