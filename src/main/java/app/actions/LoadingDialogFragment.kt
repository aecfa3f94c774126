/*
 * Progress dialog for billing work. The view comes from the billing progress layout, bound through
 * AdLoaderListener, and its text is set to the progress string once the view exists. On start the
 * window is sized to six sevenths of the screen width with wrapped height. The binding is set in
 * onCreateView and cleared in onDestroyView, so it is valid only while the view exists.
 */
package app.actions

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import databinding.BillingProgressLayoutBinding as AdLoaderListener
import resources.Layouts
import resources.Texts

/**
 * Dialog showing a progress indicator while billing work is running.
 * It is not cancelled by touches outside of it.
 */
class LoadingDialogFragment : DialogFragment() {
    var binding: AdLoaderListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(Layouts.billing_progress_layout, container, false)
        binding = AdLoaderListener.bind(rootView)
        dialog?.setCanceledOnTouchOutside(false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Set the width dynamically
        val metrics = Resources.getSystem().displayMetrics
        // Integer division truncates: a 720-pixel screen gives 720 * 6 / 7 = 617.
        val dialogWidth = metrics.widthPixels * 6 / 7
        dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Transparent background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.billingProgressText.setText(getString(Texts.progress))
    }
}
