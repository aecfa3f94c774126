/*
 * Fills the offer fields of SpecialOfferDialogFragment from values returned by w_2.q() and from
 * the type of the hosting activity, then lets the base class build the view. Every assignment
 * happens before super.onViewCreated. getActivityClass returns PremiumActivity.
 */
package com.zalrirel.facie.DialogFragments

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.w_2
import app.actions.SpecialOfferDialogFragment
import com.zalrirel.facie.Activities.MainActivity
import com.zalrirel.facie.Activities.PremiumActivity

class SpecialDayDialog : SpecialOfferDialogFragment() {

    private val specialConfig by lazy { w_2.q() }

    private val isMainActivity by lazy { (requireActivity() is MainActivity) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        offerId = specialConfig.getLong("special_campaign_no").toInt()
        startTime = specialConfig.getLong("specialDayCampaignStartTime")
        durationMillis = specialConfig.getLong("specialDayCampaignDuration")
        fromHome = isMainActivity
        titleText = specialConfig.getString("specialOfferCampaignTitle")
        subtitleText = specialConfig.getString("specialOfferText")
        campaignKey = specialConfig.getString("specialOfferImageUrl")
        // Called last, so the base runs with all the fields above already assigned.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getActivityClass(): Class<out Activity> {
        return PremiumActivity::class.java
    }


}
