/*
 * Shows a freshly encoded video in the save-and-share fragment. If the fragment is still added, it
 * prepares the player and swaps the container's content for a player layout chosen by the encoding
 * mode, then wires that layout's action button. Next it loads the output file into the fragment's
 * player, starts it looping and re-enables the views.
 */
package app.listeners

import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import app.share.ShareLayoutType
import com.zalrirel.facie.MainActivityFragments.SaveShareFragment
import app.binding.PlayerLayoutBinding
import app.binding.PlayerOnlyBinding
import app.clicks.FragmentClickHandler as FaceDetectionFragmentClickHandler
import app.clicks.NavigationClickHandler
import ads.controls.MultiClickListener as ActionClickListener
import java.io.File
import java.util.Collections

class VideoEncodedCoroutine(
    private val fragment: SaveShareFragment,
    private val encodingMode: ShareLayoutType,
    private val outputFile: File
) {

    fun run() {
        Log.d("MESAJLARIM", "Success")
        Log.d("Süre", "Creation Vide Process Succeeded")
        // Encoding outlasts a user who goes back; the file stays for the next visit.
        if (!fragment.isAdded) return

        fragment.preparePlayer(encodingMode.name, outputFile, true)

        // The layout follows the enum constant's position. Ordinal 1 gives the horizontal player
        // layout with a FaceDetectionFragmentClickHandler, and 2 gives a player-only layout with a
        // NavigationClickHandler. Any other ordinal gives the no-effect layout with an
        // ActionClickListener.
        when (encodingMode.ordinal) {
            1 -> {
                val binding_ = PlayerLayoutBinding.inflateHorizontal(
                    LayoutInflater.from(fragment.requireContext()),
                    fragment.binding!!.container,
                    false
                )

                // A transparent shutter lets whatever lies behind the player view show until the
                // first frame renders.
                binding_.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
                binding_.playerView.player = fragment.player
                // Clearing the container first leaves it holding just the new player layout.
                fragment.binding!!.container?.removeAllViews()
                fragment.binding!!.container?.addView(binding_.root)
                fragment.isVideoInProgress = true

                binding_.actionButton.setOnClickListener(FaceDetectionFragmentClickHandler(fragment))
            }
            2 -> {
                val binding = PlayerOnlyBinding.inflate(
                    LayoutInflater.from(fragment.requireContext()),
                    fragment.binding!!.container,
                    false
                )

                binding.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
                binding.playerView.player = fragment.player
                fragment.binding!!.container?.removeAllViews()
                fragment.binding!!.container?.addView(binding.root)
                fragment.isVideoInProgress = true

                binding.actionButton.setOnClickListener(NavigationClickHandler(fragment))
            }
            else -> {
                val binding_ =  PlayerLayoutBinding.inflateNoEffect(
                    LayoutInflater.from(fragment.requireContext()),
                    fragment.binding!!.container,
                    false
                )
                binding_.playerView.setShutterBackgroundColor(Color.TRANSPARENT)
                binding_.playerView.player = fragment.player
                fragment.binding!!.container?.removeAllViews()
                fragment.binding!!.container?.addView(binding_.root)

                binding_.actionButton.setOnClickListener(ActionClickListener(fragment))
            }

        }

        val mediaItem = MediaItem.Builder()
            .setUri(Uri.fromFile(outputFile))
            .build()

        // setMediaItems replaces any queued items, and resetPosition true starts the new file from
        // its beginning.
        fragment.player?.setMediaItems(
            Collections.singletonList(mediaItem),  /* resetPosition= */
            true
        )
        fragment.player?.prepare()

        // playWhenReady starts playback as soon as preparation finishes; REPEAT_MODE_ALL then
        // loops the single file.
        fragment.player?.playWhenReady = true

        // Hides the progress indicator and re-enables the fragment's views once the player is set
        // up.
        fragment.binding!!.progressIndicator?.visibility = View.GONE
        fragment.setViewsEnabled(fragment.binding!!.root, true)

        fragment.player?.repeatMode = Player.REPEAT_MODE_ALL
    }
}
