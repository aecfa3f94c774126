/*
 * Renders a view off screen into a bitmap of the requested size.
 */
package device

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Draws a share layout into a picture of a given size. */
class ViewRenderer(private val context: Context) {

    /**
     * The view laid out at exactly width x height and drawn into a new bitmap; null for no view. A view on
     * screen is then laid out again at its own size.
     */
    fun renderView(view: View?, width: Int, height: Int): Bitmap? {
        if (view == null) return null
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        // ARGB_8888 uses four bytes per pixel, so 1080 by 1920 takes about 8.3 MB; a zero or
        // negative size makes createBitmap throw IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        view.requestLayout()
        return bitmap
    }
}
