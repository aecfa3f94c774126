/*
 * Inflates the get-started layout, looks up every view it must contain, and wraps them in a
 * PhotoResultBinding that the fragment keeps while its view exists. The framework calls
 * onCreateView first to build the binding, then onViewCreated, which uses it to log the opening
 * event and attach click listeners to the action button, title and subtitle. onDestroyView clears
 * the binding, so it is non-null only between those two points.
 */
package com.zalrirel.facie.OpeningFirstTimeFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.w_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.binding.PhotoResultBinding
import app.clicks.FragmentNavClickListener
import app.ui.DialogActionClickListener
import app.ui.OnboardingClickDispatcher
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.zalrirel.facie.R
import prefs.AppPreferences
import analytics.AnalyticsLogger

class GetStarted : Fragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; the !! reads in onViewCreated rely on
     * the framework's call order.
     */
    var binding : PhotoResultBinding? = null

    val helper by lazy { w_2.q() }

    /**
     * Lazy because requireContext throws until the fragment is attached, so the first read must
     * come after attachment.
     */
    val settings by lazy {
        AppPreferences(requireContext())
    }

    /**
     * Built on first use in onViewCreated, when a context is available for requireContext.
     */
    val analytics by lazy{
        AnalyticsLogger(requireContext())
    }

    companion object {
        const val defaultIndex = 0
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_get_started,container,false)

        // Each lookup fails fast: a missing ID throws a NullPointerException that names the
        // resource, so no null ever reaches the binding.
        val actionButton = view.findViewById<MaterialButton>(R.id.action_save_share)
            ?: throw missingViewException(view, R.id.action_save_share)
        val constraintLayout2 = view.findViewById<ConstraintLayout>(R.id.get_start_info_cl)
            ?: throw missingViewException(view, R.id.get_start_info_cl)
        val guideline2 = view.findViewById<Guideline>(R.id.guideline2)
            ?: throw missingViewException(view, R.id.guideline2)
        val guideline3 = view.findViewById<Guideline>(R.id.guideline3)
            ?: throw missingViewException(view, R.id.guideline3)
        val imageView = view.findViewById<ShapeableImageView>(R.id.start_image)
            ?: throw missingViewException(view, R.id.start_image)
        val subtitleText = view.findViewById<TextView>(R.id.start_info_text)
            ?: throw missingViewException(view, R.id.start_info_text)
        val choiceDivider = view.findViewById<TextView>(R.id.start_zalrirel_choice_divider)
            ?: throw missingViewException(view, R.id.start_zalrirel_choice_divider)
        val privacyPolicy = view.findViewById<TextView>(R.id.start_zalrirel_privacy_policy)
            ?: throw missingViewException(view, R.id.start_zalrirel_privacy_policy)
        val termsOfUse = view.findViewById<TextView>(R.id.start_zalrirel_terms_of_use)
            ?: throw missingViewException(view, R.id.start_zalrirel_terms_of_use)
        val titleText = view.findViewById<TextView>(R.id.turn_your_face)
            ?: throw missingViewException(view, R.id.turn_your_face)

        // The cast requires the layout's root to be a ConstraintLayout, or it throws
        // ClassCastException. The arguments are positional, so their order must match
        // PhotoResultBinding's constructor.
        binding = PhotoResultBinding(view as ConstraintLayout,
            actionButton,
            constraintLayout2,
            guideline2,
            guideline3,
            imageView,
            subtitleText,
            choiceDivider,
            privacyPolicy,
            termsOfUse,
            titleText
        )

        return binding!!.root  // Return the root of the binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references so the fragment holds none of them after its view is gone.
        binding = null
    }

    // Builds the error thrown when a view required by the layout is absent
    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Runs after onCreateView has set binding. Each listener receives the fragment itself as the
     * object it acts on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        analytics.logEvent("getStartedOpened", null)

        binding!!.actionButton.setOnClickListener(OnboardingClickDispatcher(this))
        binding!!.titleText.setOnClickListener(FragmentNavClickListener(this))
        binding!!.subtitleText.setOnClickListener(DialogActionClickListener(this))
    }
}
