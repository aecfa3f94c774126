/*
 * Shows a paywall screen that offers monthly, yearly and lifetime plans as three selectable cards,
 * each with its current price and, when discounted, a struck-through original price. onViewCreated
 * copies the current and original SkuDetails from the host BillingActivity into fields, fills
 * cardViews, then calls updatePlans. updatePlans either shows a loading state or writes prices,
 * period labels and savings badges, then calls bindActiveSku. bindActiveSku reads the shared
 * activeSku field to write the price, trial and per-month texts, and highlights the card whose SKU
 * equals it. Click handlers on the cards, buttons and links are separate classes that each receive
 * this fragment.
 */
package app.clicks

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.billing.dailyPriceMicros
import app.databinding.MultipleChoiceSaleBinding
import app.resources.BillingPreferences
import app.resources.DimensIds
import app.resources.LayoutIds
import app.resources.LinkStrings
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Period

/**
 * Abstract with no abstract members; subclasses may override closeScreen, which by default
 * finishes the host activity.
 */
abstract class MultipleChoiceSaleFragment : Fragment() {
	/**
	 * Set in onCreateView; binding throws a NullPointerException through !! if read before that.
	 */
	var _binding: MultipleChoiceSaleBinding? = null
	val binding get() = _binding!!
	/**
	 * Current offers, copied from the host in onViewCreated; yearly and lifetime alone decide
	 * whether updatePlans leaves the loading state.
	 */
	var monthlySku: SkuDetails? = null
	var yearlySku: SkuDetails? = null
	var lifetimeSku: SkuDetails? = null
	/**
	 * Undiscounted counterparts. When one differs from its current SKU by !=, updatePlans shows
	 * its price struck through, and setSavingsText measures savings against them.
	 */
	var monthlyOriginalSku: SkuDetails? = null
	var yearlyOriginalSku: SkuDetails? = null
	var lifetimeOriginalSku: SkuDetails? = null
	/**
	 * Plan shown as selected; updatePlans sets it to yearlySku only while it is null, so a
	 * selection survives repeated calls.
	 */
	var activeSku: SkuDetails? = null
	/**
	 * Lazy because requireContext throws before the fragment is attached; both objects are created
	 * on first use.
	 */
	private val premiumManager by lazy { BillingPreferences(requireContext()) }
	private val analytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }
	fun logSaleEvent(name: String) {
		// Every event sent here carries the same fragment parameter.
		val bundle = bundleOf(Pair("fragment", "MultipleChoiceSale"))
		analytics.logEvent(name, bundle)
	}

	/**
	 * Holds the three plan cards in yearly, monthly, lifetime order; bindActiveSku resets each of
	 * them before highlighting the selected one.
	 */
	var cardViews = ArrayList<MaterialCardView>()

	open fun closeScreen() {
		requireActivity().finish()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val rootView = inflater.inflate(LayoutIds.facie_type_multiple_choice_new, container, false)

		// From here on, binding is non-null.
		_binding = MultipleChoiceSaleBinding.bind(rootView)
		return rootView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Each cast requires the host to be BillingActivity; any other host throws
		// ClassCastException.
		monthlySku = (requireActivity() as BillingActivity).monthlySku
		monthlyOriginalSku = (requireActivity() as BillingActivity).monthlyOriginalSku
		yearlySku = (requireActivity() as BillingActivity).yearlySku
		yearlyOriginalSku = (requireActivity() as BillingActivity).yearlyOriginalSku
		lifetimeSku = (requireActivity() as BillingActivity).lifetimeSku
		lifetimeOriginalSku = (requireActivity() as BillingActivity).lifetimeOriginalSku
		// Cleared first so a recreated view does not leave stale or duplicate cards in the list.
		cardViews.clear()
		cardViews.add(binding.yearlyClNew)
		cardViews.add(binding.monthlyClNew)
		cardViews.add(binding.lifeTimeClNew)

		updatePlans()
		// Marks the yearly card as selected up front, matching updatePlans defaulting activeSku to
		// yearlySku.
		binding.yearlyClNew.isChecked = true
		binding.yearlyClNew.setCardBackgroundColor(Color.WHITE)
		binding.closeButton.setOnClickListener(NavigationClickHandler(this))
		binding.privacyPolicy.setOnClickListener(FragmentClickHandler(this))
		binding.termsOfUse.setOnClickListener(ActionButtonHandler(this))
	}

	fun updatePlans() {
		// The loading state is chosen only when both yearly and lifetime are missing; a monthly
		// SKU alone does not leave it.
		if (yearlySku == null && lifetimeSku == null) {
			binding.priceInfo.visibility = View.GONE
			binding.monthlyPriceInfo.visibility = View.GONE
			binding.freeTrialDays.visibility = View.GONE
			binding.loadingProgressbar.visibility = View.VISIBLE
			binding.actionButton.isEnabled = false
		} else {
			binding.monthlyPrice.text = monthlySku?.price
			binding.yearlyPrice.text = yearlySku?.price
			binding.lifetimePrice.text = lifetimeSku?.price

			// Comparison uses equals. A different original SKU means a discount, so its price is
			// shown with the strike-through flag OR-ed into the existing paint flags; otherwise
			// the old-price view is removed.
			if (lifetimeSku != lifetimeOriginalSku) {
				binding.lifetimeOldPrice.text = lifetimeOriginalSku?.price
				binding.lifetimeOldPrice.paintFlags = binding.lifetimeOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
			} else {
				binding.lifetimeOldPrice.visibility = View.GONE
			}

			if (yearlySku != yearlyOriginalSku) {
				binding.yearlyOldPrice.text = yearlyOriginalSku?.price
				binding.yearlyOldPrice.paintFlags =
					binding.yearlyOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
			} else {
				binding.yearlyOldPrice.visibility = View.GONE
			}
			if (monthlySku != monthlyOriginalSku) {
				binding.monthlyOldPrice.text = monthlyOriginalSku?.price
				binding.monthlyOldPrice.paintFlags =
					binding.monthlyOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
			} else {
				binding.monthlyOldPrice.visibility = View.GONE
			}

			// Labels each card from its SKU's billing period, e.g. Yearly, Monthly, Weekly, n Days
			// or Lifetime.
			setPeriodIdentifier(binding.lifetimeIdentifier, lifetimeSku)
			setPeriodIdentifier(binding.yearlyIdentifier, yearlySku)
			setPeriodIdentifier(binding.monthlyIdentifier, monthlySku)
			if (activeSku == null) {
				activeSku = yearlySku
			}
			// Only a selected plan makes the price info visible and enables the button here.
			if (activeSku != null) {
				bindActiveSku()
				binding.priceInfo.visibility = View.VISIBLE
				binding.monthlyPriceInfo.visibility = View.VISIBLE
				binding.loadingProgressbar.visibility = View.GONE
				binding.actionButton.isEnabled = true
			} else {
				binding.freeTrialDays.visibility = View.INVISIBLE
			}

			setSavingsText(monthlySku, binding.monthlyPromoMotto)
			setSavingsText(yearlySku, binding.yearlyPromoMotto)
			setSavingsText(lifetimeSku, binding.lifetimePromoMotto)

			// These run whenever this branch is taken, so the progress bar is hidden and the
			// button enabled even when activeSku stayed null above.
			binding.loadingProgressbar.visibility = View.INVISIBLE

			binding.actionButton.isEnabled = true

			binding.actionButton.setOnClickListener(FragmentClickListener(this))
		}

		// Card and row listeners are set on every call, loading or not.
		binding.monthlyClNew.setOnClickListener(BillingClickHandler(this))
		binding.yearlyClNew.setOnClickListener(SaveClickListener(this))
		binding.lifeTimeClNew.setOnClickListener(FacebookPhotoClickListener(this))
		val shareClickListener = ShareClickListener(this)
		binding.monthlyClInner.setOnClickListener(shareClickListener)
		// A view keeps only its last click listener, so this replaces the BillingClickHandler set
		// on monthlyClNew above. The monthly card and its inner views all share one
		// ShareClickListener.
		binding.monthlyClNew.setOnClickListener(shareClickListener)
		binding.monthlyIdentifier.setOnClickListener(shareClickListener)
		binding.monthlyPrice.setOnClickListener(shareClickListener)
		binding.monthlyOldPrice.setOnClickListener(shareClickListener)
	}


	/**
	 * Returns the subscription price in micros per day, or -1 for null, non-subscription or
	 * period-less SKUs. Years count as 365 days and months as 30, and only the largest nonzero
	 * unit is used. Example: P1Y at 36,500,000 micros gives 100,000; P3M at 9,000,000 gives
	 * 100,000.
	 */
	fun getPricePerDay(skuDetails: SkuDetails?): Float {
		var pricePerDay = -1F
		if (skuDetails != null && skuDetails.type == BillingClient.SkuType.SUBS && skuDetails.subscriptionPeriod.isNotBlank()) {
			val subsPeriod = Period.parse(skuDetails.subscriptionPeriod)
			pricePerDay = when {
				subsPeriod.years != 0 -> {
					skuDetails.priceAmountMicros.toFloat() / (subsPeriod.years * 365)
				}
				subsPeriod.months != 0 -> {
					skuDetails.priceAmountMicros.toFloat() / (subsPeriod.months * 30)
				}
				else -> {
					// P1W parses to 7 days, so a weekly plan divides by 7.
					skuDetails.priceAmountMicros.toFloat() / subsPeriod.days
				}
			}
		}
		return pricePerDay
	}

	fun getPurchasePreferences() = premiumManager

	@SuppressLint("RestrictedApi")
	fun bindActiveSku() {
		val activeSku = this.activeSku
		var subsPeriodText = ""
		// Count defaults to 1, so a subscription without a period keeps count 1 and an empty unit.
		var subsPeriodTextCount = 1
		if (activeSku != null && activeSku.type == BillingClient.SkuType.SUBS) {
			binding.actionButton.text = getString(LinkStrings.subscribe_now)
			if (activeSku.subscriptionPeriod.isNotBlank()) {
				val subsPeriod = Period.parse(activeSku.subscriptionPeriod)
				// The largest nonzero unit wins: P1Y gives year/1, P6M gives month/6, P1W gives
				// week/1 and P3D gives days/3.
				when {
					subsPeriod.years != 0 -> {
						subsPeriodText = "year"
						subsPeriodTextCount = subsPeriod.years

					}
					subsPeriod.months != 0 -> {
						subsPeriodText = "month"
						subsPeriodTextCount = subsPeriod.months
					}
					subsPeriod.days == 7 -> {
						subsPeriodText = "week"
						subsPeriodTextCount = 1
					}
					else -> {
						subsPeriodText = "days"
						subsPeriodTextCount = subsPeriod.days
					}
				}
			}
			// Per-month info is shown for yearly and multi-month plans; a one-month plan hides it.
			// monthlyPercentSaving stays -1 when the selected SKU is monthlyOriginalSku itself.
			if(subsPeriodText =="year" || (subsPeriodText=="month" && subsPeriodTextCount != 1)) {
				binding.monthlyPriceInfo.visibility = View.VISIBLE
				var monthlyPercentSaving = -1
				val monthPrice = dailyPriceMicros(monthlyOriginalSku)
				if(activeSku != monthlyOriginalSku) {
					val yearPrice = dailyPriceMicros(activeSku)
					monthlyPercentSaving = (((monthPrice - yearPrice) / monthPrice) * 100).toInt()
				}
				// The per-month amount is daily micros times 30 divided by one million, formatted
				// to two decimals after the currency code. Yearly plans pass 12 as the month
				// count; multi-month plans pass their own count.
				if(subsPeriodText =="year") {
					binding.monthlyPriceInfo.text = getString(
						LinkStrings.monthly_price_info,
						12,
						activeSku.priceCurrencyCode + String.format(
							"%.2f",
							dailyPriceMicros(activeSku) * 30 / 1000000
						),
						"%" + monthlyPercentSaving
					)
				}else if(subsPeriodText=="month"){
					binding.monthlyPriceInfo.text = getString(
						LinkStrings.monthly_price_info,
						subsPeriodTextCount,
						activeSku.priceCurrencyCode + String.format(
							"%.2f",
							dailyPriceMicros(activeSku) * 30 / 1000000
						),
						"%" + monthlyPercentSaving
					)
				}


			}else{
				binding.monthlyPriceInfo.visibility = View.GONE
			}
			Log.d("Billing", "Subs Period ${activeSku.subscriptionPeriod}")


			// Trial text shows only when the SKU has a trial period and BillingPreferences reports
			// the trial unused; only the days field of the parsed period goes into the string.
			if (activeSku.freeTrialPeriod.isNotBlank() && !premiumManager.isSubscriptionTrialModeUsed()) {
				val freeTrialPeriod = Period.parse(activeSku.freeTrialPeriod)
				binding.freeTrialDays.text = getString(
					LinkStrings.try_3_days_for_free,
					freeTrialPeriod.days
				)
				binding.freeTrialDays.visibility = View.VISIBLE
				// A count of 1 or 7 uses the string without a count; other counts, e.g. month/3,
				// use the custom-time string that includes it.
				if(subsPeriodTextCount == 1 || subsPeriodTextCount == 7) {
					binding.priceInfo.text = getString(
						LinkStrings.then_price_if_not_canceled,
						activeSku.price,
						subsPeriodText
					)
				}else{
					binding.priceInfo.text = getString(
						LinkStrings.then_price_if_not_canceled_custom_time,
						activeSku.price,
						subsPeriodTextCount,
						subsPeriodText
					)
				}

			} else {
				binding.freeTrialDays.visibility = View.GONE

				if(subsPeriodTextCount == 1 ||  subsPeriodTextCount == 7) {
					binding.priceInfo.text =
						getString(LinkStrings.plan_price_without_free_trial, activeSku.price, subsPeriodText)
				}else{
					binding.priceInfo.text =
						getString(LinkStrings.plan_price_without_free_trial_custom_time, activeSku.price,subsPeriodTextCount,  subsPeriodText)


				}
			}
		} else {
			// A non-subscription or null selection is treated as the lifetime plan: no per-month
			// info, the lifetime price and motto, and the start label. The price is null when
			// activeSku is null.
			binding.monthlyPriceInfo.visibility = View.GONE
			binding.priceInfo.text = getString(LinkStrings.life_time_plan_price, activeSku?.price)
			binding.freeTrialDays.text = getString(LinkStrings.lifetime_motto)
			binding.actionButton.text = getString(LinkStrings.start_subscription_button)

		}
		// Every card first gets translucent white (alpha 136 of 255), no stroke and 14sp prices,
		// so only the card matched below ends up white with a border.
		val unselectedColor = Color.argb(136, 255, 255, 255)
		var card: MaterialCardView
		for (i in 0 until cardViews.size) {
			card = cardViews[i]
			card.setCardBackgroundColor(unselectedColor)
			card.strokeColor = unselectedColor
			card.strokeWidth = 0
		}
		binding.yearlyPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
		binding.monthlyPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
		binding.lifetimePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)

		// Auto-sizing from 10 to 16sp in 1sp steps needs API 26; older versions get a fixed pixel
		// size from the premium_pack dimension.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			binding.yearlyIdentifier.setAutoSizeTextTypeUniformWithConfiguration(
				10,
				16,
				1,
				TypedValue.COMPLEX_UNIT_SP
			);
			binding.lifetimeIdentifier.setAutoSizeTextTypeUniformWithConfiguration(
				10,
				16,
				1,
				TypedValue.COMPLEX_UNIT_SP
			);
			binding.monthlyIdentifier.setAutoSizeTextTypeUniformWithConfiguration(
				10,
				16,
				1,
				TypedValue.COMPLEX_UNIT_SP
			);
		} else {
			binding.yearlyIdentifier.setTextSize(
				TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimensIds.premium_pack)
			);
			binding.lifetimeIdentifier.setTextSize(
				TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimensIds.premium_pack)
			);
			binding.monthlyIdentifier.setTextSize(
				TypedValue.COMPLEX_UNIT_PX, resources.getDimension(DimensIds.premium_pack)
			);

		}

		// Matches activeSku by equality in yearly, lifetime, monthly order. The first match gets a
		// 3dp black stroke, converted to pixels by screen density, an 18sp price and a 12–20sp
		// identifier. If none match, every card stays unselected.
		when (activeSku) {
			yearlySku -> {
				binding.yearlyClNew.setCardBackgroundColor(Color.WHITE)
				binding.yearlyClNew.strokeColor = Color.BLACK
				binding.yearlyClNew.strokeWidth =
					(3 * Resources.getSystem().displayMetrics.density).toInt()

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					binding.yearlyIdentifier.setAutoSizeTextTypeUniformWithConfiguration(
						12,
						20,
						1,
						TypedValue.COMPLEX_UNIT_SP
					);
				} else {
					binding.yearlyIdentifier.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
				}

				binding.yearlyPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
			}
			lifetimeSku -> {
				binding.lifeTimeClNew.setCardBackgroundColor(Color.WHITE)
				binding.lifeTimeClNew.strokeColor = Color.BLACK
				binding.lifeTimeClNew.strokeWidth =
					(3 * Resources.getSystem().displayMetrics.density).toInt()

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					binding.lifetimeIdentifier.setAutoSizeTextTypeUniformWithConfiguration(
						12,
						20,
						1,
						TypedValue.COMPLEX_UNIT_SP
					);
				} else {
					binding.lifetimeIdentifier.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
				}
				binding.lifetimePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
			}
			monthlySku -> {
				binding.monthlyClNew.setCardBackgroundColor(Color.WHITE)
				binding.monthlyClNew.strokeColor = Color.BLACK
				binding.monthlyClNew.strokeWidth =
					(3 * Resources.getSystem().displayMetrics.density).toInt()
				binding.monthlyPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					binding.monthlyIdentifier.setAutoSizeTextTypeUniformWithConfiguration(
						12,
						20,
						1,
						TypedValue.COMPLEX_UNIT_SP
					);
				} else {
					binding.monthlyIdentifier.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
				}

			}
		}
	}

	/**
	 * Shows on parentView, as a percent, how much cheaper per day skuDetails is than a reference
	 * original plan; the reference plan itself gets no badge. Example: a P1M reference at
	 * 10,000,000 micros is 333,333 per day and a P1Y plan at 36,500,000 is 100,000, giving
	 * (233,333 / 333,333) * 100 = 70, shown as %70.
	 */
	fun setSavingsText(skuDetails: SkuDetails?, parentView: TextView) {
		// Reference plan for the saving: the cheapest of the original plans by total price
		var maxPricePerDaySku = monthlyOriginalSku
		// When lifetimeOriginalSku is null, the monthly original stays the reference. Otherwise
		// the yearly original is tried first, and the lifetime original only if the yearly one is
		// not cheaper in total.
		if (lifetimeOriginalSku != null) {
			if (yearlyOriginalSku!!.priceAmountMicros < maxPricePerDaySku!!.priceAmountMicros) {
				maxPricePerDaySku = yearlyOriginalSku
			} else if (lifetimeOriginalSku!!.priceAmountMicros < maxPricePerDaySku.priceAmountMicros) {
				maxPricePerDaySku = lifetimeOriginalSku
			}
		}
		val maxPricePerDay = getPricePerDay(maxPricePerDaySku)
		if (skuDetails != maxPricePerDaySku) {
			val thisPerDay = getPricePerDay(skuDetails)
			parentView.visibility = View.VISIBLE
			// A -1 per-day value, as for lifetime or null SKUs, selects the pay_once text instead
			// of a percentage.
			parentView.text = if (thisPerDay != -1F) {
				getString(LinkStrings.save_50, "%" + ((maxPricePerDay - thisPerDay) / maxPricePerDay * 100).toInt())
			} else {
				getString(LinkStrings.pay_once)
			}
		} else {
			parentView.visibility = View.GONE
		}
	}

	/**
	 * Sets the plan label: Lifetime for null, non-subscription or period-less SKUs, otherwise by
	 * the largest period unit. Only the Days case includes the count, e.g. P3D shows 3 Days while
	 * P6M shows just Monthly.
	 */
	fun setPeriodIdentifier(parentView: AppCompatTextView, skuDetails: SkuDetails?) {
		var identifier = "Lifetime"
		var count: Int = 1
		if (skuDetails != null && skuDetails.type == BillingClient.SkuType.SUBS && skuDetails.subscriptionPeriod.isNotBlank()) {
			val period = Period.parse(skuDetails.subscriptionPeriod)
			identifier = when {
				period.years != 0 -> {
					count =  period.years
					"Yearly"
				}
				period.months != 0 -> {
					count =  period.months
					"Monthly"
				}
				period.days == 7 -> {
					"Weekly"
				}
				else -> {
					count =  period.days
					"Days"
				}
			}
		}
		if(identifier == "Days"){
			parentView.text = "$count $identifier"
		}else {
			parentView.text = identifier
		}
	}


	companion object {
		const val DEFAULT_VALUE = 0
		/**
		 * INITIAL_INDEX aliases DEFAULT_VALUE, so both are 0.
		 */
		const val INITIAL_INDEX = DEFAULT_VALUE
	}
}
