/*
 * Configures the same offer base as RemoteCampaignDialog but takes the campaign number and start
 * time from the inherited analyticsHelper rather than from w_2.q(). The duration, promotion amount
 * and title still come from w_2.q(), read under local keys. getTargetActivity returns
 * PremiumActivity.
 */
package com.zalrirel.facie.DialogFragments

import android.app.Activity
import androidx.appcompat.widget.w_2
import com.zalrirel.billing.DialogueFragments.BaseSpecialOfferRemote
import com.zalrirel.facie.Activities.MainActivity
import com.zalrirel.facie.Activities.PremiumActivity

class SpecialOfferLocalDialog : BaseSpecialOfferRemote(){

    private val localConfig by lazy { w_2.q() }
    private val isMainActivity by lazy { (requireActivity() is MainActivity) }
    override fun initRequiredViews() {
        val analyticsHelper = this.analyticsHelper
        setOfferParams(
            analyticsHelper.getLocalCampaignNo(), analyticsHelper.getCampaignStartTime(), localConfig.getLong("localCampaignDuration"), isMainActivity,
            localConfig.getString("localPromotionAmount"), localConfig.getString("localCampaignTitle")
        )


    }



    override fun getTargetActivity(): Class<out Activity> {
        return PremiumActivity::class.java
    }
}
