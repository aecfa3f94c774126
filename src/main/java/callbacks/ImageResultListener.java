/*
 * A single abstract method, so a lambda can implement it; the result arrives as the app's
 * RecentImagesDataModel.
 */
package callbacks;

import com.zalrirel.facie.DataModels.RecentImagesDataModel;

/**
 * Told the recent image that FaceDetectionNetworkHelper brought back for a sent face. The one
 * interface behind app.callbacks.ImageResultListener and qk.ImageResultListener (onFaceArrived).
 */
public interface ImageResultListener {
    void onImageResult(RecentImagesDataModel model);
}
