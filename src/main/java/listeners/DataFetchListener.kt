/*
 * The three callbacks each carry one outcome of the effects-list download. The parsed list arrives
 * as a mutable ArrayList of SubEffects.
 */
package listeners

import com.android.volley.VolleyError
import com.zalrirel.facie.DataModels.SubEffects

/**
 * Told how the download of the effects list ended: the effects read from it, a message the server
 * sends instead of them, or the request's failure.
 */
interface DataFetchListener {
    fun onFetchError(error: VolleyError)

    fun onSubEffectsFetched(list: ArrayList<SubEffects>)

    fun onMaintenance(title: String, description: String)
}
