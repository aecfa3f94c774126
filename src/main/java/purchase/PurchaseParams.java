/*
 * Builds Play Billing flow parameters from the SKU and optional ids. Each null argument is
 * skipped, so Play Billing keeps its own default for that setting. The nested Builder gathers the
 * same values in fields and hands them to the static build.
 */
package purchase;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

/**
 * Play Billing's BillingFlowParams.Builder under the names a purchase listener uses. An owned
 * subscription to replace is named by its purchase token (Play Billing 4 replaces by token).
 */
public final class PurchaseParams {
    private PurchaseParams() {
    }

    public static BillingFlowParams build(SkuDetails skuDetails, String accountId, String profileId,
            String oldPurchaseToken) {
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails);
        if (accountId != null) {
            builder.setObfuscatedAccountId(accountId);
        }
        if (profileId != null) {
            builder.setObfuscatedProfileId(profileId);
        }
        if (oldPurchaseToken != null) {
            // A token turns the flow into a subscription change that replaces the purchase it
            // names. With null, no update params are set.
            builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldSkuPurchaseToken(oldPurchaseToken).build());
        }
        return builder.build();
    }

    public static final class Builder {
        public String accountId;
        public String profileId;
        public String oldSku;
        public String oldPurchaseToken;
        /**
         * Stays null until setSkuDetails is called, and build passes it on as it stands.
         */
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /**
         * Reads the public fields at the moment of the call, so they must be set before build.
         */
        public BillingFlowParams build() {
            return PurchaseParams.build(skuDetails, accountId, profileId, oldPurchaseToken);
        }
    }
}
