/*
 * Closes the multiple-choice sale screen: after onboarding it returns to MainActivity, otherwise
 * it finishes the hosting activity.
 */
package com.zalrirel.facie.PremiumFragments

import android.content.Intent
import app.clicks.MultipleChoiceSaleFragment
import com.zalrirel.facie.Activities.MainActivity
import com.zalrirel.facie.Activities.PremiumActivity

class MultiChoiceFragment : MultipleChoiceSaleFragment() {
    override fun closeScreen() {
        // The cast throws ClassCastException if any activity other than PremiumActivity hosts this
        // fragment.
        if ((requireActivity() as PremiumActivity).fromOnBoarding.value) {
            //Return to the main activity
            val mainIntent = Intent(requireContext(), MainActivity::class.java)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(mainIntent)
        } else {
            requireActivity().finish()
        }
    }
}
