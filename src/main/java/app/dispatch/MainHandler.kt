/*
 * Builds the main-thread dispatcher from a main-looper Handler that sends asynchronous messages.
 * createHandler chooses how to make such a Handler for the running API level.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import java.lang.reflect.Method

/**
 * Make a dispatcher using Handler of the main looper
 */
private val mainDispatcher: HandlerDispatcher? = runCatching {
    // runCatching turns any failure while building the handler into a null dispatcher rather than
    // an exception when the file is initialized.
    HandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

fun createHandler(looper: Looper, async: Boolean): Handler {
    val handler: Handler
    // Asynchronous messages are not held back by synchronization barriers posted on the looper.
    if (async) {
        if (Build.VERSION.SDK_INT >= 28) {
            // Handler.createAsync exists from API 28
            val method: Method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            handler = method.invoke(null, looper) as Handler
        } else {
            val constructor: Constructor<Handler>
            try {
                // Hidden constructor that takes an async flag
                constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (ignored: NoSuchMethodException) {
                // Asynchronous messages are not available
                return Handler(looper)
            }
            // The null is the Handler.Callback argument and true is the async flag.
            handler = constructor.newInstance(looper, null, true)
        }
    } else {
        // When async is false, this is a plain synchronous handler on the given looper.
        handler = Handler(looper)
    }
    return handler
}
