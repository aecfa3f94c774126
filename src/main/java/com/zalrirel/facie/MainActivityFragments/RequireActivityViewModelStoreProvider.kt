/*
 * Returns the host activity's ViewModelStore when invoked, so its ViewModels are shared with the
 * activity.
 */
package com.zalrirel.facie.MainActivityFragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RequireActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
