/*
 * Reacts to face detection on a bitmap for the sub-effect screen, and picks a path by how many
 * faces were found. With no face, the screen is reset so the user can try again. With one face,
 * the face goes to an overlay renderer, and that renderer's selection callback uploads the bitmap.
 * With several faces, a result listener is registered and the face detection screen is opened; the
 * face picked there drives the request. Both face paths store the returned faceId on the fragment
 * and then send an effect request for it.
 */
package com.zalrirel.facie.MainActivityFragments

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.zalrirel.facie.DataModels.RecentImagesDataModel
import com.zalrirel.facie.DataModels.SubEffects
import com.zalrirel.facie.R
import vision.face.DetectedFace
import app.faces.FaceDetectionNetworkHelper
import app.faces.FaceOverlayRenderer
import callbacks.EffectSelector
import callbacks.FaceDetectionListener
import callbacks.ImageResultListener
import service.connection.EffectRequestHandler

/**
 * The bundle is read only in the several-face path, for the photo URI. The bitmap is what the
 * one-face path uploads, and effects goes into every effect request.
 */
class FaceDetectionResultHandler(
    private val fragment: SubEffectActionFragment,
    private val bundle: Bundle,
    private val bitmap: Bitmap,
    private val effects: SubEffects
) : FaceDetectionListener {

    override fun onFacesDetected(faces: List<DetectedFace>) {
        when {
            // Hides progress and re-enables the view tree, the same reset that onFailure performs.
            faces.isEmpty() -> {
                Toast.makeText(fragment.requireContext(), "No face detected", Toast.LENGTH_SHORT)
                    .show()
                fragment.binding.progressIndicator.visibility = View.GONE
                fragment.setViewTreeEnabled(fragment.binding.root, true)
            }
            faces.size == 1 -> {
                Toast.makeText(fragment.requireContext(), "one face detected processing", Toast.LENGTH_SHORT).show()
                // The renderer gets faces[0] and an EffectSelector. The upload and the effect
                // request run only inside that selector's onFaceSelected.
                FaceOverlayRenderer(fragment.requireContext(), object : EffectSelector {
                    override fun onFaceSelected(eyesPointArray: FloatArray?, rect: Rect?) {
                        Toast.makeText(fragment.requireContext(), "Face Sent to the network", Toast.LENGTH_SHORT).show()

                        val onFaceArrived = object : ImageResultListener {
                            override fun onImageResult(recentImagesDataModel: RecentImagesDataModel) {
                                fragment.faceId = recentImagesDataModel.faceId
                                Toast.makeText(fragment.requireContext(), "Face Arrived Back", Toast.LENGTH_SHORT).show()
                                // The returned faceId is stored on the fragment and also passed
                                // straight in, together with the fragment's recentImage and the
                                // constructor's effects.
                                EffectRequestHandler(fragment.requireActivity(), fragment)
                                    .sendEffectRequest(
                                        fragment.recentImage,
                                        effects,
                                        recentImagesDataModel.faceId
                                    )
                            }
                        }
                        // The marked eye points eyesPointArray travel with the bitmap. The result comes back
                        // through onFaceArrived above.
                        FaceDetectionNetworkHelper(fragment, fragment.theRealm, onFaceArrived).sendFaceToNetwork(bitmap, eyesPointArray, true)
                    }
                }).notifyFaceSelected(faces[0])

                // Progress is shown once the face has been handed to the renderer.
                fragment.binding.progressIndicator.visibility = View.VISIBLE
            }
            else -> {
                // Several faces: wait for the one the user picks on the face detection screen.
                fragment.setFragmentResultListener("face_detection_request") { _, modelBundle ->
                    fragment.refreshPreviewImage()
                    // Every result refreshes the preview, but only a bundle that carries a
                    // "recent_image" parcelable sends an effect request. That parcelable must be a
                    // RecentImagesDataModel, or the cast throws ClassCastException.
                    if (modelBundle.getParcelable<Parcelable>("recent_image") != null) {
                        Log.d(
                            "MESAJLARIM",
                            "Current Destination " + fragment.findNavController().currentDestination
                        )
                        val recentImagesDataModel =
                            modelBundle.getParcelable<Parcelable>("recent_image")!! as RecentImagesDataModel
                        fragment.binding.progressIndicator.visibility = View.VISIBLE
                        fragment.faceId = recentImagesDataModel.faceId
                        EffectRequestHandler(fragment.requireActivity(), fragment)
                            .sendEffectRequest(
                                fragment.recentImage,
                                effects,
                                fragment.faceId
                            )
                    }
                }
                Log.d(
                    "MESAJLARIM",
                    "Where are we " + fragment.findNavController().currentDestination
                )
                // The incoming bundle must carry "thePhotoUri", or !! throws NullPointerException
                // before any navigation. forMorphEffect is always true on this path.
                val args = mapOf(
                    "photoUri" to bundle.getString("thePhotoUri")!!,
                    "forMorphEffect" to true
                )
                // Navigates only while the sub-effect screen is still the current destination,
                // because the action starts there. If it is not, the listener stays registered but
                // nothing opens.
                if (fragment.findNavController().currentDestination?.id == R.id.subEffectActionFragment) {
                    val navController: NavController = fragment.findNavController()
                    val navArgs = Bundle()
                    if (args.containsKey("photoUri")) {
                        navArgs.putString("photoUri", args["photoUri"] as String)
                    }
                    if (args.containsKey("forMorphEffect")) {
                        navArgs.putBoolean("forMorphEffect", args["forMorphEffect"] as Boolean)
                    } else {
                        navArgs.putBoolean("forMorphEffect", false)
                    }
                    navController.navigate(R.id.action_subEffectActionFragment_to_faceDetectionFragment, navArgs)
                }
            }
        }
    }

    /**
     * Resets the screen as in the no-face case, then shows a short message and logs the exception
     * message.
     */
    override fun onFailure(e: Exception) {
        fragment.binding.progressIndicator.visibility = View.GONE
        fragment.setViewTreeEnabled(fragment.binding.root, true)
        Toast.makeText(fragment.requireContext(), "Face Detection Faile", Toast.LENGTH_SHORT).show()
        Log.d("MESAJLARIM", "Face Detection Failed " + e.message)
    }
}
