/*
 * Reads the ISO 8601 period that Play Billing gives each subscription and divides the price by
 * that length in days.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import java.time.Period

/**
 * A subscription's price per day in micros (a year counts 365 days, a month 30), used to compare
 * plans of different lengths; -1 for a one-time product or no product.
 */
fun dailyPriceMicros(skuDetails: SkuDetails?): Float {
    if (skuDetails == null || skuDetails.type != BillingClient.SkuType.SUBS || skuDetails.subscriptionPeriod.isBlank()) {
        return -1F
    }
    val period = Period.parse(skuDetails.subscriptionPeriod)
    // Only the largest nonzero unit counts, so P1Y2M gives 365 days. A P1M plan at 4990000 micros
    // gives about 166333.33 micros per day, and P1W parses to 7 days.
    val days = when {
        period.years != 0 -> period.years * 365
        period.months != 0 -> period.months * 30
        else -> period.days
    }
    return skuDetails.priceAmountMicros.toFloat() / days
}
