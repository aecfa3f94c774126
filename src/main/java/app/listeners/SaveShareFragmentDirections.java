/*
 * Builds navigation directions out of the save and share screen. One is an argument-free action to
 * the video settings dialog; the other, ActionToMaintenanceDialog, carries a server message title
 * and description. The nested class stores both strings in a map at construction and copies them
 * into a new Bundle each time getArguments is called.
 */
package app.listeners;

import android.os.Bundle;

import com.zalrirel.facie.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SaveShareFragmentDirections {

  public static NavDirections actionToVideoSettingsBottomSheetDialog() {
    return new ActionOnlyNavDirections(R.id.action_saveShareFragment_to_videoSettingsBottomSheetDialog);
  }

  public static class ActionToMaintenanceDialog implements NavDirections {
    public final HashMap values;

    public ActionToMaintenanceDialog(String serverMessageTitle,
        String serverMessageDescription) {
      this.values = new HashMap();
      // Both keys are always stored, even when a string is null. As a result getArguments always
      // writes both entries, and putString stores a null value as null.
      this.values.put("serverMessageTitle", serverMessageTitle);
      this.values.put("serverMessageDescription", serverMessageDescription);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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

    @Override
    public int getActionId() {
      // The id is the same for every instance, so equals compares only the two strings, while
      // hashCode still mixes in the id.
      return R.id.action_saveShareFragment_to_maintenanceDialog;
    }

    @SuppressWarnings("unchecked")
    public String getServerMessageTitle() {
      return (String) values.get("serverMessageTitle");
    }

    @SuppressWarnings("unchecked")
    public String getServerMessageDescription() {
      return (String) values.get("serverMessageDescription");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || ActionToMaintenanceDialog.class != object.getClass()) {
        return false;
      }
      ActionToMaintenanceDialog that = (ActionToMaintenanceDialog) object;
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
      result = 31 * result + (getServerMessageTitle() != null ? getServerMessageTitle().hashCode() : 0);
      result = 31 * result + (getServerMessageDescription() != null ? getServerMessageDescription().hashCode() : 0);
      // With both strings null the result is 961 * 31 plus the action id, since each null string
      // adds 0 after a multiply by 31.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSaveShareFragmentToMaintenanceDialog(actionId=" + getActionId() + "){"
          + "serverMessageTitle=" + getServerMessageTitle()
          + ", serverMessageDescription=" + getServerMessageDescription()
          + "}";
    }
  }
}
