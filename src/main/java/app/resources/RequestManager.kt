package app.resources

import android.content.Context
import com.android.volley.d_2
import y3.g_2
import z3.h_2
import z3.p_2

class RequestManager constructor(context: Context) {

    companion object {

        @Volatile
        private var instance: RequestManager? = null

        fun getInstance(context: Context): RequestManager {

            // The volatile read skips the lock once set; the second check inside stops two threads
            // building separate instances.
            return instance ?: synchronized(this) {
                instance ?: RequestManager(context).also { instance = it }
            }
        }
    }

    private val requestQueue: g_2 by lazy {

        p_2.a(context.applicationContext)


    }
    private val imageLoader: h_2 by lazy {
        h_2(requestQueue, RequestCache())
    }

    fun <T> addToRequestQueue(req: d_2<T>) {
        requestQueue.a(req)
    }

}
