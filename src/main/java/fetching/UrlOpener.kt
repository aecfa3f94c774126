/*
 * Fetches the effects list as JSON with Volley and turns it into SubEffects for the listener, or
 * reports maintenance or an error instead. load queues a GET, and onResponse then either reports
 * the server message or builds the list entry by entry. Exactly one listener method is called per
 * completed request.
 */
package fetching

import android.content.Context
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.NoCache
import com.zalrirel.facie.DataModels.SubEffects
import listeners.DataFetchListener
import nk.EffectType
import org.json.JSONException
import org.json.JSONObject

/**
 * Downloads the effects list: {"effects": [{model_name, lang, effect_type, tags, icon_url, icon_dual_url,
 * is_premium, requires_face_selection, order}, ...]}, or {"server_message": {title, description}} while
 * the server is down for maintenance. lang (names by language code) and tags (a list) are kept as JSON
 * text, as SubEffects holds them.
 */
class UrlOpener(context: Context, private val listener: DataFetchListener) {

    // Each start asks the server again rather than reading an earlier answer, so nothing is cached.
    private val requestQueue: RequestQueue by lazy {
        // The queue is built on the first load and started at once; it has no cache and uses
        // HttpURLConnection.
        RequestQueue(NoCache(), BasicNetwork(HurlStack())).also { it.start() }
    }

    fun load(url: String) {
        // A null body makes this a plain GET; Volley delivers both callbacks on the main thread.
        val request = JsonObjectRequest(Request.Method.GET, url, null,
            { response -> onResponse(response) },
            { error -> listener.onFetchError(error) })
        requestQueue.add(request)
    }

    private fun onResponse(response: JSONObject) {
        val list = ArrayList<SubEffects>()
        try {
            // The maintenance check comes first, so a response carrying both server_message and
            // effects reports only maintenance.
            if (response.has("server_message")) {
                val message = response.getJSONObject("server_message")
                listener.onMaintenance(message.getString("title"), message.getString("description"))
                return
            }
            val effects = response.getJSONArray("effects")
            for (i in 0 until effects.length()) {
                list.add(toSubEffects(effects.getJSONObject(i)))
            }
        } catch (e: JSONException) {
            // Any missing or mistyped field, in any entry, discards the whole list and reports a
            // ParseError instead.
            listener.onFetchError(ParseError(e))
            return
        }
        listener.onSubEffectsFetched(list)
    }

    private fun toSubEffects(effect: JSONObject): SubEffects {
        // effect_type must equal an EffectType constant name exactly, since valueOf is
        // case-sensitive.
        return SubEffects(
            modelName = effect.getString("model_name"),
            lang = effect.getJSONObject("lang").toString(),
            effectType = EffectType.valueOf(effect.getString("effect_type")),
            tags = effect.getJSONArray("tags").toString(),
            iconUrl = effect.getString("icon_url"),
            iconDualUrl = effect.getString("icon_dual_url"),
            isPremium = effect.getBoolean("is_premium"),
            requires_face_selection = effect.getBoolean("requires_face_selection"),
            order = effect.getInt("order")
        )
    }
}
