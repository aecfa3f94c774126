/*
 * Describes the navigation action from the home fragment to the action fragment, which may carry a
 * recent image. The image sits in a public arguments map. getArguments encodes it as Parcelable or
 * Serializable depending on the model type, and writes a null entry when it is absent. equals,
 * hashCode and toString read the same map.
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

public class HomeFragmentToActionFragment implements NavDirections {
    /**
     * Starts empty and is never filled by this class. recentImage appears only if a caller puts it
     * here.
     */
    public final HashMap arguments = new HashMap();

    public RecentImagesDataModel getRecentImage() {
        return (RecentImagesDataModel) arguments.get("recentImage");
    }

    @Override
    public int getActionId() {
        return R.id.action_homeFragment_to_actionFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("recentImage")) {
            RecentImagesDataModel recentImage = (RecentImagesDataModel) arguments.get("recentImage");
            // Parcelable is chosen whenever the model type implements it. A null value also lands
            // here, because putParcelable accepts null.
            if (Parcelable.class.isAssignableFrom(RecentImagesDataModel.class) || recentImage == null) {
                bundle.putParcelable("recentImage", (Parcelable) Parcelable.class.cast(recentImage));
            } else if (Serializable.class.isAssignableFrom(RecentImagesDataModel.class)) {
                // Reached only for a non-null value whose type is Serializable but not Parcelable.
                bundle.putSerializable("recentImage", (Serializable) Serializable.class.cast(recentImage));
            } else {
                // A type that is neither Parcelable nor Serializable cannot go into a Bundle, so
                // getArguments throws.
                throw new UnsupportedOperationException(RecentImagesDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The key is written as null even when absent, so the receiver always finds
            // recentImage.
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

        HomeFragmentToActionFragment that = (HomeFragmentToActionFragment) object;

        // An absent key and a key mapped to null are told apart before the values are compared.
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
        // With no image: 1 → 31 → 961 + id.
        result = 31 * result + (getRecentImage() != null ? getRecentImage().hashCode() : 0);
        result = 31 * result + R.id.action_homeFragment_to_actionFragment;
        return result;
    }

    @Override
    public String toString() {
        // Debug text only. A missing image prints as "null".
        return "ActionHomeFragmentToActionFragment(actionId=" + R.id.action_homeFragment_to_actionFragment + "){"
                + "recentImage=" + getRecentImage()
                + "}";
    }
}
