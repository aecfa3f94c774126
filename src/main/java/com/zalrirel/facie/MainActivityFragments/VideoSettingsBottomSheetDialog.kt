/*
 * Shows a themed bottom sheet for video options: playback speed, watermark and boomerang. Its
 * state comes from an activity-scoped VideoSettingsViewModel. onCreateView inflates the layout
 * through a themed inflater and adjusts the activity's navigation bar. onViewCreated copies the
 * current settings into the controls and only then attaches listeners. All three listeners share
 * one Ref.ObjectRef holding the VideoSettings being edited, so they all work on the same
 * reference.
 */
package com.zalrirel.facie.MainActivityFragments

import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalrirel.facie.DataModels.VideoSettings
import com.zalrirel.facie.R

import bindings.VideoSettingsBinding
import app.listeners.BoomerangCheckListener
import app.listeners.PlaybackSpeedToggleListener
import app.listeners.VideoSettingsCheckListener
import nk.PlaybackSpeed
import app.resources.BillingPreferences
import kotlin.jvm.internal.Ref
import viewmodels.VideoSettingsViewModel

class VideoSettingsBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The !! accesses assume the view exists
     * when they run.
     */
    var binding: VideoSettingsBinding? = null

    val player by lazy {
        BillingPreferences(requireContext())
    }

    /**
     * Evaluated once on first read and then cached, so a subscription or premium change after that
     * read is not reflected in this dialog instance.
     */
    val premiumCheck by lazy {
        player.isSubscribed() ||
                player.isPremium()
    }

    /**
     * Scoped to the activity, so this dialog and the activity's other fragments share one
     * VideoSettingsViewModel.
     */
    val viewModel: VideoSettingsViewModel by activityViewModels()


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tema uygulamak için yeni bir layout inflater oluşturuyoruz
        val contextThemeWrapper = ContextThemeWrapper(
            requireContext(),
            R.style.AppBottomSheetDialogTheme
        )
        // Cloning the inflater with the wrapper makes the inflated views resolve attributes from
        // AppBottomSheetDialogTheme rather than from the host context's theme alone.
        val themedInflater = inflater.cloneInContext(contextThemeWrapper)

        // Normal olarak layout'u bu tema ile şişiriyoruz
        val view = themedInflater.inflate(R.layout.fragment_video_settings, container, false)

        binding = VideoSettingsBinding(
            view as ConstraintLayout,
            requiredView(view, R.id.boomerang_switch),
            requiredView(view, R.id.fast_button),
            requiredView(view, R.id.medium_button),
            requiredView(view, R.id.playback_speed_title),
            requiredView(view, R.id.slow_button),
            requiredView(view, R.id.toggleButton),
            requiredView(view, R.id.watermark_switch),
        )

        // Sistem çubuğu ayarlarını ayarla
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The light navigation bar flag exists from API 26, hence the O check. It is added to
            // the earlier visibility flags on the activity's window, not the dialog's; the
            // bar-background flag is a window flag.
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            requireActivity().window.decorView.systemUiVisibility = (
                    requireActivity().window.decorView.systemUiVisibility or
                            android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    )
        }

        return binding!!.root
    }

    // Looks up a view the layout must contain and fails with its resource name when it is absent
    private fun <T : View> requiredView(root: View, id: Int): T =
        root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A single mutable reference that is handed to all three listeners below, so they all work
        // on the same VideoSettings slot.
        val videoSettingsHolder = Ref.ObjectRef<VideoSettings?>()

        videoSettingsHolder.element = viewModel.settingsLiveData.value

        // When settingsLiveData has no value yet, a default VideoSettings() supplies the initial
        // state.
        if (videoSettingsHolder.element == null)
            videoSettingsHolder.element = VideoSettings()

        // Clicking the matching button selects it in the toggle group. This runs before
        // PlaybackSpeedToggleListener is added below, so restoring the saved speed does not reach
        // that listener. A null speed leaves every button unclicked.
        when (videoSettingsHolder.element?.playBackSpeed) {
            PlaybackSpeed.SLOW -> binding!!.slowButton.performClick()
            PlaybackSpeed.MEDIUM -> binding!!.mediumButton.performClick()
            PlaybackSpeed.FAST -> binding!!.fastButton.performClick()
            else -> {}
        }


        // A null watermark flag shows the switch as off. This switch and the boomerang switch are
        // set before their change listeners are attached, so setting the initial values fires no
        // listener callbacks.
        if (videoSettingsHolder.element?.removeWatermark == null) {
            binding!!.watermarkSwitch.isChecked = false
        } else {
            binding!!.watermarkSwitch.isChecked = videoSettingsHolder.element!!.removeWatermark
        }

        if (videoSettingsHolder.element?.isBoomerang == null) {
            binding!!.boomerangSwitch.isChecked = false
        } else {
            binding!!.boomerangSwitch.isChecked = videoSettingsHolder.element!!.isBoomerang
        }


        binding!!.toggleButton.addOnButtonCheckedListener(PlaybackSpeedToggleListener(videoSettingsHolder, this))

        binding!!.watermarkSwitch.setOnCheckedChangeListener(
            VideoSettingsCheckListener(
                this,
                videoSettingsHolder
            )
        )


        binding!!.boomerangSwitch.setOnCheckedChangeListener(
            BoomerangCheckListener(videoSettingsHolder, this)
        )

    }

}
