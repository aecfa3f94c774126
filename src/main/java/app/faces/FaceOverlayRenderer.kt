/*
 * Draws a bordered, clickable ConstraintLayout over each detected face in a displayed bitmap. Each
 * overlay is placed by turning the face's bounding box into fractions of the bitmap and scaling
 * those fractions to the container. The renderer records every overlay it adds so clearOverlays
 * can remove them later. Clicks and notifyFaceSelected both report the midpoint between the two
 * eye landmarks to the EffectSelector.
 */
package app.faces

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.EffectSelector
import app.util.ResourceHelper
import com.zalrirel.facie.R
import vision.face.DetectedFace

class FaceOverlayRenderer(
    context: Context,
    val selectionListener: EffectSelector
) {

    private val appContext = context
    /**
     * Holds only the views added by addFaceOverlay. clearOverlays empties it.
     */
    private val overlays = ArrayList<ConstraintLayout>()


    fun addFaceOverlay(
        bitmap: Bitmap,
        face: DetectedFace,
        container: ConstraintLayout
    ) {
        val bounds = face.boundingBox

        // Both landmarks must be present; the force-unwraps below throw if either position is
        // null.
        val leftEye = face.getLandmark(4)
        val rightEye = face.getLandmark(10)

        val leftEyePoint = leftEye?.position
        val rightEyePoint = rightEye?.position

        // The midpoint is in bitmap coordinates. For example, eye x values of 100 and 140 give
        // 120.
        val eyeCenterX = (leftEyePoint?.x!! + rightEyePoint?.x!!) / 2
        val eyeCenterY = (leftEyePoint.y + rightEyePoint.y) / 2

        val eyeCenterArray = floatArrayOf(eyeCenterX, eyeCenterY)

        // A container view for each detected face
        val faceView = ConstraintLayout(appContext)

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels

        Log.d("MESAJLARIM", "Rect Left : " + bounds.left + " Rect Top : " + bounds.top + "  Rect Right : " + bounds.right + " Rect Bottom : " + bounds.bottom)

        val innerMarginPercentForWidth = 0.0f
        // Smaller faces get a larger share of their height as margin. For example, a
        // 300-pixel-tall box in a 1000-pixel bitmap has ratio 0.3, which falls below 0.5 and picks
        // 0.3f, so innerMarginForHeight is 90.
        val innerMarginPercentForHeight = if (bounds.height().toFloat() / bitmap.height < 0.25) 0.4f else if (bounds.height().toFloat() / bitmap.height < 0.5) 0.3f else if (bounds.height().toFloat() / bitmap.height < 0.75) 0.25f else 0.2f

        val innerMarginForWidth: Int = (bounds.height() * innerMarginPercentForWidth).toInt()
        val innerMarginForHeight: Int = (bounds.height() * innerMarginPercentForHeight).toInt()

        Log.d("MESAJLARIM", "Height " + innerMarginForHeight + " Width: " + innerMarginForWidth)

        // Horizontal edges are clamped to the bitmap: left to no less than 0, right to no more
        // than bitmap.width.
        var mLeft = bounds.left - innerMarginForWidth
        mLeft = if(mLeft < 0) 0 else mLeft

        var mRight = bounds.right + innerMarginForWidth

        mRight = if(mRight > bitmap.width) bitmap.width else bounds.right + innerMarginForWidth

        val faceWidthForFaceObj = mRight - mLeft

        var mTop = bounds.top - innerMarginForHeight * 2
        mTop = if(mTop < 0) 0 else bounds.top - innerMarginForHeight

        var mBottom = bounds.bottom + innerMarginForHeight * 0


        mBottom = if(mBottom > bitmap.height) bitmap.height else bounds.bottom + innerMarginForHeight * 0

        val faceHeightForFaceObj = mBottom - mTop

        Log.d("MESAJLARIM", "Face width For Face Obj: " + faceWidthForFaceObj + " Face Height for Face Obj " + faceHeightForFaceObj)


        val startPointXPercent = bounds.left.toFloat() / bitmap.width
        val startPointYPercent = bounds.top.toFloat() / bitmap.height

        val widthPercent = faceWidthForFaceObj.toFloat() / bitmap.width
        val heightPercent = faceHeightForFaceObj.toFloat() / bitmap.height



        Log.d("MESAJLARIM", "Face start point percent : " + startPointXPercent + " Face top percent " + startPointYPercent)
        Log.d("MESAJLARIM", "Face width  percent: " + widthPercent + " Face Height Percent " + heightPercent)

        // Let's make a nice border for this container view
        faceView.background = ResourceHelper.Drawables.get(
            appContext,
            R.drawable.border_bg
        )

        container.addView(faceView)


        //add each face view to an array list so that it can be removed later.
        overlays.add(faceView)

        Log.d("MESAJLARIM", "View Addeddddddd")

        // Set constraints for this face view
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )



        // The overlay width is the box's share of the bitmap width. For example, a 200-pixel-wide
        // box in an 800-pixel bitmap takes 0.25 of the container width. dimensionRatio then
        // derives the height from the box's aspect ratio.
        layoutParams.matchConstraintPercentWidth = bounds.width()
            .toFloat() / bitmap.width
        layoutParams.dimensionRatio = (bounds.width()
            .toFloat() / bounds.height()).toString()

        Log.d("MESAJLARIM", "View width : " + (bounds.width()
            .toFloat() / bitmap.width) + " Dimension Ratio " + bounds.width() / bounds.height())

        layoutParams.leftToLeft = container.id
        layoutParams.topToTop = container.id

        // The box's left fraction is scaled to the container width. A fraction of 0.1 in a
        // 400-pixel container gives a 40-pixel margin.
        layoutParams.marginStart = (startPointXPercent *
                container.width).toInt()

        // Assumes the image fills the container width, so its displayed height is container.width
        // divided by the bitmap's aspect ratio. For example, an 800×1000 bitmap in a
        // 400-pixel-wide container shows 500 pixels tall, and a top fraction of 0.2 gives a
        // 100-pixel margin.
        layoutParams.topMargin = ((container.width / (bitmap.width.toFloat() / bitmap.height)) * startPointYPercent).toInt()

        faceView.layoutParams = layoutParams

        // The click listener receives the eye midpoint computed above, so a tap reports this
        // face's position.
        faceView.setOnClickListener(
            FaceClickListener(
                this,
                container,
                eyeCenterArray
            )
        )

    }


    /**
     * Does the same eye-midpoint calculation as addFaceOverlay, but reports it straight away with
     * null as the second argument instead of waiting for a click.
     */
    fun notifyFaceSelected(face: DetectedFace) {
        val leftEye = face.getLandmark(4)
        val rightEye = face.getLandmark(10)
        val leftEyePoint = leftEye?.position
        val rightEyePoint = rightEye?.position

        val eyeCenterX = (leftEyePoint?.x!! + rightEyePoint?.x!!) / 2
        val eyeCenterY = (leftEyePoint.y + rightEyePoint.y) / 2

        val eyeCenterArray = floatArrayOf(eyeCenterX, eyeCenterY)
        selectionListener.onFaceSelected(eyeCenterArray, null)
    }

    /**
     * The views are removed from the container passed in here, so it should be the container they
     * were added to.
     */
    fun clearOverlays(container: ConstraintLayout) {
        overlays.forEach { view ->
            container.removeView(view)
        }
        overlays.clear()
    }
}
