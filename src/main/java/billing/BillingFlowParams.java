/*
 * Builder fields are set directly, then a() turns them into Play Billing's own params in one call;
 * the outer class only namespaces Builder and cannot be instantiated.
 */
package billing;

import com.android.billingclient.api.SkuDetails;

/**
 * Play Billing's BillingFlowParams.Builder under the obfuscated names a purchase listener uses:
 * fields a (obfuscated account id), d (obfuscated profile id), b and c (the owned subscription and
 * its purchase token, to be replaced), b(sku) setSkuDetails, a() build().
 */
public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static final class Builder {
        public String a;
        public String b;
        public String c;
        public String d;
        private SkuDetails skuDetails;

        public Builder b(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public com.android.billingclient.api.BillingFlowParams a() {
            // Arguments go as skuDetails, a, d, c; any field left unset arrives as null, including
            // skuDetails when b(sku) was never called.
            return purchase.PurchaseParams.build(skuDetails, a, d, c);
        }
    }
}
