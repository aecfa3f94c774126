/*
 * Full-screen dialog that loads the photo whose URI arrives in the navigation arguments, shows a
 * downscaled copy and runs face detection on it. The bitmap converter, Realm, network helper,
 * overlay renderer and detection helper are all lazy and created on first use. The network helper,
 * renderer and detection helper each get a callback object wrapping this fragment, and the network
 * helper also shares the fragment's Realm. In onViewCreated the full bitmap is loaded, the
 * downscaled one is displayed, and detection is posted to run after layout. onDestroy closes the
 * Realm only if it was opened.
 */
package com.zalrirel.facie.MainActivityFragments

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.binding.FaceDetectionBinding
import app.faces.BitmapConverter
import app.faces.FaceDetectionHelper
import app.faces.FaceDetectionNetworkHelper
import app.faces.FaceOverlayRenderer
import app.listeners.FaceDetectionFragmentArgs
import viewmodels.RecentImagesViewModel
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers
import io.realm.Realm

class FaceDetectionDialogFragment : DialogFragment() {

    private var _binding: FaceDetectionBinding? = null
    /**
     * Public non-null accessor to _binding; it throws when read before onCreateView or after
     * onDestroyView.
     */
    val binding get() = _binding!!

    val viewModel by activityViewModels<RecentImagesViewModel>()

    private val bitmapProcessor by lazy {
        BitmapConverter(requireContext())
    }

    private val photoUri by lazy {
        FaceDetectionFragmentArgs.fromBundle(requireArguments()).photoUri
    }

    private val realmLazy = lazy { Realm.getInstance(RealmCreatorHelpers.theConfig) }
    val theRealm by realmLazy

    private val networkHelper by lazy {
        FaceDetectionNetworkHelper(this, theRealm, FaceDetectionResultCallback(this))
    }

    private val overlayRenderer: FaceOverlayRenderer by lazy {
        FaceOverlayRenderer(requireContext(), FaceDetectionEyesCallback(this))
    }

    private val faceDetectionHelper: FaceDetectionHelper by lazy {
        FaceDetectionHelper(requireContext(), FaceDetectionCallback(this))
    }

    /**
     * Full-size image decoded from photoUri; tempBitmap holds the downscaled copy that is shown
     * and passed to detection. Both are assigned in onViewCreated, and reading either one earlier
     * throws.
     */
    lateinit var theBitmap: Bitmap

    lateinit var tempBitmap: Bitmap

    companion object{
        const val DEFAULT_VALUE = 0

        /**
         * Extension in the companion gives code that imports it access to the private lazy
         * overlayRenderer, creating it on first call.
         */
        fun FaceDetectionDialogFragment.getOverlayRenderer(): FaceOverlayRenderer {
            return overlayRenderer
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View?{

        _binding = FaceDetectionBinding.inflate(inflater, container, false)

        Log.d("MESAJLARIM", "On Create View")

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (realmLazy.isInitialized()) theRealm.close()
    }

    override fun onStart() {
        super.onStart()
        val dlg: Dialog? = dialog

        // Stretches the dialog window to fill the screen in both directions; nothing happens if
        // there is no dialog or window.
        dlg?.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)

    }

    /**
     * Sets enabled on the view and, when it is a ViewGroup, recursively on every descendant, depth
     * first.
     */
    fun setViewsEnabled( view: View, enabled: Boolean ) {
        view.isEnabled = enabled
        if ( view is ViewGroup ) {
            view.children.forEach { child -> setViewsEnabled( child, enabled ) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar from the shared binding layout is hidden in this dialog.
        binding.homeToolbar.visibility = View.GONE

        theBitmap =
            bitmapProcessor.loadBitmapFromUri(photoUri.toUri())
        tempBitmap = bitmapProcessor.downscaleBitmap(theBitmap)


        Log.d("MESAJLARIM", "What the hell")

        binding.selectionPhoto.setImageBitmap(tempBitmap)

        // Detect once the image view has been laid out
        binding.selectionPhoto.post {
            // Runs from the image view's message queue after the current layout pass, on the same
            // downscaled bitmap that is displayed.
            faceDetectionHelper.detectFaces(tempBitmap)
        }

    }

}
