package images

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Glide under the name the dialogs call it by: ImageLoader.with(context) is Glide.with(context). */
object ImageLoader {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
