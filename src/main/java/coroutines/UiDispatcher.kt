/*
 * Abstract base for main dispatchers that gives subclasses a protected way to get the library's
 * standard text description.
 */
package coroutines

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * kotlinx.coroutines' [MainCoroutineDispatcher] under the name the handler dispatcher uses, with
 * [toStringInternal] handed on to the real toStringInternalImpl().
 */
abstract class UiDispatcher : MainCoroutineDispatcher() {
    @OptIn(InternalCoroutinesApi::class)
    protected fun toStringInternal(): String? = toStringInternalImpl()
}
