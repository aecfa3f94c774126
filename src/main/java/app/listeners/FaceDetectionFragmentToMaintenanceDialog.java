/*
 * Describes the navigation action from the face-detection fragment to the maintenance dialog,
 * carrying a server message title and description. The constructor fills the arguments map, and
 * the getters, getArguments, equals, hashCode and toString all read from it. getArguments hands
 * the strings to the navigation component in a Bundle under the same key names, and the action id
 * comes from a fixed resource.
 */
package app.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrirel.facie.R;

import java.util.HashMap;

public class FaceDetectionFragmentToMaintenanceDialog implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Both keys are stored even when the value is null, and there is no null check. As a result,
     * getArguments always writes two entries and equals always finds both keys present.
     */
    public FaceDetectionFragmentToMaintenanceDialog(String serverMessageTitle, String serverMessageDescription) {
        this.arguments.put("serverMessageTitle", serverMessageTitle);
        this.arguments.put("serverMessageDescription", serverMessageDescription);
    }

    public String getServerMessageTitle() {
        return (String) arguments.get("serverMessageTitle");
    }

    public String getServerMessageDescription() {
        return (String) arguments.get("serverMessageDescription");
    }

    @Override
    public int getActionId() {
        return R.id.action_faceDetectionFragment_to_maintenanceDialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        // A new Bundle is built on each call, so callers may change it without affecting this
        // object.
        Bundle bundle = new Bundle();
        if (arguments.containsKey("serverMessageTitle")) {
            String serverMessageTitle = (String) arguments.get("serverMessageTitle");
            // A null title is kept as a present key with a null value, because putString accepts
            // null.
            bundle.putString("serverMessageTitle", serverMessageTitle);
        }
        if (arguments.containsKey("serverMessageDescription")) {
            String serverMessageDescription = (String) arguments.get("serverMessageDescription");
            bundle.putString("serverMessageDescription", serverMessageDescription);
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

        FaceDetectionFragmentToMaintenanceDialog that = (FaceDetectionFragmentToMaintenanceDialog) object;

        // Presence is compared before the values, so a missing key and a key mapped to null would
        // not be equal.
        if (arguments.containsKey("serverMessageTitle") != that.arguments.containsKey("serverMessageTitle")) {
            return false;
        }
        // Null-safe: two nulls match, while null against a non-null string does not.
        if (getServerMessageTitle() != null ? !getServerMessageTitle().equals(that.getServerMessageTitle()) : that.getServerMessageTitle() != null) {
            return false;
        }
        if (arguments.containsKey("serverMessageDescription") != that.arguments.containsKey("serverMessageDescription")) {
            return false;
        }
        if (getServerMessageDescription() != null ? !getServerMessageDescription().equals(that.getServerMessageDescription()) : that.getServerMessageDescription() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With title "a" (hash 97) and a null description: 1 → 128 → 3968 → 123008 + id.
        result = 31 * result + (getServerMessageTitle() != null ? getServerMessageTitle().hashCode() : 0);
        result = 31 * result + (getServerMessageDescription() != null ? getServerMessageDescription().hashCode() : 0);
        result = 31 * result + R.id.action_faceDetectionFragment_to_maintenanceDialog;
        return result;
    }

    @Override
    public String toString() {
        // Debug text only. Null values print as "null".
        return "ActionFaceDetectionFragmentToMaintenanceDialog(actionId=" + R.id.action_faceDetectionFragment_to_maintenanceDialog + "){"
                + "serverMessageTitle=" + getServerMessageTitle()
                + ", serverMessageDescription=" + getServerMessageDescription()
                + "}";
    }
}
