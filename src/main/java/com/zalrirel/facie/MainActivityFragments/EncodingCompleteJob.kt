package com.zalrirel.facie.MainActivityFragments

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope

// Tells the user that the bitmap-to-video encoding has finished.
internal fun EncodingCompleteJob(fragment: SaveShareFragment): suspend CoroutineScope.() -> Unit = {
    Toast.makeText(fragment.requireContext(), "Encoding complete!", Toast.LENGTH_LONG).show()
}
