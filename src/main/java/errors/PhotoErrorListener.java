/*
 * Passes the VolleyError from a whole-photo request straight to the listener held by the
 * requester, with no retry or mapping of the error.
 */
package errors;

import api.PhotoRequester;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed whole-photo request goes to the requester's listener. */
public final class PhotoErrorListener implements Response.ErrorListener {
    private final PhotoRequester requester;

    public PhotoErrorListener(PhotoRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requester.listener.onError(error);
    }
}
