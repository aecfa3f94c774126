/*
 * Supplies a BillingPreferences for a billing activity whenever invoked.
 */
package app.plan

import app.clicks.BillingActivity as Activity

import app.resources.BillingPreferences

/**
 * Factory function for [BillingPreferences]
 */
class ClientFactory(val host: Activity) : () -> BillingPreferences {
  /**
   * Each call builds a new instance from the activity's application context.
   */
  override fun invoke(): BillingPreferences = BillingPreferences(host.applicationContext)
}
