/*
 * Holds one built BillingFlowParams. Callers fill in the Builder, and build passes the SkuDetails,
 * accountId and oldToken to purchase.PurchaseParams.build, with null in the third place.
 */
package app.billing

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails

/**
 * Purchase parameters under the names BillingFragment's subscribe click uses; build() makes Play Billing's
 * BillingFlowParams (through purchase.PurchaseParams), an owned subscription being replaced by its token.
 */
class PurchaseParams(@JvmField val params: BillingFlowParams) {
    class Builder {
        @JvmField var oldSku: String? = null
        @JvmField var oldToken: String? = null
        @JvmField var accountId: String? = null
        private var skuDetails: SkuDetails? = null

        /**
         * This is the only way to set the product; if it was never called, build passes null in
         * its place.
         */
        fun setSkuDetails(skuDetails: SkuDetails): Builder {
            this.skuDetails = skuDetails
            return this
        }

        fun build() = PurchaseParams(purchase.PurchaseParams.build(skuDetails, accountId, null, oldToken))
    }
}
