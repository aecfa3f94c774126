/*
 * Supplies the app-specific parts of a rating prompt whose flow lives in PreviewFragment: the
 * themed layout, the texts for each outcome and the outcome hooks. Each of the four rating-outcome
 * hooks logs an analytics event carrying the current getRating() value and sets
 * preferences.isRated to true. The review start and completion hooks only log events and leave
 * isRated untouched.
 */
package com.zalrirel.facie.DialogFragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RatingLayoutBinding as RateUsBinding
import app.feedback.PreviewFragment
import com.zalrirel.facie.R
import prefs.AppPreferences
import analytics.AnalyticsLogger

class InAppRateUs : PreviewFragment() {

    /**
     * Lazy, so requireContext() is reached only after the fragment is attached and a hook first
     * needs it.
     */
    private val preferences  by lazy { AppPreferences(requireContext()) }

    private val analytics by lazy { AnalyticsLogger(requireContext()) }



    override fun onReviewCompleted() {
        val bundle = Bundle()
        // "success" is fixed at 0 here and in onReviewCompleted; only the event name tells the two
        // apart.
        bundle.putInt("success", 0)
        analytics.logEvent("in_app_review_completed", bundle)
    }

    override fun onReviewStarted() {
        val bundle = Bundle()
        bundle.putInt("success", 0)
        analytics.logEvent("in_app_review", bundle)
    }

    override fun onBelowFiveNoAction() {
        val bundle = Bundle()
        bundle.putFloat("in_app_rate_value", getRating())
        analytics.logEvent("rate_below_five_no_action",bundle)
        preferences.isRated = true
    }

    override fun onBelowFiveAction() {
        preferences.isRated = true
        val bundle = Bundle()
        bundle.putFloat("in_app_rate_value", getRating())
        analytics.logEvent("rate_below_five_action",bundle)
    }

    override fun onFiveAction() {
            preferences.isRated = true
        val bundle = Bundle()
        bundle.putFloat("in_app_rate_value", getRating())
        analytics.logEvent("rate_us_five_action",bundle)
    }

    override fun onFiveNoAction() {
        val bundle = Bundle()
        bundle.putFloat("in_app_rate_value", getRating())
        analytics.logEvent("rate_us_five_no_action",bundle)
        preferences.isRated = true
    }

    /**
     * Copies localized strings into the text fields inherited from PreviewFragment.
     */
    override fun loadTexts() {
        fourText = getString(R.string.four_text)
        belowFourText = getString(R.string.below_four_text)
        belowFiveActionText = getString(R.string.below_five_action_text)
        noActionText = getString(R.string.no_action_text)
        fiveActionText = getString(R.string.five_action_text)
        fiveText = getString(R.string.five_text)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wrapping the context in Facie_Rate_Us_Style and cloning the inflater gives this layout
        // that theme without changing the activity's own theme.
        val contextThemeWrapper: Context = ContextThemeWrapper(
            requireContext(),
            R.style.Facie_Rate_Us_Style
        )
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        binding = RateUsBinding.inflate(localInflater, container, false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Includes the light navigation bar flag
            requireActivity().window.decorView.systemUiVisibility = -2147483632
        }

        // binding was assigned just above, so the !! cannot fail here.
        return binding!!.root


    }
}
