/*
 * An implementer writes only onResult, and the default method forwards every call unchanged, so it
 * can be passed wherever a FragmentResultListener is expected.
 */
package app.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * AndroidX's [FragmentResultListener] under the name the fragment code uses, with [onResult] handed
 * each result that [onFragmentResult] receives.
 */
interface ResultListener : FragmentResultListener {
  fun onResult(requestKey: String, result: Bundle)

  override fun onFragmentResult(requestKey: String, result: Bundle) = onResult(requestKey, result)
}
