/*
 * Shows a timed special-offer dialog whose offer data must be supplied through setOfferParams
 * before the view is created. onCreateView inflates the layout and builds the binding by looking
 * up every child view, and it throws a NullPointerException naming any view that is missing.
 * onViewCreated first runs the subclass hook, then fills in the texts and optionally records the
 * campaign id in preferences. When the current time falls strictly inside the offer window, it
 * runs a one-second CountDownTimer that shows the remaining hours, minutes and seconds and
 * dismisses the dialog at zero. onDestroyView drops the binding, clears a shared BillingActivity
 * flag and cancels the timer; subclasses choose which activity the action button opens.
 */
package com.zalrirel.billing.DialogueFragments

import app.clicks.BillingActivity
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.resources.BillingPreferences
import com.zalrirel.facie.R
import androidx.viewbinding.ViewBindings
import databinding.SpecialOfferDialogueLocalBinding

abstract class BaseSpecialOfferRemote : DialogFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView, and every binding!! in
     * onViewCreated and in the timer callbacks depends on that.
     */
    private var binding : SpecialOfferDialogueLocalBinding? = null

    /**
     * All three are compared with System.currentTimeMillis(), so they are wall-clock epoch
     * milliseconds; endTimeMillis is computed in onViewCreated as start plus duration.
     */
    private var startTimeMillis: Long = 0
    private var durationMillis: Long = 0
    private var endTimeMillis: Long = 0

    /**
     * campaignId is written to preferences only when shouldLogAppearance is true; when it is
     * false, the action button text becomes "OK" instead.
     */
    private var campaignId : Int = 0
    private var shouldLogAppearance : Boolean = false
    private var descriptionText : String = ""
    private var titleText : String = ""

    /**
     * BillingPreferences is built from requireContext() only on first access. In onViewCreated that happens only when
     * shouldLogAppearance is true.
     */
    private val analyticsHelperLazy = lazy { BillingPreferences(requireContext()) }

    val analyticsHelper by analyticsHelperLazy

    /**
     * These are plain fields, and the shown code does not copy them into arguments or saved state,
     * so a fragment created without this call runs with 0 times and empty texts.
     */
    fun setOfferParams(campaignId: Int, startTimeMillis: Long, durationMillis: Long,
                       shouldLogAppearance : Boolean, titleText : String, descriptionText: String){
        this.campaignId = campaignId
        this.startTimeMillis = startTimeMillis
        this.durationMillis = durationMillis
        this.shouldLogAppearance = shouldLogAppearance
        this.titleText = titleText
        this.descriptionText = descriptionText
    }


    /**
     * getTargetActivity supplies the class the action button starts. initRequiredViews runs at the
     * start of onViewCreated, before any offer data is applied.
     */
    abstract fun getTargetActivity() : Class<out Activity>
    abstract fun initRequiredViews()
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        var view = inflater.inflate(R.layout.special_offer_dialogue_local, container, false)

        // This builds the exception with the view's resource name for the message; the caller
        // throws it.
        fun mustFind(id: Int): NullPointerException {
            var resourceName = view.resources.getResourceName(id)
            return NullPointerException("Missing required view with ID: $resourceName")
        }

        var close_icon = ViewBindings.findChildViewById<ImageView>(view, R.id.close_icon) ?: throw mustFind(R.id.close_icon)

        var constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout) ?: throw mustFind(
            R.id.constraintLayout)

        var count_down_container = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.count_down_container) ?: throw mustFind(
            R.id.count_down_container)

        var count_down_hours = ViewBindings.findChildViewById<TextView>(view, R.id.count_down_hours) ?: throw mustFind(R.id.count_down_hours)

        var count_down_mins = ViewBindings.findChildViewById<TextView>(view, R.id.count_down_mins) ?: throw mustFind(R.id.count_down_mins)

        var count_down_secs = ViewBindings.findChildViewById<TextView>(view, R.id.count_down_secs) ?: throw mustFind(R.id.count_down_secs)

        var guideline44 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline44) ?: throw mustFind(R.id.guideline44)

        var guideline49 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline49) ?: throw mustFind(R.id.guideline49)

        var guideline52 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline52) ?: throw mustFind(R.id.guideline52)

        var guideline53 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline53) ?: throw mustFind(R.id.guideline53)

        var guideline54 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline54) ?: throw mustFind(R.id.guideline54)

        var guideline55 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline55) ?: throw mustFind(R.id.guideline55)

        var guideline56 = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline56) ?: throw mustFind(R.id.guideline56)

        var hours_bar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.hours_bar) ?: throw mustFind(R.id.hours_bar)

        var hours_identifier = ViewBindings.findChildViewById<TextView>(view, R.id.hours_identifier) ?: throw mustFind(R.id.hours_identifier)

        var mins_bar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.mins_bar) ?: throw mustFind(R.id.mins_bar)

        var mins_identifier = ViewBindings.findChildViewById<TextView>(view, R.id.mins_identifier) ?: throw mustFind(R.id.mins_identifier)

        var seconds_identifier = ViewBindings.findChildViewById<TextView>(view, R.id.seconds_identifier) ?: throw mustFind(R.id.seconds_identifier)

        var secs_bar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.secs_bar) ?: throw mustFind(R.id.secs_bar)

        var special_offer_action_button = ViewBindings.findChildViewById<Button>(view, R.id.special_offer_action_button) ?: throw mustFind(R.id.special_offer_action_button)

        var special_offer_image = ViewBindings.findChildViewById<ImageView>(view, R.id.special_offer_image) ?: throw mustFind(R.id.special_offer_image)

        var special_offer_promotion_amount = ViewBindings.findChildViewById<TextView>(view, R.id.special_offer_promotion_amount) ?: throw mustFind(R.id.special_offer_promotion_amount)

        var special_offer_text = ViewBindings.findChildViewById<TextView>(view, R.id.special_offer_text) ?: throw mustFind(R.id.special_offer_text)

        // The root view is cast to ConstraintLayout, so a layout with a different root type fails
        // here with ClassCastException.
        binding = SpecialOfferDialogueLocalBinding(
            view as ConstraintLayout,
            close_icon,
            constraintLayout,
            count_down_container,
            count_down_hours,
            count_down_mins,
            count_down_secs,
            guideline44,
            guideline49,
            guideline52,
            guideline53,
            guideline54,
            guideline55,
            guideline56,
            hours_bar,
            hours_identifier,
            mins_bar,
            mins_identifier,
            seconds_identifier,
            secs_bar,
            special_offer_action_button,
            special_offer_image,
            special_offer_promotion_amount,
            special_offer_text
        )

        // This does nothing when dialog is null, which is the case when the fragment is not shown
        // as a dialog.
        dialog?.setCanceledOnTouchOutside(true)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The shared flag is reset on every view teardown, whether it came from dismiss() or from
        // any other cause.
        BillingActivity.show_special_offer_dialogue_for_remote = false
        if (timerRunning){
            countDownTimer?.cancel()
        }
    }

    override fun onStart() {
        super.onStart()

        // Resources.getSystem() gives the whole-screen metrics rather than the activity's. For
        // example, a width of 1080 px gives 1080 * 6 / 7 = 925 px after integer division, while
        // the height wraps the content.
        val displayMetrics = Resources.getSystem().displayMetrics
        val width = displayMetrics.widthPixels
        dialog?.getWindow()?.setLayout(width * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    /** Throw exception if required variable is not set */
    inner class RequiredVariablesNotSet(message:String): Exception(message)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRequiredViews()
        /**
         * Any NullPointerException inside this block is replaced by RequiredVariablesNotSet, and
         * the original exception is not attached as its cause.
         */
        try {
            //OFFER_APPEAR EVENT INCREASE
            if (shouldLogAppearance){
                analyticsHelper.getPreferences().putInt("remote_campaign_appeared_in_home", campaignId)
            } else {
                binding!!.specialOfferActionButton.setText("OK") //SHOW TEXT MAKE CLEAR
            }

            binding!!.specialOfferText.setText(descriptionText) //SET DESCRIPTION TEXT
            binding!!.specialOfferPromotionAmount.setText(titleText) // SET TITLE

            // For example, a start of 1,000,000 and a duration of 5,400,000 give an end of
            // 6,400,000.
            endTimeMillis = startTimeMillis + durationMillis

            // CALCULATE THE TIME NOW
            var timeNowMillis = System.currentTimeMillis()

            // CALCULATE MAX HOUR
            var maxHours = ((durationMillis / 1000) / (60 * 60)).toInt()
            binding!!.hoursBar.max = maxHours
            binding!!.minsBar.max = 60
            binding!!.secsBar.max = 60


            // This range means start < now < end. At exactly the start time, or outside the
            // window, no timer is created and the countdown views keep whatever the layout shows.
            if (timeNowMillis in (startTimeMillis + 1) until endTimeMillis) {
                // The timer runs for the time left until endTimeMillis and ticks once per second.
                countDownTimer = object : CountDownTimer(endTimeMillis - timeNowMillis, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // For example, 3,725,400 ms left gives 3725 s, which splits into 1 hour,
                        // then 125 s into 2 minutes, leaving 5 seconds. The texts are not
                        // zero-padded, so this shows "5" rather than "05", whereas onFinish writes
                        // "00".
                        var total_seconds = millisUntilFinished / 1000

                        var hours = (total_seconds / (60 * 60)).toInt()

                        total_seconds = total_seconds - hours * 60 * 60

                        var mins = (total_seconds / 60).toInt()

                        total_seconds = total_seconds - mins * 60

                        var secs = total_seconds.toInt()

                        binding!!.hoursBar.progress = hours
                        binding!!.minsBar.progress = mins
                        binding!!.secsBar.progress = secs

                        binding!!.countDownHours.setText(hours.toString())
                        binding!!.countDownMins.setText(mins.toString())
                        binding!!.countDownSecs.setText(secs.toString())

                    }

                    // Shows zeros and then calls dismiss(), the same call the close icon makes.
                    override fun onFinish() {
                        binding!!.countDownHours.setText("00")
                        binding!!.countDownMins.setText("00")
                        binding!!.countDownSecs.setText("00")
                        dismiss()
                    }

                }
                countDownTimer?.start()
                // This flag is what lets onDestroyView cancel the timer, and the shown code never sets it
                // back to false.
                timerRunning = true

            }
            // The close icon only dismisses the dialog; the countdown timer is cancelled later, in
            // onDestroyView.
            binding!!.closeIcon.setOnClickListener {
                dismiss()
            }
            binding!!.specialOfferActionButton.setOnClickListener {
                // Opens the subclass's target activity without calling dismiss().
                it.context.startActivity(Intent(it.context, getTargetActivity()))
            }


        } catch (e: NullPointerException){
            throw RequiredVariablesNotSet("Be sure you set all required variables with" +
                    " setRequiredVariables() method before the super method inside OnViewCreated")
        }
    }

    /**
     * This is set only in onViewCreated, right after the timer starts, and onDestroyView reads it
     * to decide whether to cancel.
     */
    private var timerRunning: Boolean = false

    companion object {
        const val DEFAULT_ZERO: Int = 0
    }

}
