package context

/** Kotlin's CoroutineContext under the name the handler dispatcher uses. */
typealias ExecutionContext = kotlin.coroutines.CoroutineContext
