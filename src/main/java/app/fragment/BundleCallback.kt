package app.fragment

import android.os.Bundle

/**
 * [ResultListener] that delegates to a passed in callback.
 */
class BundleCallback(
  val callback: (requestKey: String, result: Bundle) -> Unit
) : ResultListener {
  /**
   * Forwards every result to the callback, passing both arguments unchanged.
   */
  override fun onResult(requestKey: String, result: Bundle) =
    callback(requestKey, result)
}
