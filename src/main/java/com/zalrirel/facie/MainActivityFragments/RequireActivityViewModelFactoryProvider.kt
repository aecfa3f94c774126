/*
 * Resolves the host activity's default ViewModel factory only when invoked, and requireActivity
 * throws if the fragment is detached at that moment.
 */
package com.zalrirel.facie.MainActivityFragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RequireActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
