/*
 * Wraps a ViewGroup's child iterator as a lazy Sequence; each call to iterator() starts again from
 * the first child.
 */
package app.ui.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

inline fun ViewGroup.children(): Sequence<View> {
    return object : Sequence<View> {
        override fun iterator(): Iterator<View> = this@children.iterator()
    }
}
