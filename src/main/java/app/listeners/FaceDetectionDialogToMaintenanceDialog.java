/*
 * Describes one navigation action from the face-detection dialog to the maintenance dialog,
 * carrying a server message title and description. The constructor puts both strings into the
 * arguments map. The getters, getArguments, equals, hashCode and toString all read that same map,
 * so they agree on what the action carries. getArguments copies the values into a Bundle under the
 * same key names for the navigation component, and the action id comes from a fixed resource.
 */
package app.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zalrirel.facie.R;

import java.util.HashMap;

public class FaceDetectionDialogToMaintenanceDialog implements NavDirections {
    /**
     * Keyed by argument name, with the raw string values, which may be null. The field is public
     * and mutable, but getArguments and equals only look at the two known keys.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Both keys are always stored, even when null. As a result, getArguments() always writes both entries and
     * equals always sees both keys as present.
     */
    public FaceDetectionDialogToMaintenanceDialog(String serverMessageTitle, String serverMessageDescription) {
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
        return R.id.action_faceDetectionDialogFragment_to_maintenanceDialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        // A new Bundle is built on each call, so changing the returned bundle never touches this
        // object's map.
        Bundle bundle = new Bundle();
        if (arguments.containsKey("serverMessageTitle")) {
            String serverMessageTitle = (String) arguments.get("serverMessageTitle");
            // putString accepts null, so a null title arrives at the destination as a present key
            // holding null.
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

        FaceDetectionDialogToMaintenanceDialog that = (FaceDetectionDialogToMaintenanceDialog) object;

        // Key presence is compared before the values, so a missing key and a key mapped to null
        // would count as different.
        if (arguments.containsKey("serverMessageTitle") != that.arguments.containsKey("serverMessageTitle")) {
            return false;
        }
        // Null-safe comparison: two null titles match, while a null title and a non-null title do
        // not.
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
        // A 31-based polynomial over title, description and action id. With both strings null: 1 →
        // 31 → 961 → 29791 + id.
        result = 31 * result + (getServerMessageTitle() != null ? getServerMessageTitle().hashCode() : 0);
        result = 31 * result + (getServerMessageDescription() != null ? getServerMessageDescription().hashCode() : 0);
        result = 31 * result + R.id.action_faceDetectionDialogFragment_to_maintenanceDialog;
        return result;
    }

    @Override
    public String toString() {
        // Debug text only. Values go through the getters, so a null shows as "null".
        return "ActionFaceDetectionDialogFragmentToMaintenanceDialog(actionId=" + R.id.action_faceDetectionDialogFragment_to_maintenanceDialog + "){"
                + "serverMessageTitle=" + getServerMessageTitle()
                + ", serverMessageDescription=" + getServerMessageDescription()
                + "}";
    }
}
