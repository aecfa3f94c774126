/*
 * Sets up and closes the stand-alone sale screen. Before the base view setup runs, it preselects
 * the yearly plan and reads a remote flag that controls the purchase button. When the plan is
 * updated, it moves to the multi-choice screen. Closing works as on that screen: it returns to
 * MainActivity after onboarding and otherwise finishes the host.
 */
package com.zalrirel.facie.PremiumFragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.w_2
import androidx.navigation.fragment.NavHostFragment
import app.clicks.StandAloneSaleFragment
import app.plan.Plan
import com.zalrirel.facie.Activities.MainActivity
import com.zalrirel.facie.Activities.PremiumActivity
import com.zalrirel.facie.R
import remoteconfig.FeatureFlagProvider as RemoteConfigValues

class StandAloneFragment : StandAloneSaleFragment() {
    private val remoteConfig: RemoteConfigValues by lazy { w_2.q() }

    override fun closeScreen() {
        if ((requireActivity() as PremiumActivity).fromOnBoarding.value) {
            //Return to the main activity
            val mainIntent = Intent(requireContext(), MainActivity::class.java)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(mainIntent)
        } else {
            requireActivity().finish()
        }
    }

    override fun onPlanUpdated() {
        // Navigates only while this screen is the current destination, so a late update never
        // tries the action from a destination that lacks it.
        if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.standAloneFragment) {
            NavHostFragment.findNavController(this).navigate(
                R.id.action_standAloneFragment_to_multiChoiceFragment,
                Bundle()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectedPeriod = Plan.YEARLY
        showPurchaseButton = remoteConfig.getBoolean("otherSubscriptionPlansAvailable")
        // Runs last so the base setup already sees the preset period and button flag.
        super.onViewCreated(view, savedInstanceState)
    }
}
