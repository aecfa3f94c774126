/*
 * Open so the app's messaging service can extend it. It adds only a fixed log tag to
 * FirebaseMessagingService.
 */
package services

import com.google.firebase.messaging.FirebaseMessagingService

/**
 * The app's base for its Firebase messaging service. Firebase shows a push message as a notification
 * that opens the launcher with the message's data as extras.
 */
open class BaseMessagingService : FirebaseMessagingService() {
    companion object {
        const val TAG = "FacieMessaging"
    }
}
