/*
 * Holds the navigation arguments for ActionFragment in a map keyed by name, filled from a Bundle
 * by fromBundle and read through getRecentImage. After fromBundle the recentImage key is always
 * present, holding null when the bundle lacked it. equals, hashCode and toString all work from
 * that one entry.
 */
package app.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import com.zalrirel.facie.DataModels.RecentImagesDataModel;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings({"ALL", "ResultOfMethodCallIgnored"})
public class ActionFragmentArgs {
    public final HashMap values;

    public ActionFragmentArgs() {
        this.values = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    public static ActionFragmentArgs fromBundle(Bundle bundle) {
        ActionFragmentArgs __result = new ActionFragmentArgs();
        bundle.setClassLoader(ActionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("recentImage")) {
            // The cast below needs the model to be Parcelable or Serializable; for any other type,
            // the else branch throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(RecentImagesDataModel.class)
                    || Serializable.class.isAssignableFrom(RecentImagesDataModel.class)) {
                RecentImagesDataModel recentImage = (RecentImagesDataModel)bundle.get("recentImage");
                __result.values.put("recentImage", recentImage);
            } else {
                throw new UnsupportedOperationException(RecentImagesDataModel.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.values.put("recentImage", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public RecentImagesDataModel getRecentImage() {
        return (RecentImagesDataModel) values.get("recentImage");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionFragmentArgs.class != object.getClass()) {
            return false;
        }
        ActionFragmentArgs that = (ActionFragmentArgs) object;
        // Two instances differ if only one holds the key, even when both would read null from
        // getRecentImage.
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
        result = 31 * result + (getRecentImage() != null ? getRecentImage().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ActionFragmentArgs{"
                + "recentImage=" + getRecentImage()
                + "}";
    }
}
