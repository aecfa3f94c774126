package app.feedback

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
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
 * Base of the notice dialogs (payment problem, connection, time-out, errors, discard changes):
 * a picture, a title, a text and two buttons that the subclass fills in. The first button
 * confirms, the second is the negative answer; the subclass decides whether back and outside
 * touches may cancel.
 */
abstract class AboutFragment : DialogFragment() {

    @JvmField
    var cancelable = true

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

    fun dismissDialog() = dismiss()

    fun P0() = dismiss()

    fun onActionButtonClicked() = onConfirm()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.about_dialogue_layout, container, false)

    override fun onStart() {
        super.onStart()
        val width = Resources.getSystem().displayMetrics.widthPixels * 6 / 7
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateCancelable()
        isCancelable = cancelable
        val actionButton = view.findViewById<Button>(R.id.about_action_button)!!
        val actionButton2 = view.findViewById<Button>(R.id.about_action_button2)!!
        setupViews(
            view.findViewById<TextView>(R.id.about_title)!!,
            view.findViewById<TextView>(R.id.about_text)!!,
            view.findViewById<ShapeableImageView>(R.id.about_image)!!,
            actionButton,
            actionButton2
        )
        actionButton.setOnClickListener { onActionButtonClicked() }
        actionButton2.setOnClickListener { onNegative() }
    }

    companion object {
        const val ABOUT_CODE = 0
    }
}
