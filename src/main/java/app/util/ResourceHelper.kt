/*
 * Drawables.get passes straight to ContextCompat.getDrawable, which applies the context's theme
 * and returns a nullable Drawable.
 */
package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** AndroidX's ContextCompat resource lookups under the names FaceOverlayRenderer calls. */
object ResourceHelper {
    object Drawables {
        fun get(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
    }
}
