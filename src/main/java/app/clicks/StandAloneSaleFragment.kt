/*
 * Renders a purchase screen for one billing product: the host BillingActivity supplies the SKUs,
 * the chosen one becomes price, trial and savings texts, and the button listeners are wired.
 * onCreateView builds the view binding by hand. onViewCreated then picks selectedSku from
 * selectedPeriod, copies referenceSku from the activity and calls updatePriceInfo before attaching
 * listeners. updatePriceInfo branches on subscription versus one-time product, on the subscription
 * period unit, on whether an unused free trial exists and on whether a distinct comparisonSku is
 * set, choosing one string resource per case. When a comparison price is shown,
 * applyStrikethroughPrice restyles it and calculateSavingsPercent supplies the discount figure.
 */
package app.clicks

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ads.getPrice
import app.databinding.SaveShareFragmentBinding
import app.fonts.FontLoader
import app.fragment.FragmentArgs
import app.plan.Plan
import app.resources.BillingPreferences
import app.resources.FontIds
import app.resources.LayoutIds
import app.resources.LinkStrings
import app.resources.ViewIds
import app.ui.MultiActionClickListener
import app.ui.ShareClickListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Period

/**
 * Abstract base for a stand-alone sale screen. Subclasses can override onPlanUpdated and
 * closeScreen, and the public fields can be set before the view is created.
 */
abstract class StandAloneSaleFragment : Fragment() {
    /**
     * Set only in onCreateView, once every required child view is found. The price and view
     * methods dereference it with !!, so they must run after onCreateView.
     */
    var binding: SaveShareFragmentBinding? = null
    /**
     * Read once in onViewCreated to decide whether otherPlans is shown and gets a click listener.
     */
    var showPurchaseButton = false
    /**
     * The product being sold; null puts updatePriceInfo into its loading state. onViewCreated
     * overwrites it from the host activity according to selectedPeriod.
     */
    var selectedSku: SkuDetails? = null
    /**
     * Optional higher price to compare against. When it is non-null and different from
     * selectedSku, the texts show it struck through and calculateSavingsPercent measures the
     * discount from it. It is set from outside this class.
     */
    var comparisonSku: SkuDetails? = null
    /**
     * Baseline for the percentage in the monthly-price text; copied from the host activity in
     * onViewCreated.
     */
    var referenceSku: SkuDetails? = null

    /**
     * Picks which of the host activity's SKUs becomes selectedSku. It must be set before
     * onViewCreated runs, or the yearly one is used.
     */
    var selectedPeriod = Plan.YEARLY

    /**
     * Lazy, so requireContext is only called on first use, which must happen while the fragment is
     * attached; the same holds for the two fields below.
     */
    private val analytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }
    /**
     * Consulted for whether the subscription trial was already used, which decides whether the
     * free-trial text is offered.
     */
    val billingHelper: BillingPreferences by lazy {
        BillingPreferences(requireContext())
    }
    /**
     * Throws ClassCastException on first access if the hosting activity is not a BillingActivity.
     */
    val hostActivity: BillingActivity by lazy {
        requireActivity() as BillingActivity
    }

    /**
     * Logs the given event name with a bundle that FragmentArgs.createBundle builds from the fixed
     * strings "fragment" and "StandAloneSale", so every event from this screen carries the same
     * parameter.
     */
    fun logEvent(event: String) {
        val bundle = FragmentArgs.createBundle("fragment", "StandAloneSale")
        analytics.logEvent(event, bundle)
    }

    /**
     * Fills priceInfo, priceMonthlyInfo, freeTrialDays and the subscribe button from the SKU
     * fields, or shows the loading state when selectedSku is null. On the loaded path it always
     * makes otherPlans visible, so calling it again after onViewCreated overrides the
     * showPurchaseButton choice.
     */
    fun updatePriceInfo() {
        selectedSku?.let { bestDeal ->
            if (bestDeal.type == BillingClient.SkuType.SUBS) {

                val period = selectedSku?.subscriptionPeriod
                var subscriptionPeriod: Period? = null
                val subscriptionPeriodNumber: Int
                val subscriptionPeriodInfo: String
                // A null or blank period skips parsing and falls back to 1 with an empty unit
                // word. Otherwise the text must be an ISO-8601 period that java.time.Period.parse
                // accepts, or the call throws DateTimeParseException.
                if (selectedSku?.subscriptionPeriod != null && selectedSku?.subscriptionPeriod!!.isNotBlank()
                ) {
                    subscriptionPeriod = Period.parse(period)
                    // Only the largest non-zero unit is kept. "P1Y" gives 1 and "year", and "P6M"
                    // gives 6 and "month". "P1W" parses as 7 days and gives 7 and "days". A
                    // combined "P1Y6M" keeps just the 1 year.
                    when {
                        subscriptionPeriod.years != 0 -> {
                            subscriptionPeriodNumber = subscriptionPeriod.years
                            subscriptionPeriodInfo = "year"
                        }
                        subscriptionPeriod.months != 0 -> {
                            subscriptionPeriodNumber = subscriptionPeriod.months
                            subscriptionPeriodInfo = "month"
                        }
                        else -> {
                            subscriptionPeriodNumber = subscriptionPeriod.days
                            subscriptionPeriodInfo = "days"
                        }
                    }
                } else {
                    subscriptionPeriodNumber = 1
                    subscriptionPeriodInfo = ""
                }
                Log.d("Billing", "Free Trial " + selectedSku?.freeTrialPeriod!!)
                Log.d("Billing", "Subscription Period ${subscriptionPeriod?.years} ")

                // The per-month breakdown is computed for yearly plans and for plans of several
                // months. A one-month or day-based plan hides it here.
                if (subscriptionPeriodInfo == "year" || (subscriptionPeriodInfo == "month" && subscriptionPeriodNumber != 1)) {
                    binding!!.priceMonthlyInfo.visibility = View.VISIBLE

                    val calculatedPrice = getPrice(referenceSku)
                    // Savings relative to referenceSku, computed as (reference price - selected
                    // price) / reference price * 100 from getPrice and converted to Int. When the
                    // selected SKU equals the reference, -1 is used instead.
                    val percentage = if (selectedSku != referenceSku) {

                        ((calculatedPrice - getPrice(selectedSku)) / calculatedPrice * 100).toInt()

                    } else {
                        -1
                    }

                    if (subscriptionPeriodInfo == "year") {
                        // For yearly plans the first format argument is fixed at 12. The price is
                        // getPrice(selectedSku) * 30 / 1000000 shown to two decimals after the
                        // currency code, so a value of 2,000,000 with code USD renders as
                        // USD60.00. The percentage argument is prefixed with %, so 40 becomes
                        // "%40".
                        binding!!.priceMonthlyInfo.text = getString(
                            LinkStrings.monthly_price_info,
                            12,
                            selectedSku?.priceCurrencyCode + String.format(
                                "%.2f",
                                getPrice(selectedSku) * 30 / 1000000
                            ),
                            "%$percentage"
                        )

                    } else if (subscriptionPeriodInfo == "month") {

                        // Same text for multi-month plans, but the first argument is the month
                        // count, e.g. 6 for "P6M".
                        binding!!.priceMonthlyInfo.text = getString(
                            LinkStrings.monthly_price_info,
                            subscriptionPeriodNumber,
                            selectedSku?.priceCurrencyCode + String.format(
                                "%.2f",
                                getPrice(selectedSku) * 30 / 1000000
                            ),
                            "%$percentage"
                        )
                    }
                } else {
                    binding!!.priceMonthlyInfo.visibility = View.GONE
                }

                // A trial is offered only when the SKU declares a non-blank trial period and the
                // trial has not been used yet. Otherwise the branches below fall back to plain
                // price texts.
                if (selectedSku?.freeTrialPeriod != null && selectedSku?.freeTrialPeriod
                        ?.isNotBlank()!!
                ) {
                    if (!billingHelper.isSubscriptionTrialModeUsed()) {
                        // The days field of the parsed trial period fills the text, e.g. "P3D"
                        // gives 3 and "P1W" gives 7.
                        val tryForFree = Period.parse(selectedSku?.freeTrialPeriod)
                        binding!!.freeTrialDays.text =
                            getString(LinkStrings.try_3_days_for_free, tryForFree.days)
                        binding!!.freeTrialDays.visibility = View.VISIBLE

                        // With no distinct comparison SKU, only the selected price is shown. The
                        // _custom_time variants take the unit count as an extra argument when it
                        // is not 1.
                        if (selectedSku == comparisonSku || comparisonSku == null) {
                            binding!!.priceInfo.text =
                                if (subscriptionPeriodNumber != 1) {
                                    getString(
                                        LinkStrings.then_price_if_not_canceled_custom_time,
                                        selectedSku?.price,
                                        subscriptionPeriodNumber,
                                        subscriptionPeriodInfo
                                    )
                                } else {
                                    getString(
                                        LinkStrings.then_price_if_not_canceled,
                                        selectedSku?.price,
                                        subscriptionPeriodInfo
                                    )
                                }
                        } else {
                            // Campaign variant: the comparison price is passed before the selected
                            // price. applyStrikethroughPrice then strikes the comparison price,
                            // which it expects to follow the first "then" in the text.
                            binding!!.priceInfo.text =
                                if (subscriptionPeriodNumber != 1) {
                                    getString(
                                        LinkStrings.then_price_campaign_if_not_canceled_custom_time,
                                        comparisonSku?.price,
                                        selectedSku?.price,
                                        subscriptionPeriodNumber,
                                        subscriptionPeriodInfo
                                    )
                                } else {
                                    getString(
                                        LinkStrings.then_price_campaign_if_not_canceled,
                                        comparisonSku?.price,
                                        selectedSku?.price,
                                        subscriptionPeriodInfo
                                    )
                                }
                            // Must run after the text is set, since it builds the spans from the
                            // view's current text.
                            applyStrikethroughPrice(binding!!.priceInfo)
                        }

                    } else {
                        // Trial already used: the trial line is hidden and the texts mention no
                        // trial. The no-trial branch below makes the same choices.
                        binding!!.freeTrialDays.visibility = View.GONE
                        if (selectedSku == comparisonSku || comparisonSku == null) {
                            binding!!.priceInfo.text =
                                if (subscriptionPeriodNumber != 1) {
                                    getString(
                                        LinkStrings.plan_price_without_free_trial_custom_time,
                                        selectedSku?.price,
                                        subscriptionPeriodNumber,
                                        subscriptionPeriodInfo
                                    )
                                } else {
                                    getString(
                                        LinkStrings.plan_price_without_free_trial,
                                        selectedSku?.price,
                                        subscriptionPeriodInfo
                                    )
                                }
                        } else {
                            // Here comparisonSku is non-null and differs from selectedSku, which
                            // calculateSavingsPercent requires.
                            val percentage = calculateSavingsPercent()

                            binding!!.priceInfo.text =
                                if (subscriptionPeriodNumber == 1) {
                                    getString(
                                        LinkStrings.stand_alone_save_string,
                                        "%$percentage",
                                        comparisonSku?.price,
                                        selectedSku?.price,
                                        subscriptionPeriodInfo
                                    )
                                } else {
                                    getString(
                                        LinkStrings.stand_alone_save_string_custom_time,
                                        "%$percentage",
                                        comparisonSku?.price,
                                        selectedSku?.price,
                                        subscriptionPeriodNumber,
                                        subscriptionPeriodInfo
                                    )
                                }
                            applyStrikethroughPrice(binding!!.priceInfo)
                        }
                    }
                } else {
                    // No trial period declared: the same text choices as in the trial-used branch.
                    binding!!.freeTrialDays.visibility = View.GONE
                    if (selectedSku == comparisonSku || comparisonSku == null) {
                        binding!!.priceInfo.text =
                            if (subscriptionPeriodNumber == 1) {
                                getString(
                                    LinkStrings.plan_price_without_free_trial,
                                    selectedSku?.price,
                                    subscriptionPeriodInfo
                                )
                            } else {
                                getString(
                                    LinkStrings.plan_price_without_free_trial_custom_time,
                                    selectedSku?.price,
                                    subscriptionPeriodNumber,
                                    subscriptionPeriodInfo
                                )
                            }
                    } else {
                        val percentage = calculateSavingsPercent()

                        binding!!.priceInfo.text =
                            if (subscriptionPeriodNumber == 1) {
                                getString(
                                    LinkStrings.stand_alone_save_string,
                                    "%$percentage",
                                    comparisonSku?.price,
                                    selectedSku?.price,
                                    subscriptionPeriodInfo
                                )
                            } else {
                                getString(
                                    LinkStrings.stand_alone_save_string_custom_time,
                                    "%$percentage",
                                    comparisonSku?.price,
                                    selectedSku?.price,
                                    subscriptionPeriodNumber,
                                    subscriptionPeriodInfo
                                )
                            }
                        applyStrikethroughPrice(binding!!.priceInfo)
                    }
                }
            } else {//lifetime purchase
                // For a one-time product the period and trial logic is skipped. A distinct
                // comparison SKU yields a savings text with the old price struck through;
                // otherwise the plain lifetime price is shown.
                if (selectedSku != comparisonSku && comparisonSku != null) {
                    val percentage = calculateSavingsPercent()
                    binding!!.priceInfo.text = getString(
                        LinkStrings.stand_alone_save_string_pay_once,
                        "%$percentage",
                        comparisonSku?.price,
                        selectedSku?.price
                    )
                    applyStrikethroughPrice(binding!!.priceInfo)
                } else {
                    binding!!.priceInfo.text =
                        getString(LinkStrings.life_time_plan_price, selectedSku?.price)
                }
                // The monthly-info line is reused for a fixed motto, and the button label is set
                // here. On the subscription path the button label is left as it was.
                binding!!.priceMonthlyInfo.text = getString(LinkStrings.lifetime_motto)
                binding!!.subscribeButton.text = getString(LinkStrings.start_subscription_button)

            }

            // Position of the first "just", ignoring case, or -1 if absent. It is only logged and
            // does not affect the layout.
            val dealTextIndex = binding!!.priceInfo.text.indexOf(
                "just", ignoreCase = true
            )
            Log.d("Billing", "The index in ${binding!!.priceInfo.text} $dealTextIndex")
            // Leaves the loading state: content is shown and the subscribe button is enabled with
            // a listener that receives this fragment.
            binding!!.loadingProgressbar.visibility = View.GONE
            binding!!.otherPlans.visibility = View.VISIBLE
            binding!!.priceInfo.visibility = View.VISIBLE
            binding!!.priceMonthlyInfo.visibility = View.VISIBLE
            binding!!.subscribeButton.isEnabled = true
            binding!!.subscribeButton.setOnClickListener(SubscribeShareClickListener(this))
        } ?: run {
            // No selected SKU yet: the texts are hidden with INVISIBLE rather than GONE, so they
            // keep their space while the progress indicator shows. Disabling the button blocks
            // purchase until prices arrive.
            binding!!.priceInfo.visibility = View.INVISIBLE
            binding!!.priceMonthlyInfo.visibility = View.INVISIBLE
            binding!!.loadingProgressbar.visibility = View.VISIBLE
            binding!!.otherPlans.visibility = View.GONE
            binding!!.subscribeButton.isEnabled = false
        }
    }
    /**
     * Returns the percentage by which the selected price undercuts the comparison price, using
     * priceAmountMicros and truncated toward zero. For example, 10,000,000 against 7,000,000 gives
     * 30, and a dearer selected SKU gives a negative value. Both SKUs must be non-null or !!
     * throws; callers here check comparisonSku first.
     */
    fun calculateSavingsPercent(): Int {
        val comparisonPrice = comparisonSku!!.priceAmountMicros.toFloat()
        val selectedPrice = selectedSku!!.priceAmountMicros.toFloat()
        // This is float division. A zero comparison price yields NaN (selected also zero) or
        // negative infinity, which toInt turns into 0 or Int.MIN_VALUE.
        return (((comparisonPrice - selectedPrice) / comparisonSku!!.priceAmountMicros.toFloat()) * 100
                ).toInt()
    }

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    open fun onPlanUpdated() {}
    /**
     * The default close ends the whole host activity, not only this fragment.
     */
    open fun closeScreen() = requireActivity().finish()

    /**
     * Marks the comparison price inside the view's current text with strikethrough, a small text
     * appearance and red colour, then sets the styled text back on the view.
     */
    fun applyStrikethroughPrice(view: TextView) {
        val textContent = view.text
        val spannableString = SpannableString(textContent)
        // The span starts one character past the first case-insensitive "then", which assumes a
        // single separator before the comparison price. With "then" at index 10, start is 15. If
        // "then" is missing, indexOf returns -1 and start becomes 4.
        val start = textContent.indexOf("then", 0, true) + "then".length + 1
        // The span covers exactly the length of comparisonSku.price, e.g. 5 characters for
        // "$9.99", giving end 20 in the example above. comparisonSku must be non-null, and an end
        // past the text length makes setSpan throw IndexOutOfBoundsException.
        val end = start + comparisonSku?.price?.length!!
        val strikethrough = StrikethroughSpan()
        val textAppearanceSpan = TextAppearanceSpan(
            requireContext(),
            android.R.style.TextAppearance_Small
        )
        FontLoader.load(requireContext(), FontIds.proximanovaregular)
        // The three spans share the same range. EXCLUSIVE_EXCLUSIVE keeps them from growing over
        // text inserted at either edge.
        spannableString.setSpan(strikethrough, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(textAppearanceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(Color.RED),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Passing the SpannableString keeps the spans. EDITABLE makes the TextView hold the text
        // as an Editable.
        view.setText(spannableString, TextView.BufferType.EDITABLE)
    }

    /**
     * Inflates the layout and builds the binding manually, checking each required child view in a
     * fixed order. The first missing view stops the chain and the method throws
     * NullPointerException naming that view's resource. A layout change that drops any of these
     * ids therefore fails at creation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(
            LayoutIds.fragment_purchase_stand_alone_card_new,
            container, false
        )

        // Holds the id of the view being looked up, so a missing one can be reported
        var id = ViewIds.app_name
        val appName = ViewBindings.findChildViewById(rootView, id) as TextView?
        if (appName != null) {
            id = ViewIds.close_button
            val closeButton = ViewBindings.findChildViewById(rootView, id) as AppCompatImageView?
            if (closeButton != null) {
                id = ViewIds.free_trial_days
                val freeTrialDays = ViewBindings.findChildViewById(rootView, id) as TextView?
                if (freeTrialDays != null) {
                    id = ViewIds.guideline10
                    val guideline10 = ViewBindings.findChildViewById(rootView, id) as Guideline?
                    if (guideline10 != null) {
                        id = ViewIds.guideline4
                        val guideline4 = ViewBindings.findChildViewById(rootView, id) as Guideline?
                        if (guideline4 != null) {
                            id = ViewIds.guideline5
                            val guideline5 = ViewBindings.findChildViewById(rootView, id) as Guideline?
                            if (guideline5 != null) {
                                id = ViewIds.guideline6
                                val guideline6 = ViewBindings.findChildViewById(rootView, id) as Guideline?
                                if (guideline6 != null) {
                                    id = ViewIds.guideline8
                                    val guideline8 = ViewBindings.findChildViewById(rootView, id) as Guideline?
                                    if (guideline8 != null) {
                                        id = ViewIds.guideline9
                                        val guideline9 = ViewBindings.findChildViewById(rootView, id) as Guideline?
                                        if (guideline9 != null) {
                                            id = ViewIds.info_cl
                                            val infoCl = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                                            if (infoCl != null) {
                                                id = ViewIds.loading_progressbar
                                                val loadingProgressbar = ViewBindings.findChildViewById(rootView, id) as CircularProgressIndicator?
                                                if (loadingProgressbar != null) {
                                                    id = ViewIds.main_cl
                                                    val mainCl = ViewBindings.findChildViewById(rootView, id) as ConstraintLayout?
                                                    if (mainCl != null) {
                                                        id = ViewIds.main_image
                                                        val mainImage = ViewBindings.findChildViewById(rootView, id) as AppCompatImageView?
                                                        if (mainImage != null) {
                                                            id = ViewIds.price_info
                                                            val priceInfo = ViewBindings.findChildViewById(rootView, id) as TextView?
                                                            if (priceInfo != null) {
                                                                id = ViewIds.price_monthly_info
                                                                val priceMonthlyInfo = ViewBindings.findChildViewById(rootView, id) as TextView?
                                                                if (priceMonthlyInfo != null) {
                                                                    id = ViewIds.subscribe_button
                                                                    val subscribeButton = ViewBindings.findChildViewById(rootView, id) as MaterialButton?
                                                                    if (subscribeButton != null) {
                                                                        id = ViewIds.subscription_info_text
                                                                        val subscriptionInfoText = ViewBindings.findChildViewById(rootView, id) as TextView?
                                                                        if (subscriptionInfoText != null) {
                                                                            id = ViewIds.zalrirel_choice_divider
                                                                            val choiceDivider = ViewBindings.findChildViewById(rootView, id) as TextView?
                                                                            if (choiceDivider != null) {
                                                                                id = ViewIds.zalrirel_other_plans
                                                                                val otherPlans = ViewBindings.findChildViewById(rootView, id) as MaterialButton?
                                                                                if (otherPlans != null) {
                                                                                    id = ViewIds.zalrirel_privacy_policy
                                                                                    val privacyPolicy = ViewBindings.findChildViewById(rootView, id) as TextView?
                                                                                    if (privacyPolicy != null) {
                                                                                        id = ViewIds.zalrirel_terms_of_use
                                                                                        val termsOfUse = ViewBindings.findChildViewById(rootView, id) as TextView?
                                                                                        if (termsOfUse != null) {
                                                                                            // Reached only when all child views exist. The root
                                                                                            // must itself be a ConstraintLayout or the cast
                                                                                            // throws ClassCastException, and the argument order
                                                                                            // must match the binding's constructor.
                                                                                            binding = SaveShareFragmentBinding(
                                                                                                rootView as ConstraintLayout,
                                                                                                appName,
                                                                                                closeButton,
                                                                                                freeTrialDays,
                                                                                                guideline10,
                                                                                                guideline4,
                                                                                                guideline5,
                                                                                                guideline6,
                                                                                                guideline8,
                                                                                                guideline9,
                                                                                                infoCl,
                                                                                                loadingProgressbar,
                                                                                                mainCl,
                                                                                                mainImage,
                                                                                                priceInfo,
                                                                                                priceMonthlyInfo,
                                                                                                subscribeButton,
                                                                                                subscriptionInfoText,
                                                                                                choiceDivider,
                                                                                                otherPlans,
                                                                                                privacyPolicy,
                                                                                                termsOfUse
                                                                                            )
                                                                                            return binding!!.root
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message names the missing view.
        val resourceName =
            rootView.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Runs after onCreateView, so binding is set. Each requireActivity() cast throws
     * ClassCastException if the host is not a BillingActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity() as BillingActivity
        this.referenceSku = (requireActivity() as BillingActivity).referenceSku
        requireActivity() as BillingActivity
        requireActivity() as BillingActivity
        requireActivity() as BillingActivity
        requireActivity() as BillingActivity
        // Maps the chosen period to one of the host's SKUs; the when expression covers all four
        // Plan cases. If the chosen SKU is null, updatePriceInfo shows the loading state.
        this.selectedSku = when (selectedPeriod) {
            Plan.WEEKLY -> hostActivity.weeklySku
            Plan.MONTHLY -> hostActivity.monthlySku
            Plan.YEARLY -> hostActivity.yearlySku
            Plan.LIFETIME -> hostActivity.lifetimeSku
        }

        // Price texts are filled before the listeners are attached. The otherPlans visibility set
        // below overrides the VISIBLE that updatePriceInfo applies.
        updatePriceInfo()
        // Close, privacy and terms each get a listener that receives this fragment.
        binding!!.closeButton.setOnClickListener(ShareClickListener(this))
        binding!!.privacyPolicy.setOnClickListener(MultiActionClickListener(this))
        binding!!.termsOfUse.setOnClickListener(TermsClickListener(this))
        if (showPurchaseButton) {
            binding!!.otherPlans.visibility = View.VISIBLE
            binding!!.otherPlans.setOnClickListener(SaveShareClickListener(this))
        } else {
            binding!!.otherPlans.visibility = View.GONE
        }
    }

    /**
     * requestCode is a compile-time constant 0, readable without an instance; it is not read in
     * this class.
     */
    companion object {
        const val requestCode = 0
    }
}
