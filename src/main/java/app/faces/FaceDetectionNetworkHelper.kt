/*
 * sendFaceToNetwork builds a JSON POST and puts it on the shared RequestManager queue. The answer
 * is routed one of two ways. If it has a server_message, the message goes to showMessage.
 * Otherwise the image and face_id go to onFaceResponse, which stores them and calls the listener.
 * Volley errors go to showError, which restores the face screen and chooses a dialog.
 */
package app.faces

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.listeners.FaceDetectionFragmentToMaintenanceDialog
import app.resources.RequestManager
import callbacks.FaceResponseListener
import callbacks.ImageResultListener
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.Request
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.zalrirel.facie.MainActivityFragments.FaceDetectionFragment
import com.zalrirel.facie.R
import com.zalrirel.facie.RealmDataModels.RecentImageRealmDataModel
import io.realm.Realm
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.Date

/**
 * Sends a picked face to the effects server for the screen that picked it, keeps the recent image
 * it brings back in the screen's Realm (and its picture at filesDir/recent_images/<id>.jpg, where
 * the recent-images list reads it) and hands it to the listener.
 */
class FaceDetectionNetworkHelper(
    val fragment: Fragment,
    val realm: Realm,
    val listener: ImageResultListener
) : FaceResponseListener {
    /**
     * Each sendFaceToNetwork call sets this, and onFaceResponse reads it when an answer arrives,
     * so the flag from the latest upload decides how any later answer is stored.
     */
    private var forMorphEffect = false

    /** Uploads the face with the eye centre the user picked (null: the server finds it). */
    fun sendFaceToNetwork(bitmap: Bitmap, eyeCenter: FloatArray?, forMorphEffect: Boolean) {
        this.forMorphEffect = forMorphEffect
        val context = fragment.requireContext()
        val body = JSONObject()
        body.put("image", BitmapConverter(context).encodeImage(bitmap))
        body.put("action", "align_face")
        // With a null eye centre, org.json's put removes the key, so the request then has no
        // "eyes" field at all.
        body.put("eyes", eyeCenter?.let { JSONArray(it) })
        body.put("signature", RsaKeyUtils.encryptTimestamp())
        body.put("version", "1.7.4")
        body.put("platform", "android")
        // The endpoint comes from a string resource, and the request body is sent as JSON.
        val request = JsonObjectRequest(Request.Method.POST, context.getString(R.string.facie_end_point), body,
            { response ->
                // An answer that comes after the user went back has no screen to go to.
                if (!fragment.isAdded) return@JsonObjectRequest
                // A server_message is checked first, so an answer that has one is never stored,
                // even if it also carries an image.
                if (response.has("server_message")) {
                    val message = response.getJSONObject("server_message")
                    showMessage(message.getString("title"), message.getString("description"))
                } else {
                    onFaceResponse(response.getString("image"), response.getString("face_id"))
                }
            },
            { error -> showError(error) })
        // As the other effect requests: nothing cached, one try with no time limit.
        request.setShouldCache(false)
        request.retryPolicy = DefaultRetryPolicy(0, -1, 1.0f)
        RequestManager.getInstance(context).addToRequestQueue(request)
    }

    override fun onFaceResponse(image: String, faceId: String) {
        // The new id is one more than the highest stored id, and 1 for an empty table. For
        // example, stored ids 3 and 7 give 8.
        val id = (realm.where(RecentImageRealmDataModel::class.java).findAll().maxOfOrNull { it.id } ?: 0) + 1
        val folder = File(fragment.requireContext().filesDir, "recent_images").apply { mkdirs() }
        // The Base64 picture is decoded and re-encoded at JPEG quality 100, so the file is not a
        // byte copy of what the server sent.
        File(folder, "$id.jpg").outputStream().use {
            BitmapConverter(fragment.requireContext()).decodeImage(image).compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        // A face to edit is the newest recent image, which the action screen opened with no argument (home's
        // onViewCreated) shows from effect/initial.jpg.
        if (!forMorphEffect)
            // copyTo creates the effect folder if it is missing, and overwrite=true replaces the
            // previous initial.jpg.
            File(folder, "$id.jpg").copyTo(File(fragment.requireContext().filesDir, "effect/initial.jpg"), true)
        // The file is written before the Realm insert, so a failed write throws before any record
        // is added.
        val model = RecentImageRealmDataModel(id, image, faceId, Date(), forMorphEffect)
        realm.executeTransaction { it.insert(model) }
        listener.onImageResult(EffectMapper().toRecentImagesDM(model))
    }

    override fun showMessage(title: String, description: String) {
        Log.d("MESAJLARIM", "Server message: $title")
        // The face-detection screen shows the server's message in the maintenance dialog.
        val navController = NavHostFragment.findNavController(fragment)
        // At any other destination the message is only logged and no dialog opens.
        if (navController.currentDestination?.id == R.id.faceDetectionFragment)
            navController.navigate(FaceDetectionFragmentToMaintenanceDialog(title, description))
    }

    /**
     * A failed upload gives the face screen back and opens the maintenance (503), connection, time-out or error
     * dialog, as the app's other requests do.
     */
    private fun showError(error: VolleyError) {
        Log.d("VOLLEY_TAG", "Face upload " + error.message)
        // Only a FaceDetectionFragment gets its views restored, and a detached one is skipped
        // because its binding is gone.
        val face = fragment as? FaceDetectionFragment ?: return
        if (!face.isAdded) return
        face.binding.progressBar.visibility = View.GONE
        face.setViewsEnabled(face.binding.root, true)
        val navController = NavHostFragment.findNavController(fragment)
        // The status is null when no HTTP response came back, as with a connection failure.
        val status = error.networkResponse?.statusCode
        if (navController.currentDestination?.id != R.id.faceDetectionFragment) return
        // A 503 wins over the error type. Otherwise a 500, for example, is neither a network nor a
        // time-out error and opens the general error dialog.
        if (status == 503) navController.navigate(FaceDetectionFragmentToMaintenanceDialog(null, null))
        else navController.navigate(when {
            error is NetworkError -> R.id.connectionDialog
            error is TimeoutError || status == 504 -> R.id.timeOutDialog
            else -> R.id.generalErrorDialog
        })
    }
}
