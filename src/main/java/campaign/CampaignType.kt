/*
 * NO_CAMPAIGN is ordinal 3, outside the dialog cases; inserting a value earlier shifts every
 * ordinal after it.
 */
package campaign

/**
 * Which offer is running. PremiumActivity.showCampaignDialog picks the dialog by ordinal
 * (0 remote, 1 special day, 2 local), so the order here is fixed.
 */
enum class CampaignType {
    REMOTE_CAMPAIGN,
    SPECIAL_DAY_CAMPAIGN,
    LOCAL_CAMPAIGN,
    NO_CAMPAIGN
}
