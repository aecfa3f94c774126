/*
 * The overlays are cleared before the listener runs, and the listener gets this same eye array,
 * not a copy, with null as its second argument.
 */
package app.faces

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A tap on a face's box: the boxes go, and the renderer's listener gets that face's eye midpoint.
 */
class FaceClickListener(
    private val renderer: FaceOverlayRenderer,
    private val container: ConstraintLayout,
    private val eyeCenter: FloatArray
) : View.OnClickListener {
    override fun onClick(view: View) {
        renderer.clearOverlays(container)
        renderer.selectionListener.onFaceSelected(eyeCenter, null)
    }
}
