package app.faces

import androidx.fragment.app.Fragment
import callbacks.ImageResultListener
import io.realm.Realm

/**
 * Sends a picked face to the effects server for the screen that picked it, keeps the recent image
 * it brings back in the screen's Realm and hands it to the listener. Only its construction is here
 * so far: sendFaceToNetwork(bitmap, eyeCenter, forMorphEffect), the upload, is written with the
 * other effects-server requests.
 */
class FaceDetectionNetworkHelper(
    val fragment: Fragment,
    val realm: Realm,
    val listener: ImageResultListener
)
