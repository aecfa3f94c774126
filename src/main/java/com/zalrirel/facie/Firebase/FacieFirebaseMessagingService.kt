/*
 * Receives a refreshed messaging token and only writes it to the debug log.
 */
package com.zalrirel.facie.Firebase

import android.util.Log
import services.BaseMessagingService

class FacieFirebaseMessagingService : BaseMessagingService() {
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
    }
}
