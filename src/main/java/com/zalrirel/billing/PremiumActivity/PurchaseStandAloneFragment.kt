/*
 * Shows a sale screen for a single plan. onCreateView finds each required child view and wraps
 * them in a StandAloneSaleBinding. onViewCreated then picks the SKU from the host BillingActivity
 * by the selected plan's position and calls bindPlanPrice. bindPlanPrice builds the price text
 * from four things: whether the SKU is a subscription or a one-time purchase, whether an unused
 * free trial exists, whether a different base SKU gives a discount, and the billing period. Where
 * a base price is shown, strikeOutBasePrice restyles it afterwards. Click handlers are then
 * attached, and subclasses fill the four extra condition views through setPremiumConditions.
 */
package com.zalrirel.billing.PremiumActivity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.resources.BillingPreferences
import billing.Fonts
import billing.Layouts
import app.resources.LinkStrings
import app.resources.ViewIds
import bindings.StandAloneSaleBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import common.SaleButtonGroupBinding
import app.fragment.FragmentArgs as BundleHelper
import java.time.Period
import app.plan.Plan
import app.clicks.ActionButtonHandler
import app.clicks.ActionClickListener
import app.clicks.BillingActivity
import app.clicks.BillingClickHandler
import app.clicks.FragmentClickHandler
import app.clicks.NavigationClickHandler

/**
 * Subclasses must supply setPremiumConditions; the rest of the screen logic is shared here.
 */
abstract class PurchaseStandAloneFragment : Fragment() {
    /**
     * Null until onCreateView assigns it; the binding getter's !! throws if any view is touched
     * before that.
     */
    var _binding: StandAloneSaleBinding? = null
    private val binding get() = _binding!!
    /**
     * A null value makes bindPlanPrice hide the price and disable the purchase button;
     * onViewCreated assigns it from the host activity.
     */
    @JvmField var selectedSku: SkuDetails? = null
    /**
     * Reference SKU for discounts; when it is null or equal to selectedSku, the plain price
     * strings are used instead of the savings strings.
     */
    var baseSku: SkuDetails? = null
    /**
     * Only its ordinal is read, and 0, 1 and 2 map to the activity's first, second and third plan
     * SKU.
     */
    var selectedPlan = Plan.YEARLY
    /**
     * Lazy, because requireContext only works once the fragment is attached; the first access must
     * come after that.
     */
    val billingHelper: BillingPreferences by lazy { BillingPreferences(requireContext()) }
    /**
     * Created on first logEvent, so the fragment must be attached by then.
     */
    private val analytics = lazy { FirebaseAnalytics.getInstance(requireContext()) }
    /**
     * The cast throws ClassCastException if the host activity is not a BillingActivity.
     */
    val parentActivity: BillingActivity by lazy { requireActivity() as BillingActivity }

    /**
     * Every event carries a bundle that tags it with this fragment's name.
     */
    fun logEvent(event: String) {
        val bundle = BundleHelper.createBundle("fragment", "StandAloneSale")
        analytics.value.logEvent(event, bundle)
    }

    fun bindPlanPrice() {
        if (selectedSku == null) {
            binding.planPrice.visibility = View.INVISIBLE
            binding.cancelAnytime.visibility = View.INVISIBLE
            binding.saleButtonGroup.purchaseButton.isEnabled = false
            return
        }

        // Defaults apply when a subscription has no period, or for one-time purchases: an empty
        // unit and a count of 1, which selects the single-unit strings.
        var subscriptionPeriod: Period? = null
        var subscriptionPeriodTimeUnit = ""
        var subscriptionPeriodTimeValue = 1

        if (selectedSku?.type == BillingClient.SkuType.SUBS) {
            if (!selectedSku?.subscriptionPeriod.isNullOrBlank()) {
                // The period is ISO-8601. "P1Y" gives "year" and 1, "P3M" gives "month" and 3
                // (custom-time strings), and "P1W" parses as 7 days, giving "days" and 7.
                subscriptionPeriod =
                    Period.parse(selectedSku?.subscriptionPeriod)

                // Years are checked before months, so "P1Y6M" is shown as 1 year.
                if (subscriptionPeriod.years != 0) {
                    subscriptionPeriodTimeUnit = "year"
                    subscriptionPeriodTimeValue = subscriptionPeriod.years
                } else if (subscriptionPeriod.months != 0) {
                    subscriptionPeriodTimeUnit = "month"
                    subscriptionPeriodTimeValue = subscriptionPeriod.months
                } else {
                    subscriptionPeriodTimeUnit = "days"
                    subscriptionPeriodTimeValue = subscriptionPeriod.days
                }
            }

            Log.d("Billing", "Free Trial ${selectedSku?.freeTrialPeriod!!}")
            Log.d("Billing", "Subscription Period ${subscriptionPeriod?.years} ")
            // A trial is advertised only when the SKU has one and the preferences say this user
            // has not used a subscription trial yet.
            if (!selectedSku?.freeTrialPeriod.isNullOrBlank() && !billingHelper.isSubscriptionTrialModeUsed()) {
                val freeTrialPeriod =
                    Period.parse(selectedSku?.freeTrialPeriod)

                // Only the days field of the trial period is read; for "P7D" this gives "7 Days
                // Free Trial".
                binding.premiumConditions.text = "${freeTrialPeriod.days} Days Free Trial"

                // The savings wording is used when a base SKU exists and differs from the selected
                // one.
                if ((selectedSku != baseSku) && baseSku != null) {
                    val discount = computeDiscountPercent()
                    // A count of 1 uses the string without a number, e.g. "per month"; other
                    // counts pass the count too, e.g. "every 3 months".
                    binding.planPrice.text = if (subscriptionPeriodTimeValue == 1) {
                        getString(
                            LinkStrings.stand_alone_save_string,
                            "%$discount",
                            baseSku?.price,
                            selectedSku?.price,
                            subscriptionPeriodTimeUnit
                        )
                    } else {
                        val spannedString =
                            SpannableStringBuilder(
                                getString(LinkStrings.save_50, "%$discount") + " just"
                            )
                        spannedString.append(baseSku?.price)
                        spannedString.setSpan(
                            StrikethroughSpan(),
                            spannedString.length - baseSku?.price?.length!!,
                            spannedString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        getString(
                            LinkStrings.stand_alone_save_string_custom_time,
                            "%$discount",
                            baseSku?.price,
                            selectedSku?.price,
                            subscriptionPeriodTimeValue,
                            subscriptionPeriodTimeUnit
                        )
                    }

                    // Runs after the text is assigned, because it searches the current text for
                    // the base price.
                    binding.planPrice.strikeOutBasePrice()

                } else {
                    binding.planPrice.text = if (subscriptionPeriodTimeValue == 1) {
                        getString(
                            LinkStrings.plan_price_with_free_trial,
                            "${freeTrialPeriod.days}",
                            selectedSku?.price,
                            subscriptionPeriodTimeUnit
                        )
                    } else {
                        getString(
                            LinkStrings.plan_price_with_free_trial_custom_time,
                            "${freeTrialPeriod.days}",
                            selectedSku?.price,
                            subscriptionPeriodTimeValue,
                            subscriptionPeriodTimeUnit
                        )
                    }
                }
            } else {
                // No free trial to offer
                binding.premiumConditions.text =
                    getString(LinkStrings.access_to_all_features)

                // Same discount choice as in the trial branch, but without trial wording.
                if ((selectedSku != baseSku) && baseSku != null) {
                    val discountPercentage = computeDiscountPercent()
                    binding.planPrice.text = if (subscriptionPeriodTimeValue == 1) {
                        getString(
                            LinkStrings.stand_alone_save_string,
                            "%$discountPercentage",
                            baseSku?.price,
                            selectedSku?.price,
                            subscriptionPeriodTimeUnit
                        )
                    } else {
                        getString(
                            LinkStrings.stand_alone_save_string_custom_time,
                            "%$discountPercentage",
                            baseSku?.price,
                            selectedSku?.price,
                            subscriptionPeriodTimeValue,
                            subscriptionPeriodTimeUnit
                        )
                    }

                    binding.planPrice.strikeOutBasePrice()
                } else {
                    // No discount and no trial: only the price and its period appear.
                    binding.planPrice.text = if (subscriptionPeriodTimeValue == 1) {
                        getString(
                            LinkStrings.plan_price_without_free_trial,
                            selectedSku?.price,
                            subscriptionPeriodTimeUnit
                        )
                    } else {
                        getString(
                            LinkStrings.plan_price_without_free_trial_custom_time,
                            selectedSku?.price,
                            subscriptionPeriodTimeValue,
                            subscriptionPeriodTimeUnit
                        )
                    }
                }
            }
        } else {
            //Plan is One-Time Purchase
            if (baseSku == selectedSku || baseSku == null) {
                //Only Life Time Plan
                binding.planPrice.text = getString(
                    LinkStrings.life_time_plan_price,
                    selectedSku?.price
                )
            } else {
                val discount = computeDiscountPercent()
                binding.planPrice.text = getString(
                        LinkStrings.stand_alone_save_string_pay_once,
                        "\u00bd${discount}",
                        baseSku?.price,
                        selectedSku?.price
                    )

                binding.planPrice.strikeOutBasePrice()
            }

            // Only one-time purchases overwrite the cancel line and the button label.
            binding.cancelAnytime.text =
                getString(LinkStrings.lifetime_motto)
            (binding.saleButtonGroup.purchaseButton as MaterialButton).text =
                getString(LinkStrings.start_subscription_button)
        }

        // This index is only logged; the strikeout works out its own position.
        val baseElementIndex = binding.planPrice.text.indexOf("just", ignoreCase = true)
        Log.d("Billing", "The index in ${binding.planPrice.text} $baseElementIndex")

        // Reached on every non-null path, so the price becomes visible and purchase is enabled
        // only once text is set.
        binding.planPrice.visibility = View.VISIBLE
        binding.cancelAnytime.visibility = View.VISIBLE
        binding.saleButtonGroup.purchaseButton.isEnabled = true
        // The listener is set again on every call, replacing any earlier one.
        binding.saleButtonGroup.purchaseButton.setOnClickListener(BillingClickHandler(this@PurchaseStandAloneFragment))
    }

    /**
     * Gives the percentage drop from the base price, truncated toward zero. Base 10,000,000 micros
     * and selected 6,990,000 give 30.1, which becomes 30. Both SKUs must be non-null, or !!
     * throws. A selected SKU priced above the base gives a negative value.
     */
    fun computeDiscountPercent() =
        (((baseSku?.priceAmountMicros!!.toFloat() - selectedSku?.priceAmountMicros!!.toFloat()) / baseSku?.priceAmountMicros!!.toFloat()) * 100).toInt()

    /**
     * Called at the end of onViewCreated, after the price is bound, with the four extra condition
     * views.
     */
    abstract fun setPremiumConditions(
        premiumConditions2: AppCompatTextView,
        premiumConditions3: AppCompatTextView,
        premiumConditions4: AppCompatTextView,
        premiumConditions5: AppCompatTextView
    )

    /**
     * Finds the first "just" in the text, skips it and one more character, and styles the next
     * baseSku.price.length characters. For "Save %30 just $9.99", "just" is at 9, the span starts
     * at 14, and "$9.99" covers 14 to 19. The text must hold "just", a single separator, then the
     * base price exactly.
     */
    fun TextView.strikeOutBasePrice() {
        val stringBeforeSpannableBuilding = this.text
        val spannedString = SpannableString(this.text)
        val baseElementIndex =
            stringBeforeSpannableBuilding.indexOf("just", ignoreCase = true) + ("just".length + 1)
        // Throws if baseSku is null; callers only reach here when a base SKU exists.
        val basePrice = baseSku?.price!!
        val basePriceStartIndex = baseElementIndex
        val basePriceEndIndex = baseElementIndex + basePrice.length

        with(spannedString) {
            setSpan(StrikethroughSpan(), basePriceStartIndex, basePriceEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Shrinks the struck-out base price to the small text appearance, on the same range as
            // the strikethrough.
            setSpan(TextAppearanceSpan(requireContext(), android.R.style.TextAppearance_Small), basePriceStartIndex, basePriceEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            ResourcesCompat.getFont(requireContext(), Fonts.proximanovaregular)

            // Red colour on the same range, so all three spans cover just the base price.
            setSpan(ForegroundColorSpan(Color.RED), basePriceStartIndex, basePriceEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The spanned text is set back on the view so the styling shows.
        this.setText(spannedString, TextView.BufferType.EDITABLE)
    }

    /**
     * Each child is looked up by ID and fails fast if absent; the root must be a ConstraintLayout
     * or the cast throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(Layouts.fragment_stand_alone_sale, container, false)

        val cancelAnytime = view.requireChild<TextView>(ViewIds.cancel_anytime)
        val closeActivityButton = view.requireChild<ImageView>(ViewIds.close_activity_button)
        val constraintLayout3 = view.requireChild<ConstraintLayout>(ViewIds.constraintLayout3)
        val planPrice = view.requireChild<TextView>(ViewIds.plan_price)
        val premiumConditions = view.requireChild<AppCompatTextView>(ViewIds.premium_conditions)
        val premiumConditions2 = view.requireChild<AppCompatTextView>(ViewIds.premium_conditions2)
        val premiumConditions3 = view.requireChild<AppCompatTextView>(ViewIds.premium_conditions3)
        val premiumConditions4 = view.requireChild<AppCompatTextView>(ViewIds.premium_conditions4)
        val premiumConditions5 = view.requireChild<AppCompatTextView>(ViewIds.premium_conditions5)
        val saleBg = view.requireChild<ImageView>(ViewIds.sale_bg)
        val saleButtonGroupView = view.requireChild<View>(ViewIds.sale_button_group)
        // The button group is bound to its own binding so its buttons and texts can be reached
        // through binding.saleButtonGroup.
        val saleButtonGroup = SaleButtonGroupBinding.bind(saleButtonGroupView)
        val scrollView = view.requireChild<ScrollView>(ViewIds.scrollView4)
        val textView3 = view.requireChild<TextView>(ViewIds.textView3)
        val view8 = view.requireChild<View>(ViewIds.view8)

        _binding = StandAloneSaleBinding(
            view as ConstraintLayout,
            cancelAnytime,
            closeActivityButton,
            constraintLayout3,
            planPrice,
            premiumConditions,
            premiumConditions2,
            premiumConditions3,
            premiumConditions4,
            premiumConditions5,
            saleBg,
            saleButtonGroup,
            scrollView,
            textView3,
            view8
        )

        return view
    }

    /**
     * Generic lookup that throws NullPointerException naming the missing resource, instead of
     * returning null.
     */
    private fun <T : View> View.requireChild(@IdRes id: Int) =
        this.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The selected plan's position decides which SKU of the activity is shown
        selectedSku = when (selectedPlan.ordinal) {
            0 -> parentActivity.firstPlanSku
            1 -> parentActivity.secondPlanSku
            2 -> parentActivity.thirdPlanSku
            else -> throw NoWhenBranchMatchedException()
        }

        // Runs after onCreateView has set _binding, so binding is safe to read here.
        bindPlanPrice()
        binding.closeActivityButton.setOnClickListener(ActionClickListener(this@PurchaseStandAloneFragment))
        binding.saleButtonGroup.navigationText.setOnClickListener(NavigationClickHandler(this@PurchaseStandAloneFragment))
        binding.saleButtonGroup.fragmentText.setOnClickListener(FragmentClickHandler(this@PurchaseStandAloneFragment))
        binding.saleButtonGroup.actionText.setOnClickListener(ActionButtonHandler(this@PurchaseStandAloneFragment))
        // The info text is hidden on this screen.
        binding.saleButtonGroup.infoText.visibility = View.GONE

        // Subclasses fill the remaining condition rows; premiumConditions itself is set by
        // bindPlanPrice for subscriptions.
        setPremiumConditions(
            binding.premiumConditions2,
            binding.premiumConditions3,
            binding.premiumConditions4,
            binding.premiumConditions5
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
