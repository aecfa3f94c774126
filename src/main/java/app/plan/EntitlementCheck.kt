package app.plan

import app.clicks.BillingActivity as Activity

/**
 * Checker function that returns true when the client
 * reports a premium or a subscribed state.
 */
class EntitlementCheck(val host: Activity) : () -> Boolean {
  override fun invoke(): Boolean = when {
    // isSubscribed() is only queried when isPremium() returns false.
    host.client().isPremium() -> true
    host.client().isSubscribed() -> true
    else -> false
  }
}
