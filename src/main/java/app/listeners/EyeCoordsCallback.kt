/*
 * Carries a face on once its eye position is known. Each selection builds a network helper with
 * the fragment's realm and hands it the bitmap and eye coordinates. The reply goes to a
 * FaceArrivedCallback for the same views and index.
 */
package app.listeners

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.widget.ImageView
import callbacks.EffectSelector
import app.faces.FaceDetectionNetworkHelper
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment

class EyeCoordsCallback(private val fragment: SaveShareFragment, private val bitmap: Bitmap,
                        private val views: Array<ImageView?>,
                        private val index: Int
) : EffectSelector {
    override fun onFaceSelected(coords: FloatArray, faceBox: Rect?) {
        Log.d("Süre", "Eyes coords located, Face sent to the server")
        FaceDetectionNetworkHelper(fragment, fragment.realm,
            FaceArrivedCallback(fragment, views, index)
        ).sendFaceToNetwork(bitmap, coords, true)
    }
}
