/*
 * Gives click listeners a selectedPlan slot and passes logging and preference reads through to the
 * sale screen; onPlanSelected copies selectedPlan into activeSku and rebinds.
 */
package app.clicks

import com.android.billingclient.api.SkuDetails

/**
 * The multiple-choice sale screen under the name and member names some click listeners use (the same screen as
 * MultipleChoiceSaleFragment): each member hands on to the sale screen's own.
 */
abstract class AboutFragment : MultipleChoiceSaleFragment() {
	@JvmField var selectedPlan: SkuDetails? = null

	fun logEvent(name: String) = logSaleEvent(name)

	fun getBillingPrefs() = getPurchasePreferences()

	/** The chosen plan becomes the active one and the cards and button follow it. */
	fun onPlanSelected() {
		// Assigned before bindActiveSku so the rebind reads the new plan; a null selectedPlan
		// becomes a null active plan.
		activeSku = selectedPlan
		bindActiveSku()
	}

	companion object {
		const val DEFAULT_INT = 0
		const val STATIC_MARKER = 0
	}
}
