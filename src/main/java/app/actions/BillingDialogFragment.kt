/*
 * Base dialog for showing a billing result. It inflates the billing dialogue layout and binds it,
 * lets a touch outside cancel it, and on start takes six sevenths of the screen width with a
 * transparent window background. Once the view exists, it attaches the close and action listeners
 * and then calls setupResultViews so a subclass can fill the button, text and image. The binding
 * exists only between onCreateView and onDestroyView, so every binding!! use must fall within that
 * span.
 */
package app.actions

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import databinding.BillingDialogueBinding
import androidx.fragment.app.DialogFragment
import resources.Layouts

abstract class BillingDialogFragment : DialogFragment() {
  var binding: BillingDialogueBinding? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val rootView = inflater.inflate(Layouts.billing_dialogue_layout, container, false)
    binding = BillingDialogueBinding.bind(rootView)
    dialog?.setCanceledOnTouchOutside(true)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onStart() {
    super.onStart()
    val metrics = Resources.getSystem().displayMetrics
    // Integer math that multiplies first: a 1080-pixel-wide screen gives 1080 * 6 / 7 = 925.
    val dialogWidth = metrics.widthPixels * 6 / 7
    dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Transparent background
    dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding!!) {
      dialogueCloseIcon.setOnClickListener(ShareClickListener(this@BillingDialogFragment))
      actionButton.setOnClickListener(ClickActionListener(this@BillingDialogFragment))
    }

    // Runs after the listeners are attached, so a subclass that sets its own click listener on the
    // button replaces ClickActionListener.
    binding!!.actionButton.let {
      setupResultViews(it, binding!!.dialogueText, binding!!.dialogueImage)
    }
  }

  abstract fun setupResultViews(actionButton: Button, dialogueText: TextView, dialogueImage: ImageView)

  abstract fun onResultConfirmed()

  /** The context the result intents are built with. */
  val hostContext: Context
    get() = requireContext()

  /** The action button (ClickActionListener): confirm, then the listener dismisses. */
  fun handleActionButton() = onResultConfirmed()

  /**
   * Goes through the fragment's startActivity, so the fragment must be attached to a host when
   * this is called.
   */
  fun navigateTo(intent: Intent) = startActivity(intent)

  companion object {
    const val REQUEST_CODE = 0
  }
}
