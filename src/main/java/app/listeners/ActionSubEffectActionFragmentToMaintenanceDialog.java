/*
 * Describes the navigation action from the sub-effect screen to the maintenance dialog, carrying a
 * title and a description given at construction. The constructor fills the public values map, and
 * getArguments() copies both strings into the Bundle under the same keys. The getters, equals(),
 * hashCode() and toString() all read that map. Equality and hashing therefore follow the two
 * strings plus the fixed action id.
 */
package app.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;
import androidx.annotation.Nullable;

import com.zalrirel.facie.R;

import java.util.HashMap;

public class ActionSubEffectActionFragmentToMaintenanceDialog implements NavDirections {
    /**
     * Holds the keys serverMessageTitle and serverMessageDescription. Each value must be a String
     * or null for the casts in getArguments() and the getters to succeed.
     */
    public final HashMap values = new HashMap();

    /**
     * Both keys are stored even when null, so getArguments() always writes both and the getters return null
     * for missing text.
     */
    public ActionSubEffectActionFragmentToMaintenanceDialog(@Nullable String serverMessageTitle, @Nullable String serverMessageDescription) {
        this.values.put("serverMessageTitle", serverMessageTitle);
        this.values.put("serverMessageDescription", serverMessageDescription);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // A key is left out of the Bundle only if it was removed from the map. A null string is
        // still written, so the destination sees the key with a null value.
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
        ActionSubEffectActionFragmentToMaintenanceDialog that = (ActionSubEffectActionFragmentToMaintenanceDialog) object;
        // Presence is compared before value, so a removed key and a key set to null make the
        // objects unequal.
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
        // Example: title "a" (hash 97) and no description give 31+97 = 128, then 31*128+0 = 3968,
        // then 31*3968 + actionId = 123008 + actionId.
        result = 31 * result + (getServerMessageTitle() != null ? getServerMessageTitle().hashCode() : 0);
        result = 31 * result + (getServerMessageDescription() != null ? getServerMessageDescription().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionSubEffectActionFragmentToMaintenanceDialog(actionId=" + getActionId() + "){"
                + "serverMessageTitle=" + getServerMessageTitle()
                + ", serverMessageDescription=" + getServerMessageDescription()
                + "}";
    }

    @Override
    public int getActionId() {
        // This fixed resource id also feeds hashCode() and toString().
        return R.id.action_subEffectActionFragment_to_maintenanceDialog;
    }
}
