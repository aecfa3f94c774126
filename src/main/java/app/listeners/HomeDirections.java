/*
 * Static factories return action objects that keep their arguments in a map. The navigation
 * component reads getActionId and getArguments from these objects. One action sends a recent
 * image, encoded as Parcelable or Serializable depending on its type. The other sends a required
 * photo URI and an optional morph flag.
 */
package app.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrirel.facie.DataModels.RecentImagesDataModel;
import com.zalrirel.facie.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Factory for the two navigation actions that leave the chooser sheet. Each returned object
 * carries its action id from getActionId() and its argument bundle from getArguments().
 */
public class HomeDirections {
    /**
     * The returned action's map starts empty, so its getArguments takes the absent-key branch
     * unless a caller puts recentImage into the public map.
     */
    public static ChooserToActionFragment chooserToActionFragment() {
        return new ChooserToActionFragment();
    }

    /**
     * A null photoUri is rejected by the constructor, so this throws before any navigation can
     * start.
     */
    public static ChooserToFaceDetectionFragment2 chooserToFaceDetectionFragment2(String photoUri) {
        return new ChooserToFaceDetectionFragment2(photoUri);
    }

    public static class ChooserToActionFragment implements NavDirections {
        /**
         * Nothing in this class writes recentImage. Only a caller putting it into this public map
         * sets it.
         */
        public final HashMap arguments = new HashMap();

        public RecentImagesDataModel getRecentImage() {
            return (RecentImagesDataModel) arguments.get("recentImage");
        }

        @Override
        public int getActionId() {
            return R.id.action_chooserBottomSheetDialog_to_actionFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Present key: the declared type decides the encoding. Parcelable wins when
            // RecentImagesDataModel implements it. A null value also takes this branch, because
            // putParcelable accepts null.
            if (arguments.containsKey("recentImage")) {
                RecentImagesDataModel recentImage = (RecentImagesDataModel) arguments.get("recentImage");
                if (Parcelable.class.isAssignableFrom(RecentImagesDataModel.class) || recentImage == null) {
                    bundle.putParcelable("recentImage", (Parcelable) Parcelable.class.cast(recentImage));
                } else if (Serializable.class.isAssignableFrom(RecentImagesDataModel.class)) {
                    bundle.putSerializable("recentImage", (Serializable) Serializable.class.cast(recentImage));
                } else {
                    // If the type is neither Parcelable nor Serializable, the value cannot go into
                    // a Bundle, so building the arguments fails here.
                    throw new UnsupportedOperationException(RecentImagesDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Even when the key is absent, recentImage is written as null, so the receiving
                // side always finds the key.
                bundle.putSerializable("recentImage", null);
            }
            return bundle;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ChooserToActionFragment that = (ChooserToActionFragment) object;

            // A missing key and a key mapped to null count as different here, even though both
            // read back as null.
            if (arguments.containsKey("recentImage") != that.arguments.containsKey("recentImage")) {
                return false;
            }
            if (getRecentImage() != null ? !getRecentImage().equals(that.getRecentImage()) : that.getRecentImage() != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getRecentImage() != null ? getRecentImage().hashCode() : 0);
            // With no recentImage: 1 → 31 → 961 + id.
            result = 31 * result + R.id.action_chooserBottomSheetDialog_to_actionFragment;
            return result;
        }

        @Override
        public String toString() {
            return "ActionChooserBottomSheetDialogToActionFragment(actionId=" + R.id.action_chooserBottomSheetDialog_to_actionFragment + "){"
                    + "recentImage=" + getRecentImage()
                    + "}";
        }
    }

    /**
     * Action to the face-detection screen. photoUri is required and set at construction.
     * forMorphEffect is written as false when it was never put.
     */
    public static class ChooserToFaceDetectionFragment2 implements NavDirections {
        /**
         * Holds photoUri from construction. forMorphEffect appears only if a caller puts it into
         * this public map directly.
         */
        public final HashMap arguments = new HashMap();

        public ChooserToFaceDetectionFragment2(@NonNull String photoUri) {
            // The runtime guard backs up @NonNull, because the annotation alone does not stop Java
            // callers from passing null.
            if (photoUri == null) {
                throw new IllegalArgumentException("Argument \"photoUri\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("photoUri", photoUri);
        }

        @NonNull
        public String getPhotoUri() {
            return (String) arguments.get("photoUri");
        }

        @Override
        public int getActionId() {
            return R.id.action_chooserBottomSheetDialog_to_faceDetectionFragment2;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (arguments.containsKey("photoUri")) {
                String photoUri = (String) arguments.get("photoUri");
                bundle.putString("photoUri", photoUri);
            }
            if (arguments.containsKey("forMorphEffect")) {
                boolean forMorphEffect = (boolean) arguments.get("forMorphEffect");
                bundle.putBoolean("forMorphEffect", forMorphEffect);
            } else {
                bundle.putBoolean("forMorphEffect", false);
            }
            return bundle;
        }

        public boolean getForMorphEffect() {
            // The short-circuit returns false for an absent key instead of unboxing null, which
            // matches the default that getArguments writes.
            return arguments.containsKey("forMorphEffect") && (boolean) arguments.get("forMorphEffect");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ChooserToFaceDetectionFragment2 that = (ChooserToFaceDetectionFragment2) object;

            if (arguments.containsKey("photoUri") != that.arguments.containsKey("photoUri")) {
                return false;
            }
            if (getPhotoUri() != null ? !getPhotoUri().equals(that.getPhotoUri()) : that.getPhotoUri() != null) {
                return false;
            }
            // A map holding forMorphEffect=false is not equal to one without the key, even though
            // getForMorphEffect returns false for both.
            if (arguments.containsKey("forMorphEffect") != that.arguments.containsKey("forMorphEffect")) {
                return false;
            }
            if (getForMorphEffect() != that.getForMorphEffect()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPhotoUri() != null ? getPhotoUri().hashCode() : 0);
            // With photoUri "a" (hash 97) and the flag false: 1 → 128 → 3968 → 123008 + id.
            result = 31 * result + (getForMorphEffect() ? 1 : 0);
            result = 31 * result + R.id.action_chooserBottomSheetDialog_to_faceDetectionFragment2;
            return result;
        }

        @Override
        public String toString() {
            return "ActionChooserBottomSheetDialogToFaceDetectionFragment2(actionId=" + R.id.action_chooserBottomSheetDialog_to_faceDetectionFragment2 + "){"
                    + "photoUri=" + getPhotoUri()
                    + ", forMorphEffect=" + getForMorphEffect()
                    + "}";
        }
    }
}
