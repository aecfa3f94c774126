/*
 * Dispatcher that posts blocks to a given Android Handler, with an immediate variant that skips
 * posting when the caller is already on that handler's looper.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import context.ExecutionContext

class HandlerContext(
    val handler: Handler,
    val name: String?,
    val invokeImmediately: Boolean
) : HandlerDispatcher() {
    @Volatile
    private var _immediate: HandlerContext? = if (invokeImmediately) this else null

    /**
     * A plain instance builds and caches an immediate twin over the same handler and name; an
     * immediate instance returns itself.
     */
    override val immediate: HandlerContext =
        _immediate ?: HandlerContext(handler, name, true).also { _immediate = it }

    override fun isDispatchNeeded(context: ExecutionContext): Boolean {
        // Posting is skipped only for the immediate variant when the current thread's looper is
        // the handler's own.
        return !invokeImmediately || Looper.myLooper() != handler.looper
    }

    override fun dispatch(context: ExecutionContext, block: Runnable) {
        handler.post(block)
    }

    override fun equals(other: Any?): Boolean {
        // Only the handler's identity counts, so the plain and immediate variants over one handler
        // are equal, and hashCode follows the same identity.
        return other is HandlerContext && other.handler === handler
    }

    override fun hashCode(): Int {
        return System.identityHashCode(handler)
    }

    override fun toString(): String = toStringInternal() ?: (name ?: handler.toString()).let {
        if (invokeImmediately) "$it.immediate" else it
    }
}
