/*
 * Builds and sends a photo blend POST request when an effect is chosen on the save-and-share
 * screen. The face id from preferences, the effect name from the bundle and a signature go into a
 * JSON body. The success and error listeners share one PhotoBlendHelper, whose SaveShareCallback
 * later updates the fragment. After the request is queued, the progress bar is shown and the
 * fragment's views are disabled until a callback turns them back on.
 */
package app.listeners

import android.util.Log
import android.view.View
import app.binding.QuatroBinding
import app.faces.RsaKeyUtils
import app.helpers.PhotoBlendHelper
import app.resources.RequestManager as VolleySingleton
import com.android.volley.DefaultRetryPolicy
import com.zalrirel.facie.MainActivityFragments.SaveShareFragmentNew
import org.json.JSONObject

class PhotoBlendRequestListener(val fragment: SaveShareFragmentNew, val view: View, val itemBinding: QuatroBinding, val imageViews: ArrayList<View>) : Function2<String, android.os.Bundle, Unit> {
    override fun invoke(key: String, bundle: android.os.Bundle) {

        val photoBlendHelper = PhotoBlendHelper(fragment.requireActivity(), SaveShareCallback(fragment, view, itemBinding, imageViews))

        val faceID = fragment.appPreferences
            .preferences
            .getString("effective_face_id", "")!!

        // Throws if the result bundle has no chosenEffect string.
        val modelName: String = bundle.getString("chosenEffect")!!

        val theUrl = (photoBlendHelper.activity as android.app.Activity).getString(com.zalrirel.facie.R.string.facie_end_point)

        // LinkedHashMap keeps the fields in insertion order.
        val myMap: MutableMap<String, Any?> = LinkedHashMap()
        myMap["action"] = "photo_blend"
        myMap["face_id"] = faceID
        myMap["source_model_name"] = modelName
        myMap["steps"] = 3
        myMap["signature"] = RsaKeyUtils.encryptTimestamp()
        myMap["version"] = "1.7.4"
        myMap["platform"] = "android"
        val jsonObject = JSONObject(myMap as Map<String, Object>)

        android.util.Log.d("MESAJLARIM", "The Request  $jsonObject")

        val photoBlendRequest = app.api.PhotoBlendRequest(com.android.volley.Request.Method.POST,
            theUrl,
            jsonObject,
            app.responses.PhotoBlendSuccessListener(photoBlendHelper),
            app.ads.controls.PhotoBlendErrorListener(photoBlendHelper)
        )
        // Caching is turned off, so every chosen effect goes to the endpoint.
        photoBlendRequest.setShouldCache(false)
        photoBlendRequest.setRetryPolicy(DefaultRetryPolicy(0,  -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        VolleySingleton.getInstance(photoBlendHelper.activity as android.app.Activity).addToRequestQueue(photoBlendRequest)

        // These run right after queueing, before any response is delivered. Every
        // SaveShareCallback path except a detached fragment undoes them.
        fragment.binding.progressBar.visibility = View.VISIBLE
        fragment.setViewTreeEnabled(fragment.binding.root, false)
        Log.d("MESAJLARIM", "Request Code is ${bundle.getString("chosenEffect")}")
    }
}
