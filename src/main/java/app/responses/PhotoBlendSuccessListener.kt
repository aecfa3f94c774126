/*
 * Turns the effects server's JSON reply to a blend into exactly one call on the helper's
 * callbacks, testing the keys in a fixed order, so a reply carrying both an error and images
 * reports only the error.
 */
package app.responses

import app.helpers.PhotoBlendHelper
import com.android.volley.Response
import org.json.JSONException
import org.json.JSONObject

/** The effects server's answer to a photo blend: an "error" text, else a "server_message", else the "images". */
class PhotoBlendSuccessListener(private val helper: PhotoBlendHelper) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        val callbacks = helper.callbacks
        try {
            when {
                response.has("error") -> callbacks.onEffectError(response.getString("error"))
                response.has("server_message") -> response.getJSONObject("server_message").let {
                    callbacks.onServerMessage(it.getString("title"), it.getString("description"))
                }
                else -> response.getJSONArray("images").let { images ->
                    callbacks.onImageListReady(ArrayList((0 until images.length()).map { images.getString(it) }))
                }
            }
        } catch (e: JSONException) {
            // Also reached when no key matches, since getJSONArray throws for a missing "images",
            // and when server_message lacks its title or description.
            callbacks.onEffectError(e.message ?: "")
        }
    }
}
