/*
 * Supplies a new, empty map from Int keys to Bitmaps per call.
 */
package com.zalrirel.facie.MainActivityFragments

import android.graphics.Bitmap

object HashMapProvider : Function0<HashMap<Int, Bitmap>> {
    override fun invoke(): HashMap<Int, Bitmap> = HashMap()
}
