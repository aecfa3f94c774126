package app.dispatch

import coroutines.UiDispatcher

/**
 * Base for dispatchers that run blocks through an Android [android.os.Handler].
 */
sealed class HandlerDispatcher : UiDispatcher()
