/*
 * In-memory Volley image cache keyed by URL, holding at most 20 bitmaps and evicting the least
 * recently used beyond that.
 */
package app.resources

import android.graphics.Bitmap
import android.util.LruCache
import com.android.volley.toolbox.ImageLoader

class RequestCache : ImageLoader.ImageCache {

    private val cache = LruCache<String, Bitmap>(20)

    override fun getBitmap(url: String): Bitmap? = cache.get(url)

    override fun putBitmap(url: String, bitmap: Bitmap) {
        cache.put(url, bitmap)
    }

}
