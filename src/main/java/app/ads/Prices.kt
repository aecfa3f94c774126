package app.ads

import app.billing.dailyPriceMicros
import com.android.billingclient.api.SkuDetails

/** The per-day price under the name StandAloneSaleFragment calls it by (see app.billing.dailyPriceMicros). */
fun getPrice(skuDetails: SkuDetails?): Float = dailyPriceMicros(skuDetails)
