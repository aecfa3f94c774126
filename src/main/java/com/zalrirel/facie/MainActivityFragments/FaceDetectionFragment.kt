/*
 * Non-dialog form of the face detection screen. It reads a photo URI and a forMorphEffect flag
 * from the navigation arguments, then loads and downscales the photo and shows it. Face detection
 * is posted to run once the image view is laid out. Its helpers are lazy and mostly public or
 * internal, and each is created with a callback object wrapping this fragment. The network helper
 * shares the fragment's Realm, which onDestroy closes only if it was opened. The add and settings
 * buttons get listeners built around this fragment.
 */
package com.zalrirel.facie.MainActivityFragments

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.actions.ClickActionListener
import app.actions.ShareClickListener
import app.binding.FaceDetectionBinding
import app.faces.BitmapConverter
import app.faces.FaceDetectionHelper
import app.faces.FaceDetectionNetworkHelper
import app.faces.FaceOverlayRenderer
import app.listeners.FaceDetectionFragmentArgs
import viewmodels.RecentImagesViewModel
import com.zalrirel.facie.RealmDataModels.RealmCreatorHelpers
import io.realm.Realm

class FaceDetectionFragment : Fragment() {

    private var _binding: FaceDetectionBinding? = null
    /**
     * Non-null accessor to _binding; it throws when read before onCreateView or after
     * onDestroyView.
     */
    val binding get() = _binding!!

    val viewModel by activityViewModels<RecentImagesViewModel>()

    companion object{
        const val DEFAULT_VALUE = 0

        // Extension in the companion gives code that imports it access to the lazy
        // overlayRenderer, creating it on first call.
        fun FaceDetectionFragment.getOverlayRenderer(): FaceOverlayRenderer{
            return overlayRenderer
        }

    }

    internal val bitmapProcessor by lazy {
        BitmapConverter(requireContext())
    }

    /**
     * Read from the arguments only on first access; requireArguments throws if the fragment has no
     * arguments.
     */
    val forMorphEffect by lazy {
        FaceDetectionFragmentArgs.fromBundle(requireArguments()).forMorphEffect
    }

    private val photoUri by lazy {
        FaceDetectionFragmentArgs.fromBundle(requireArguments()).photoUri
    }

    /**
     * The Lazy itself is kept so onDestroy can test isInitialized and not open a Realm just to
     * close it.
     */
    private val realmLazy = lazy { Realm.getInstance(RealmCreatorHelpers.theConfig) }
    val theRealm by realmLazy

    val networkHelper by lazy {
        FaceDetectionNetworkHelper(this, theRealm, FaceDetectionNavigationCallback(this))
    }

    val overlayRenderer: FaceOverlayRenderer by lazy {
        FaceOverlayRenderer(requireContext(), FaceFragmentEyesCallback(this))
    }

    val faceDetectionHelper: FaceDetectionHelper by lazy {
        FaceDetectionHelper(requireContext(), FaceDetectionFragmentListener(this))
    }

    lateinit var theBitmap: Bitmap

    internal lateinit var tempBitmap: Bitmap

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

    /**
     * Sets enabled on the view and, when it is a ViewGroup, recursively on every descendant.
     */
    fun setViewsEnabled( view: View, enabled: Boolean ) {
        view.isEnabled = enabled
        if ( view is ViewGroup ) {
            view.children.forEach { child -> setViewsEnabled( child, enabled ) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These two assignments must run before anything reads theBitmap or tempBitmap, because
        // both lateinit fields throw until they are set.
        theBitmap = getBitmapProcessor().loadBitmapFromUri(photoUri.toUri())
        tempBitmap = getBitmapProcessor().downscaleBitmap(theBitmap)

        binding.addButton.setOnClickListener ( ShareClickListener(this) )
        binding.settingsButton.setOnClickListener ( ClickActionListener(this) )



        Log.d("MESAJLARIM", "What the hell")

        binding.selectionPhoto.setImageBitmap(getTempBitmap())

        // Detect once the image view has been laid out
        binding.selectionPhoto.post {
             // Runs from the view's message queue after layout, on the same downscaled bitmap that
             // is displayed.
             faceDetectionHelper.detectFaces(getTempBitmap())
        }

    }

    /**
     * Accessor for the lateinit bitmap; only valid after onViewCreated has run.
     */
    fun getTempBitmap(): Bitmap {
        return tempBitmap
    }

    fun getBitmapProcessor(): BitmapConverter {
        return bitmapProcessor
    }

}
