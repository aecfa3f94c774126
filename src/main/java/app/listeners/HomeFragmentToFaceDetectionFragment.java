/*
 * Describes the navigation action from the home fragment to the face-detection fragment. It
 * carries a required photo URI and an optional morph flag. The constructor rejects a null URI.
 * getArguments always writes both keys, with the flag defaulting to false. These are the same key
 * names that FaceDetectionFragmentArgs.fromBundle reads. equals, hashCode and toString are built
 * from the same map.
 */
package app.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrirel.facie.R;

import java.util.HashMap;

public class HomeFragmentToFaceDetectionFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public HomeFragmentToFaceDetectionFragment(@NonNull String photoUri) {
        // A runtime guard for Java callers, since @NonNull alone does not block null.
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
        return R.id.action_homeFragment_to_faceDetectionFragment;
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
        // The flag key is written in both branches. For example, new
        // HomeFragmentToFaceDetectionFragment("x").getArguments() holds photoUri="x" and
        // forMorphEffect=false, which fromBundle accepts.
        if (arguments.containsKey("forMorphEffect")) {
            boolean forMorphEffect = (boolean) arguments.get("forMorphEffect");
            bundle.putBoolean("forMorphEffect", forMorphEffect);
        } else {
            bundle.putBoolean("forMorphEffect", false);
        }
        return bundle;
    }

    public boolean getForMorphEffect() {
        // Returns false for an absent key without unboxing, so the getter agrees with the default
        // in getArguments.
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

        HomeFragmentToFaceDetectionFragment that = (HomeFragmentToFaceDetectionFragment) object;

        if (arguments.containsKey("photoUri") != that.arguments.containsKey("photoUri")) {
            return false;
        }
        if (getPhotoUri() != null ? !getPhotoUri().equals(that.getPhotoUri()) : that.getPhotoUri() != null) {
            return false;
        }
        // Key presence matters on its own: an explicit false is not equal to an absent key, even
        // though both read false.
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
        result = 31 * result + R.id.action_homeFragment_to_faceDetectionFragment;
        return result;
    }

    @Override
    public String toString() {
        // Debug text only, built through the getters.
        return "ActionHomeFragmentToFaceDetectionFragment(actionId=" + R.id.action_homeFragment_to_faceDetectionFragment + "){"
                + "photoUri=" + getPhotoUri()
                + ", forMorphEffect=" + getForMorphEffect()
                + "}";
    }
}
