package zo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' Dispatchers under its obfuscated name: b = Dispatchers.IO (SaveShareFragment). */
object g0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
