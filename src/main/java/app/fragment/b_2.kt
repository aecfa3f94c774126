package app.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * androidx.fragment.app.DialogFragment under its obfuscated name, with the members under the
 * names its subclasses use: d0 onCreateView, f0 onDestroyView, m0 onStart, q0 onViewCreated,
 * z0 the dialog, z0() requireContext(), P0() dismiss().
 */
abstract class b_2 : DialogFragment() {

    val z0: Dialog?
        get() = dialog

    fun z0(): Context = requireContext()

    fun P0() = dismiss()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        d0(inflater, container, savedInstanceState)

    open fun d0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)

    override fun onDestroyView() = f0()

    open fun f0() = super.onDestroyView()

    override fun onStart() = m0()

    open fun m0() = super.onStart()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = q0(view, savedInstanceState)

    open fun q0(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState)
}
