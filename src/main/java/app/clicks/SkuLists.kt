/*
 * Holds two id lists. items is exposed again as subscriptions, skus and activeSkus, all the same
 * ArrayList, so a change through items shows in all three; premiumSkus is separate.
 */
package app.clicks

/**
 * The product ids a BillingActivity knows: the subscriptions the user owns (read by the purchase
 * listeners as items, subscriptions or activeSkus, one list) and every premium product id.
 */
class SkuLists {
    @JvmField val items = ArrayList<String>()
    @JvmField val subscriptions: List<String> = items
    @JvmField val skus: List<String> = items
    @JvmField val activeSkus: List<String> = items
    @JvmField val premiumSkus = ArrayList<String>()
}
