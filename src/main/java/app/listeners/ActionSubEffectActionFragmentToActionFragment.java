/*
 * Builds the navigation action from the sub-effect screen to the action screen, carrying an
 * optional recentImage in a public, untyped map. getArguments() turns that map into the Bundle
 * handed to the destination. getRecentImage(), equals(), hashCode() and toString() read the same
 * map. Any code that fills values directly must use the key "recentImage" and a
 * RecentImagesDataModel value, or the casts fail.
 */
package app.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import androidx.annotation.Nullable;

import com.zalrirel.facie.DataModels.RecentImagesDataModel;
import com.zalrirel.facie.R;

import java.io.Serializable;
import java.util.HashMap;

public class ActionSubEffectActionFragmentToActionFragment implements NavDirections {
    /**
     * Keyed by argument name. It is public and mutable, so entries added after construction are
     * seen by every method here.
     */
    public final HashMap values = new HashMap();

    /**
     * Leaves values empty, so getArguments() writes a null recentImage unless the map is filled first.
     */
    public ActionSubEffectActionFragmentToActionFragment() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (values.containsKey("recentImage")) {
            RecentImagesDataModel recentImage = (RecentImagesDataModel) values.get("recentImage");
            // The branch depends on the declared type, not on the value. A null value always takes
            // the Parcelable path, which stores a null under the key.
            if (Parcelable.class.isAssignableFrom(RecentImagesDataModel.class) || recentImage == null) {
                __result.putParcelable("recentImage", (Parcelable) Parcelable.class.cast(recentImage));
            } else
            if (Serializable.class.isAssignableFrom(RecentImagesDataModel.class)) {
                __result.putSerializable("recentImage", (Serializable) Serializable.class.cast(recentImage));
            } else {
                // Reached only for a non-null value whose class is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(RecentImagesDataModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.putSerializable("recentImage", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public RecentImagesDataModel getRecentImage() {
        // Returns null both when the key is missing and when it is mapped to null.
        return (RecentImagesDataModel) values.get("recentImage");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionSubEffectActionFragmentToActionFragment that = (ActionSubEffectActionFragmentToActionFragment) object;
        // An empty map and a map holding recentImage as null compare unequal here, yet they hash
        // alike because hashCode() looks only at the value.
        if (values.containsKey("recentImage") != that.values.containsKey("recentImage")) {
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
        // With no image this gives 31*1+0 = 31, and then 961 + actionId after the next line.
        result = 31 * result + (getRecentImage() != null ? getRecentImage().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionSubEffectActionFragmentToActionFragment(actionId=" + getActionId() + "){"
                + "recentImage=" + getRecentImage()
                + "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_subEffectActionFragment_to_actionFragment;
    }
}
