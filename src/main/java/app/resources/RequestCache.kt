package app.resources

import android.graphics.Bitmap
import android.util.LruCache

class RequestCache : z3.h_2.a_2 {

    /**
     * Capped at 20 entries; least recently used bitmaps are evicted first.
     */
    private val cache = LruCache<String, Bitmap>(20)

}
