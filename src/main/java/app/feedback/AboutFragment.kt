/*
 * onViewCreated drives each dialog. It looks up the five views in the one shared layout and passes
 * them to setupViews. It then calls updateCancelable, and only after that attaches the button
 * listeners, so no tap can reach onConfirm or onNegative before the subclass has filled its views.
 * Button taps do not dismiss the dialog here; closing after a tap is left to the subclass, for
 * example through dismissDialog.
 */
package app.feedback

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.zalrirel.facie.R

/**
 * Base of the app's notice dialogs (no face, connection, time-out, error, maintenance, discard
 * changes, payment problem): a picture, a title, a text and two buttons, which the dialog fills in
 * setupViews. The first button confirms (onConfirm), the second is the negative answer
 * (onNegative), and so is cancelling where updateCancelable allows it.
 */
abstract class AboutFragment : DialogFragment() {

    companion object {
        const val ABOUT_CODE = 0
    }

    // DialogFragment's own isCancelable/setCancelable under the property name the dialogs set.
    var cancelable: Boolean
        /**
         * The JvmName renames keep this property's accessors from clashing on the JVM with
         * DialogFragment's own isCancelable and setCancelable methods.
         */
        @JvmName("getCancelableValue") get() = isCancelable
        @JvmName("setCancelableValue") set(value) {
            isCancelable = value
        }

    abstract fun setupViews(
        title: TextView,
        text: TextView,
        image: ShapeableImageView,
        actionButton: Button,
        actionButton2: Button
    )

    abstract fun onConfirm()

    abstract fun onNegative()

    abstract fun updateCancelable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_about_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A layout that lacks any of these ids fails here with a NullPointerException, before
        // setupViews runs.
        val actionButton = view.findViewById<Button>(R.id.about_action_button)!!
        val actionButton2 = view.findViewById<Button>(R.id.about_action_button2)!!
        setupViews(
            view.findViewById<TextView>(R.id.about_title)!!,
            view.findViewById<TextView>(R.id.about_text)!!,
            view.findViewById<ShapeableImageView>(R.id.about_image)!!,
            actionButton,
            actionButton2
        )
        updateCancelable()
        actionButton.setOnClickListener { onActionButtonClicked() }
        actionButton2.setOnClickListener { onNegative() }
    }

    /**
     * super runs first, so DialogFragment handles the cancel before onNegative. onNegative can
     * therefore run both from the second button and from a cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onNegative()
    }

    /**
     * This is public, so code outside the dialog can take the same confirm path as a tap on the
     * first button.
     */
    fun onActionButtonClicked() {
        onConfirm()
    }

    fun dismissDialog() {
        dismiss()
    }
}
