/*
 * Abstract dialog for a time-limited special offer. Callers set the offer fields before the view
 * is created, because onViewCreated reads them once to fill the title, text and image. It also
 * uses them to decide whether to run a one-second countdown up to startTime plus durationMillis.
 * The countdown drives the hour, minute and second bars and labels, and dismisses the dialog when
 * it ends. onDestroyView cancels the countdown if it was started. When the dialog is shown from
 * home, the offer id is saved in BillingPreferences; otherwise the action button reads OK.
 */
package app.actions

import android.app.Activity
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.controls.MultiClickListener
import ads.controls.SettingsRateClickListener
import databinding.SpecialOfferDialogueBinding
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import app.resources.BillingPreferences
import resources.Layouts
import resources.OfferIds

abstract class SpecialOfferDialogFragment : DialogFragment() {
  var binding: SpecialOfferDialogueBinding? = null
  var countDownTimer: CountDownTimer? = null
  var timerStarted = false

  var offerId: Int? = null
  var titleText = ""
  var subtitleText = ""
  var campaignKey = ""

  @JvmField var fromHome = false
  var startTime = 0L
  var durationMillis = 0L

  /**
   * Built on first read of value, which calls requireContext, so that first read must happen while
   * the fragment is attached; onViewCreated reads it only in the fromHome case.
   */
  val analyticsLazy = lazy { BillingPreferences(requireContext()) }

  abstract fun getActivityClass(): Class<out Activity>

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val rootView = inflater.inflate(Layouts.special_offer_dialogue, container, false)
    binding = SpecialOfferDialogueBinding.bind(rootView)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null

    // Within this class, timerStarted becomes true only right after countDownTimer is assigned and
    // started.
    if (timerStarted) {
      countDownTimer!!.cancel()
    }
  }

  override fun onStart() {
    super.onStart()
    val metrics = Resources.getSystem().displayMetrics
    val dialogWidth = metrics.widthPixels * 6 / 7
    dialog?.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    // Transparent background
    dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Holds the absolute end of the offer in milliseconds, found by adding the duration to the
    // start.
    val timeLeft = startTime + durationMillis
    // Whole hours, truncated: 7,200,000 ms gives 7200 s and so 2, while any duration under an hour
    // gives a max of 0.
    val totalHours = durationMillis / 1000 / 3600
    binding!!.hoursBar.max = totalHours.toInt()
    binding!!.minsBar.max = 60
    binding!!.secsBar.max = 60

    val now = System.currentTimeMillis()

    // True only when now is strictly after startTime and before the end. With startTime 1000 and
    // durationMillis 5000, any now from 1001 to 4999 starts the timer. When both values are 0, the
    // range is empty and no timer runs.
    val shouldStartTimer = now in (startTime + 1) ..< timeLeft

    if (shouldStartTimer) {
      countDownTimer =
          object : CountDownTimer(timeLeft - now, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
              val secondsRemaining = millisUntilFinished / 1000

              // Calculate hours, minutes, and seconds
              val hours = (secondsRemaining / 3600).toInt()
              // Example: 3,725,500 ms left gives 3725 s, which is 1 hour, leaving 125 s, which is
              // 2 minutes and 5 seconds.
              val remainingSeconds = secondsRemaining - hours * 3600
              val minutes = (remainingSeconds / 60).toInt()
              val seconds = (remainingSeconds - minutes * 60).toInt()

              // Update progress bars
              binding!!.hoursBar.progress = hours
              binding!!.minsBar.progress = minutes
              binding!!.secsBar.progress = seconds

              // Update countdown text views
              binding!!.countDownHours.text = hours.toString()
              binding!!.countDownMins.text = minutes.toString()
              binding!!.countDownSecs.text = seconds.toString()
            }

            override fun onFinish() {
              binding!!.countDownHours.text = "00"
              binding!!.countDownMins.text = "00"
              binding!!.countDownSecs.text = "00"

              dismiss()
            }
          }
      countDownTimer!!.start()
      timerStarted = true
    }

    if (fromHome) {
      // A local copy lets the null check smart-cast to Int, since the property is a mutable var.
      val offerId = offerId
      if (offerId != null) {
        val analytics = analyticsLazy.value
        analytics.getPreferences().putInt("special_campaign_appeared_in_home", offerId)
      }
    } else {
      binding!!.specialOfferActionButton.text = "OK"
    }

    binding!!.specialOfferTitle.text = titleText
    binding!!.specialOfferText.text = subtitleText

    // campaignKey is the load source. The general special offer drawable shows while it loads and
    // also if loading fails.
    Glide
      .with(requireContext())
      .load(campaignKey)
      .placeholder(OfferIds.general_special_offer)
      .error(OfferIds.general_special_offer)
      .into(binding!!.specialOfferImage)

    binding!!.closeIcon.setOnClickListener(SettingsRateClickListener(this))
    binding!!.specialOfferActionButton.setOnClickListener(MultiClickListener(this))
  }

  companion object {
    const val REQUEST_CODE = 0
  }
}
