/*
 * Configures a special-offer dialog from values returned by w_2.q(): the campaign number, start
 * time, duration, promotion amount and title. It also passes whether the host activity is
 * MainActivity. getTargetActivity returns PremiumActivity for the base class.
 */
package com.zalrirel.facie.DialogFragments

import android.app.Activity
import androidx.appcompat.widget.w_2
import com.zalrirel.billing.DialogueFragments.BaseSpecialOfferRemote
import com.zalrirel.facie.Activities.MainActivity
import com.zalrirel.facie.Activities.PremiumActivity

class RemoteCampaignDialog : BaseSpecialOfferRemote(){

    private val remoteConfig by lazy { w_2.q() }
    private val isMainActivity by lazy { (requireActivity() is MainActivity) }


    override fun initRequiredViews() {
        // The campaign number is read as a Long and narrowed with toInt(), so values outside the
        // Int range wrap.
        setOfferParams(
            remoteConfig.getLong("remote_campaign_no").toInt(), remoteConfig.getLong("remoteCampaignStartTime"), remoteConfig.getLong("remoteCampaignDuration"), isMainActivity,
            remoteConfig.getString("promotionAmount"), remoteConfig.getString("remoteCampaignTitle")
        )

    }



    override fun getTargetActivity(): Class<out Activity> {
        return PremiumActivity::class.java
    }
}
