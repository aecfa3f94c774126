/*
 * Opens the share chooser for a picture URI by handing it to a new ShareHelper on each call, with
 * an empty string as the first argument.
 */
package device

import android.content.Context
import android.net.Uri
import app.faces.ShareHelper

/** The share sheet for a picture, offering every app (ShareHelper under the name SaveShareFragment's share button uses). */
class ShareLauncher(private val context: Context) {
    fun shareImage(uri: Uri) = ShareHelper(context).shareImage("", uri)
}
