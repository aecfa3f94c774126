/*
 * Builds and posts one reminder notification from a WorkManager job. It picks one of seven text,
 * title and image sets at random and may prefix the text depending on the "notification_type"
 * input. Tapping the notification opens MainActivity with the notification id as an extra. On
 * Android O and later the job also registers a high-importance channel that uses the default
 * notification sound before posting.
 */
package com.zalrirel.facie.Activities

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalrirel.facie.R
import androidx.core.app.NotificationCompat
import app.faces.ContextHolder
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import kotlin.random.Random

class NotificationWorker(private val context: Context, private val workerParams: WorkerParameters) : Worker(context, workerParams) {

    private val helperProvider = lazy { ContextHolder(context) }

    override fun doWork(): Result {

        // A missing id falls back to 0. The same value becomes both the launch extra and the
        // notification id.
        val notificationId = inputData.getInt("appName_notification_id", 0)

        val helper = helperProvider.value

        // This comes from the same input data as the id; a missing type leaves the text without a
        // prefix.
        val notification_type = workerParams.inputData.getString("notification_type")
        val notificationImage: Bitmap?
        val theNotification: String
        val theNotificationTitle: String

        // nextInt(1, 8) returns 1 through 7, so cases 1 to 6 and the else branch give each of the
        // seven sets an equal chance; the else branch is the seventh set.
        when (Random.nextInt(1,8)) {
            1 -> {
                theNotification = helper.appContext.getString(R.string.first_notification)
                theNotificationTitle = helper.appContext.getString(R.string.notification_title_1)
                val drawable8 = AppCompatResources.getDrawable(helper.appContext, R.drawable.notification8)
                if (drawable8 != null) {
                    // Each drawable is rendered to a 384 by 384 ARGB_8888 bitmap; if the resource
                    // cannot be loaded, the image stays null and the notification has no picture.
                    notificationImage = drawable8.toBitmap(384, 384, Bitmap.Config.ARGB_8888)
                }else{
                    notificationImage = null
                }
            }
            2 -> {
                theNotification = helper.appContext.getString(R.string.second_notification)
                theNotificationTitle = helper.appContext.getString(R.string.notification_title_2)
                val drawable14 = AppCompatResources.getDrawable(helper.appContext, R.drawable.notification14)
                if (drawable14 != null) {
                    notificationImage = drawable14.toBitmap(384, 384, Bitmap.Config.ARGB_8888)
                }else{
                    notificationImage = null
                }
            }
            3 -> {
                theNotification = helper.appContext.getString(R.string.third_notfication)
                theNotificationTitle = helper.appContext.getString(R.string.notification_title_3)
                val drawable7 = AppCompatResources.getDrawable(helper.appContext, R.drawable.notification7)
                if (drawable7 != null) {
                    notificationImage = drawable7.toBitmap(384, 384, Bitmap.Config.ARGB_8888)
                }else{
                    notificationImage = null
                }
            }
            4 -> {
                theNotification = helper.appContext.getString(R.string.fourth_notification)
                theNotificationTitle = helper.appContext.getString(R.string.notification_title_4)
                val drawable9 = AppCompatResources.getDrawable(helper.appContext, R.drawable.notification9)
                if (drawable9 != null) {
                    notificationImage = drawable9.toBitmap(384, 384, Bitmap.Config.ARGB_8888)
                }else{
                    notificationImage = null
                }
            }
            5 -> {
                theNotification = helper.appContext.getString(R.string.fifth_notfication)
                theNotificationTitle = helper.appContext.getString(R.string.notification_title_5)
                val drawable13 = AppCompatResources.getDrawable(helper.appContext, R.drawable.notification13)
                if (drawable13 != null) {
                    notificationImage = drawable13.toBitmap(384, 384, Bitmap.Config.ARGB_8888)
                }else{
                    notificationImage = null
                }
            }
            6 -> {
                theNotification = helper.appContext.getString(R.string.sixth_notification)
                theNotificationTitle = helper.appContext.getString(R.string.notification_title_6)
                val drawable12 = AppCompatResources.getDrawable(helper.appContext, R.drawable.notification12)
                if (drawable12 != null) {
                    notificationImage = drawable12.toBitmap(384, 384, Bitmap.Config.ARGB_8888)
                }else{
                    notificationImage = null
                }
            }
            else -> {
                theNotification = helper.appContext.getString(R.string.seventh_notfication)
                theNotificationTitle = helper.appContext.getString(R.string.notification_title_7)
                val drawable11 = AppCompatResources.getDrawable(helper.appContext, R.drawable.notification11)
                if (drawable11 != null){
                    notificationImage = drawable11.toBitmap(384 ,384, Bitmap.Config.ARGB_8888)
                }else{
                    notificationImage = null
                }
            }
        }


        val contentText: String

        //Determine if the requirements are satisfied
        if (notification_type == null) {
            contentText = theNotification
        }else if (notification_type == "third" || notification_type == "fourth"){
            // For "third" or "fourth", the long-time string is joined directly in front of the
            // message, with no separator added here; any other type uses the message alone.
            contentText = helper.appContext.getString(R.string.long_time_notification_title) + theNotification
        }else{
            contentText = theNotification
        }

        val mNotificationManager = helper.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val notifyIntent = Intent(helper.appContext, MainActivity::class.java)
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // replaces any existing task so MainActivity starts fresh.
        notifyIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        notifyIntent.putExtra("appName_notification_id",notificationId)
        // Using the notification id as the request code keeps one PendingIntent per id. Because
        // extras are ignored when matching, a repeated id gets the existing PendingIntent back,
        // and its extra already holds that same id.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(helper.appContext, notificationId, notifyIntent, PendingIntent.FLAG_IMMUTABLE)

        //Creation of the Notification
        val mBuilder:NotificationCompat.Builder = NotificationCompat.Builder(helper.appContext, "FaceFindNotificationChannel")
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
        mBuilder.setContentTitle(theNotificationTitle)
        mBuilder.setContentText(contentText)
        // This is null when the drawable could not be loaded, which leaves the large icon unset.
        mBuilder.setLargeIcon(notificationImage)

        val pictureStyle: NotificationCompat.BigPictureStyle = NotificationCompat.BigPictureStyle()
        // Clearing the large icon in the expanded style leaves only the big picture when the
        // notification is expanded.
        pictureStyle.bigLargeIcon(null)
        pictureStyle.bigPicture(notificationImage)
        mBuilder.setStyle(pictureStyle)

        mBuilder.setColor(androidx.core.content.ContextCompat.getColor(helper.appContext, R.color.colorPrimary))
        mBuilder.setContentIntent(pendingIntent)
        mBuilder.setCategory("reminder")
        mBuilder.setAutoCancel(true)
        // Priority applies only before Android O; from O onward, the channel importance below
        // decides how the notification interrupts.
        mBuilder.setPriority(Notification.PRIORITY_MAX)

        //Setting the notification sound
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId("FaceFindNotificationChannel")
            val soundURI = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val mChannel =
                NotificationChannel("FaceFindNotificationChannel", "appName",
                    NotificationManager.IMPORTANCE_HIGH)
            mChannel.enableLights(true)
            mChannel.lightColor = helper.appContext.getColor(R.color.colorPrimary)
            mChannel.enableVibration(false)
            mChannel.setSound(soundURI, audioAttributes)
            // This runs on every job. Once a channel exists, creating it again with the same id
            // does not change its sound, lights or importance, so the first settings stay.
            mNotificationManager.createNotificationChannel(mChannel)
        }

        // Posting with an id that is already shown replaces that notification, so when the id
        // defaults to 0, each run replaces the previous one.
        mNotificationManager.notify(
            notificationId,
            mBuilder.build()
        )


        // The job reports success after posting and never asks WorkManager to retry.
        return Result.success()


    }

}
