package app.callbacks

import com.android.volley.VolleyError

/** What the effects server answered to a photo-blend request (the quatro layout's replace buttons). */
interface SaveShareCallbacks {
    /** The server answered with an error text instead of images. */
    fun onEffectError(message: String)

    /** The request failed: no connection, time-out or an HTTP error. */
    fun onApiError(error: VolleyError)

    /** The server answered with a message to show (maintenance). */
    fun onServerMessage(title: String, message: String)

    /** The result images (base64). */
    fun onImageListReady(list: ArrayList<String>)
}
