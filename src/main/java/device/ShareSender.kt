/*
 * Each share call creates a ShareHelper for the stored context and passes the URI along with an
 * empty string as the first argument.
 */
package device

import android.content.Context
import android.net.Uri
import app.faces.ShareHelper

/** The share sheet for a picture, offering every app (ShareHelper under the name SaveShareFragmentNew's share button uses). */
class ShareSender(private val context: Context) {
    fun share(uri: Uri) = ShareHelper(context).shareImage("", uri)
}
