/*
 * Rebuilds the face-detection screen's arguments from a Bundle and exposes them through typed
 * getters. fromBundle fills the map: it demands a non-null photoUri and falls back to false for
 * forMorphEffect, so an object it returns holds both keys. equals, hashCode and toString all read
 * through the same getters.
 */
package app.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class FaceDetectionFragmentArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static FaceDetectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FaceDetectionFragmentArgs __result = new FaceDetectionFragmentArgs();
        bundle.setClassLoader(FaceDetectionFragmentArgs.class.getClassLoader());
        // A missing photoUri and a present-but-null photoUri both throw IllegalArgumentException,
        // so an object from fromBundle never returns null from getPhotoUri.
        if (bundle.containsKey("photoUri")) {
            String photoUri;
            photoUri = bundle.getString("photoUri");
            if (photoUri == null) {
                throw new IllegalArgumentException("Argument \"photoUri\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("photoUri", photoUri);
        } else {
            throw new IllegalArgumentException("Required argument \"photoUri\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("forMorphEffect")) {
            boolean forMorphEffect;
            // Bundle.getBoolean returns false when the stored value is not a boolean.
            forMorphEffect = bundle.getBoolean("forMorphEffect");
            __result.arguments.put("forMorphEffect", forMorphEffect);
        } else {
            // Default when the key is absent. For example, a bundle holding only photoUri gives
            // forMorphEffect=false.
            __result.arguments.put("forMorphEffect", false);
        }
        return __result;
    }

    @NonNull
    public String getPhotoUri() {
        return (String) arguments.get("photoUri");
    }

    public boolean getForMorphEffect() {
        // Unboxes the stored Boolean, which relies on fromBundle having put this key.
        return (boolean) arguments.get("forMorphEffect");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        FaceDetectionFragmentArgs that = (FaceDetectionFragmentArgs) object;

        if (arguments.containsKey("photoUri") != that.arguments.containsKey("photoUri")) {
            return false;
        }
        if (getPhotoUri() != null ? !getPhotoUri().equals(that.getPhotoUri()) : that.getPhotoUri() != null) {
            return false;
        }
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
        // A boolean adds 1 or 0. With photoUri "a" (hash 97) and true: 1 → 31 + 97 = 128 → 31 ×
        // 128 + 1 = 3969. No action id is mixed in, because this is an argument holder and not an
        // action.
        result = 31 * result + (getForMorphEffect() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FaceDetectionFragmentArgs{"
                + "photoUri=" + getPhotoUri()
                + ", forMorphEffect=" + getForMorphEffect()
                + "}";
    }
}
