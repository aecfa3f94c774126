/*
 * Configures a BillingFragment for the yearly product. It loads three SKU strings before the base
 * class's onViewCreated runs. Back navigation goes to the activity, and the ready and purchase
 * callbacks are left empty.
 */
package com.zalrirel.facie.OpeningFirstTimeFragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.w_2
import app.clicks.BillingFragment

class PurchaseFragment : BillingFragment() {

    val skuRepository by lazy { w_2.q() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        skuReference = skuRepository.getString("yearly_sku_reference")
        skuCampaign = skuRepository.getString("yearly_sku_campaign")
        skuLocalCampaign = skuRepository.getString("yearly_sku_local_campaign")
        // Called last so that the base class already sees all three SKU fields set.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun navigateBack() {
        requireActivity().onBackPressed()
    }

    override fun onBillingReady() {
        //Nothing
    }
    override fun onPurchased(sku : String){
        //Nothing
    }

}
