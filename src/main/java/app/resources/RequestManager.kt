/*
 * Process-wide singleton holding one lazily created Volley request queue; getInstance uses
 * double-checked locking on a volatile field so concurrent callers share one instance.
 */
package app.resources

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.Volley

class RequestManager constructor(context: Context) {

    companion object {

        @Volatile
        private var instance: RequestManager? = null

        fun getInstance(context: Context): RequestManager {

            return instance ?: synchronized(this) {
                instance ?: RequestManager(context).also { instance = it }
            }
        }
    }

    private val requestQueue: RequestQueue by lazy {

        // The queue is built from the application context rather than the caller's, so it can
        // outlive any single screen.
        Volley.newRequestQueue(context.applicationContext)


    }
    private val imageLoader: ImageLoader by lazy {
        ImageLoader(requestQueue, RequestCache())
    }

    fun <T> addToRequestQueue(req: Request<T>) {
        requestQueue.add(req)
    }

}
