/*
 * Passes every Volley error unchanged to the helper's callbacks, which are read at the moment of
 * the error.
 */
package app.ads.controls

import app.helpers.PhotoBlendHelper
import com.android.volley.Response
import com.android.volley.VolleyError

/** A failed photo-blend request (no connection, time-out, HTTP error). */
class PhotoBlendErrorListener(private val helper: PhotoBlendHelper) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        helper.callbacks.onApiError(error)
    }
}
