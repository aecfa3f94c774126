/*
 * Callback interface that receives a subscription id, possibly null, when a payment problem is
 * found.
 */
package dk

/**
 * Told by PurchaseRestorer when a subscription in the purchase history has a payment problem.
 */
interface OnPaymentProblemListener {
    fun onSubscriptionProblem(subscriptionId: String?)
}
