package fragment

import androidx.fragment.app.DialogFragment

/** androidx.fragment.app.DialogFragment under the name the app's dialogs extend; P0() is dismiss(). */
abstract class BaseDialogFragment : DialogFragment() {
    fun P0() = dismiss()
}
