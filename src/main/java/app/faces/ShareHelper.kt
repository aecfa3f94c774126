/*
 * Builds an ACTION_SEND intent that carries the URI as EXTRA_STREAM and grants the receiving app
 * read access to it. It wraps the intent in a chooser titled "Share to" and starts it from the
 * held context.
 */
package app.faces

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the system share sheet for a picture or video the app's FileProvider serves. */
class ShareHelper(@JvmField val context: Context) {

    /** Shares the picture; with a package name, only that app is offered. */
    fun shareImage(packageName: String, uri: Uri) = share("image/*", packageName, uri)

    /** Shares the video; with a package name, only that app is offered. */
    fun shareVideo(packageName: String, uri: Uri) = share("video/*", packageName, uri)

    private fun share(type: String, packageName: String, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType(type)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // An empty package name leaves the chooser open to every app that accepts the type.
        if (packageName.isNotEmpty()) intent.setPackage(packageName)
        val chooser = Intent.createChooser(intent, "Share to")
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
