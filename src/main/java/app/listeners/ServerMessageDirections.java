/*
 * Provides a static factory for the navigation action that opens the maintenance dialog with a
 * server message title and description. The nested action's constructor is private, so code
 * outside this class creates the action through actionToMaintenanceDialog(). The action stores
 * both strings in a public map that getArguments(), the getters, equals(), hashCode() and
 * toString() all read. getActionId() returns the photo selection fragment's action to the
 * maintenance dialog.
 */
package app.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import androidx.annotation.Nullable;

import com.zalrirel.facie.R;

import java.util.HashMap;

public class ServerMessageDirections {
    @NonNull
    public static ActionToMaintenanceDialog actionToMaintenanceDialog(@Nullable String serverMessageTitle, @Nullable String serverMessageDescription) {
        return new ActionToMaintenanceDialog(serverMessageTitle, serverMessageDescription);
    }

    public static class ActionToMaintenanceDialog implements NavDirections {
        /**
         * Keys are the argument names that getArguments() writes. Adding or removing entries
         * directly changes the Bundle, equality and the hash.
         */
        public final HashMap values = new HashMap();

        /**
         * Both keys are always stored, even as null, so getArguments() always writes both.
         */
        private ActionToMaintenanceDialog(@Nullable String serverMessageTitle, @Nullable String serverMessageDescription) {
            this.values.put("serverMessageTitle", serverMessageTitle);
            this.values.put("serverMessageDescription", serverMessageDescription);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each key is checked separately, so removing one from values drops only that key from
            // the Bundle.
            if (values.containsKey("serverMessageTitle")) {
                String serverMessageTitle = (String) values.get("serverMessageTitle");
                __result.putString("serverMessageTitle", serverMessageTitle);
            }
            if (values.containsKey("serverMessageDescription")) {
                String serverMessageDescription = (String) values.get("serverMessageDescription");
                __result.putString("serverMessageDescription", serverMessageDescription);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getServerMessageTitle() {
            return (String) values.get("serverMessageTitle");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getServerMessageDescription() {
            return (String) values.get("serverMessageDescription");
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
            ActionToMaintenanceDialog that = (ActionToMaintenanceDialog) object;
            // For each key, presence is compared before value, so an object missing a key differs
            // from one that holds it as null.
            if (values.containsKey("serverMessageTitle") != that.values.containsKey("serverMessageTitle")) {
                return false;
            }
            if (getServerMessageTitle() != null ? !getServerMessageTitle().equals(that.getServerMessageTitle()) : that.getServerMessageTitle() != null) {
                return false;
            }
            if (values.containsKey("serverMessageDescription") != that.values.containsKey("serverMessageDescription")) {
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
            // With both strings null this gives 31*(31*1+0)+0 = 961, and then 29791 + actionId
            // after the last step.
            result = 31 * result + (getServerMessageTitle() != null ? getServerMessageTitle().hashCode() : 0);
            result = 31 * result + (getServerMessageDescription() != null ? getServerMessageDescription().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPhotoSelectionFragmentToMaintenanceDialog(actionId=" + getActionId() + "){"
                    + "serverMessageTitle=" + getServerMessageTitle()
                    + ", serverMessageDescription=" + getServerMessageDescription()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Navigating with this id requires the navigation graph to define the action from the
            // current destination.
            return R.id.action_photoSelectionFragment_to_maintenanceDialog;
        }
    }
}
