/*
 * Builds the newer onboarding screen. It inflates get_started_new, looks up each of its seventeen
 * views, and wraps them with the root in a CategoryDetailBinding. The flow matches the older
 * screen. onCreateView fills the binding. onViewCreated logs the same "getStartedOpened" event and
 * wires three listeners. onDestroyView clears the binding. The binding is therefore usable only
 * while the fragment's view exists, and every !! access depends on that window.
 */
package com.zalrirel.facie.OpeningFirstTimeFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.w_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import app.binding.CategoryDetailBinding
import app.clicks.OnboardingClickListener
import app.ui.ButtonClickListener
import app.ui.PolicyClickListener
import com.google.android.material.button.MaterialButton
import com.zalrirel.facie.R
import prefs.AppPreferences
import analytics.AnalyticsLogger

class GetStartedNew : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView. Reading it outside that span throws a
     * NullPointerException through the !! operator.
     */
    var binding : CategoryDetailBinding? = null

    val helper by lazy { w_2.q() }

    /**
     * Lazy because requireContext throws before attachment.
     */
    val settings by lazy {
        AppPreferences(requireContext())
    }

    /**
     * First read happens in onViewCreated, after the fragment is attached, so requireContext
     * succeeds there.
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
    ): View {
        // Inflate the layout for this fragment

        val view = inflater.inflate(R.layout.get_started_new,container,false)

        // Any lookup that returns null throws at once with the resource name, for example a layout
        // that lacks onboarding_quatro_img. This surfaces a layout mismatch here instead of as a
        // later null dereference.
        val actionButton = view.findViewById<MaterialButton>(R.id.action_save_share)
            ?: throw missingViewException(view, R.id.action_save_share)
        val constraintLayout4 = view.findViewById<ConstraintLayout>(R.id.constraintLayout4)
            ?: throw missingViewException(view, R.id.constraintLayout4)
        // The two advertisement groups and constraintLayout4 are looked up as ConstraintLayout. A
        // view with one of these IDs that is of another type would fail the cast rather than
        // return null.
        val firstAdvertisementGroup = view.findViewById<ConstraintLayout>(R.id.first_advertisement_group)
            ?: throw missingViewException(view, R.id.first_advertisement_group)
        val getStartInfoCl = view.findViewById<ConstraintLayout>(R.id.get_start_info_cl)
            ?: throw missingViewException(view, R.id.get_start_info_cl)
        val getStartedGuide1 = view.findViewById<Guideline>(R.id.get_started_guide_1)
            ?: throw missingViewException(view, R.id.get_started_guide_1)
        val getStartedNewBottomLine = view.findViewById<Guideline>(R.id.get_started_new_bottom_line)
            ?: throw missingViewException(view, R.id.get_started_new_bottom_line)
        val imageView = view.findViewById<ImageView>(R.id.imageView)
            ?: throw missingViewException(view, R.id.imageView)
        val onboardingFirstImageText = view.findViewById<TextView>(R.id.onboarding_first_image_text)
            ?: throw missingViewException(view, R.id.onboarding_first_image_text)
        val onboardingQuatroImg = view.findViewById<AppCompatImageView>(R.id.onboarding_quatro_img)
            ?: throw missingViewException(view, R.id.onboarding_quatro_img)
        val onboardingQuatroText = view.findViewById<TextView>(R.id.onboarding_quatro_text)
            ?: throw missingViewException(view, R.id.onboarding_quatro_text)
        val onboardingSecondImage = view.findViewById<ImageView>(R.id.onboarding_second_image)
            ?: throw missingViewException(view, R.id.onboarding_second_image)
        val onboardingSecondImageText = view.findViewById<TextView>(R.id.onboarding_second_image_text)
            ?: throw missingViewException(view, R.id.onboarding_second_image_text)
        val secondAdvertisementGroup = view.findViewById<ConstraintLayout>(R.id.second_advertisement_group)
            ?: throw missingViewException(view, R.id.second_advertisement_group)
        val subtitleText = view.findViewById<TextView>(R.id.start_info_text)
            ?: throw missingViewException(view, R.id.start_info_text)
        val choiceDivider = view.findViewById<TextView>(R.id.start_zalrirel_choice_divider)
            ?: throw missingViewException(view, R.id.start_zalrirel_choice_divider)
        val privacyPolicy = view.findViewById<TextView>(R.id.start_zalrirel_privacy_policy)
            ?: throw missingViewException(view, R.id.start_zalrirel_privacy_policy)
        val termsOfUse = view.findViewById<TextView>(R.id.start_zalrirel_terms_of_use)
            ?: throw missingViewException(view, R.id.start_zalrirel_terms_of_use)

        // Positional arguments: the order must follow CategoryDetailBinding's constructor. The
        // root is cast to ConstraintLayout, so a different root type throws ClassCastException.
        binding = CategoryDetailBinding(
            view as ConstraintLayout,
        actionButton,
        constraintLayout4,
        firstAdvertisementGroup,
        getStartInfoCl,
    getStartedGuide1,
    getStartedNewBottomLine,
    imageView,
        onboardingFirstImageText,
        onboardingQuatroImg,
    onboardingQuatroText,
    onboardingSecondImage,
    onboardingSecondImageText,
        secondAdvertisementGroup,
    subtitleText,
        choiceDivider,
    privacyPolicy,
    termsOfUse
        )

        // onCreateView returns a non-null View here because binding was assigned on the line
        // before.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the references to the destroyed view hierarchy so the fragment no longer holds
        // them.
        binding = null
    }

    // Builds the error thrown when a view required by the layout is absent
    private fun missingViewException(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Logs the same event name as the older get-started screen, so both screens are counted under
     * one key.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        analytics.logEvent("getStartedOpened", null)

        // Each listener is given the fragment so it can act on it. The action, title and subtitle
        // views each get a different listener type.
        binding!!.actionButton.setOnClickListener(OnboardingClickListener(this))
        binding!!.titleText.setOnClickListener(PolicyClickListener(this))
        binding!!.subtitleText.setOnClickListener(ButtonClickListener(this))
    }
}
