package app.api

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

/** The photo-blend request: a JSON body posted to the effects server, a JSON answer. */
class PhotoBlendRequest(
    method: Int, url: String, body: JSONObject,
    listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener
) : JsonObjectRequest(method, url, body, listener, errorListener)
