/*
 * Reads the two string arguments a maintenance dialog needs from a Bundle and holds them in a map
 * keyed by argument name. fromBundle fills that map and throws IllegalArgumentException if either
 * key is absent. The getters, equals, hashCode and toString all read back through the same two
 * keys.
 */
package app.feedback;

import android.os.Bundle;

import java.util.HashMap;

public class MaintenanceDialogArgs  {
  /**
   * Raw map from argument name to value. An instance made with the no-argument constructor starts
   * empty, so both getters return null until something puts the keys.
   */
  public final HashMap arguments = new HashMap();

  public MaintenanceDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  public static MaintenanceDialogArgs fromBundle(Bundle bundle) {
    MaintenanceDialogArgs __result = new MaintenanceDialogArgs();
    // Points the bundle at this class's loader before any value is read, so unparcelling resolves
    // classes through it.
    bundle.setClassLoader(MaintenanceDialogArgs.class.getClassLoader());
    if (bundle.containsKey("serverMessageTitle")) {
      String serverMessageTitle;
      // Only the presence of the key is checked. A key mapped to null yields a null title, which
      // is stored as is.
      serverMessageTitle = bundle.getString("serverMessageTitle");
      __result.arguments.put("serverMessageTitle", serverMessageTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"serverMessageTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("serverMessageDescription")) {
      String serverMessageDescription;
      serverMessageDescription = bundle.getString("serverMessageDescription");
      __result.arguments.put("serverMessageDescription", serverMessageDescription);
    } else {
      throw new IllegalArgumentException("Required argument \"serverMessageDescription\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getServerMessageTitle() {
    return (String) arguments.get("serverMessageTitle");
  }

  @SuppressWarnings("unchecked")
  public String getServerMessageDescription() {
    return (String) arguments.get("serverMessageDescription");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || MaintenanceDialogArgs.class != object.getClass()) {
        return false;
    }
    MaintenanceDialogArgs that = (MaintenanceDialogArgs) object;
    // Key presence is compared before the values, so an instance holding a null title differs from
    // one with no title entry, even though both getters return null.
    if (arguments.containsKey("serverMessageTitle") != that.arguments.containsKey("serverMessageTitle")) {
      return false;
    }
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
    // Combines the values with a multiplier of 31, starting from 1. Null values count as 0, so
    // absent and null-valued keys hash alike while equals still tells them apart.
    result = 31 * result + (getServerMessageTitle() != null ? getServerMessageTitle().hashCode() : 0);
    result = 31 * result + (getServerMessageDescription() != null ? getServerMessageDescription().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MaintenanceDialogArgs{"
        + "serverMessageTitle=" + getServerMessageTitle()
        + ", serverMessageDescription=" + getServerMessageDescription()
        + "}";
  }
}
