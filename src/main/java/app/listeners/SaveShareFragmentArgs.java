/*
 * Holds the required subEffectId navigation argument read from a Bundle. fromBundle throws
 * IllegalArgumentException when the key is missing or its value is null, so any instance it
 * returns carries a non-null string.
 */
package app.listeners;

import android.os.Bundle;

import java.util.HashMap;

public class SaveShareFragmentArgs {
  public final HashMap values;

  public SaveShareFragmentArgs() {
    this.values = new HashMap();
  }

  @SuppressWarnings("unchecked")
  public static SaveShareFragmentArgs fromBundle(Bundle bundle) {
    SaveShareFragmentArgs __result = new SaveShareFragmentArgs();
    bundle.setClassLoader(SaveShareFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("subEffectId")) {
      String subEffectId;
      // Bundle.getString returns null both for a stored null and for a value of another type, so
      // either case reaches the null check.
      subEffectId = bundle.getString("subEffectId");
      if (subEffectId == null) {
        throw new IllegalArgumentException("Argument \"subEffectId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("subEffectId", subEffectId);
    } else {
      throw new IllegalArgumentException("Required argument \"subEffectId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSubEffectId() {
    return (String) values.get("subEffectId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || SaveShareFragmentArgs.class != object.getClass()) {
      return false;
    }
    SaveShareFragmentArgs that = (SaveShareFragmentArgs) object;
    if (values.containsKey("subEffectId") != that.values.containsKey("subEffectId")) {
      return false;
    }
    // Equality and hash follow the single string, with null handled for instances built through
    // the public constructor and never filled.
    if (getSubEffectId() != null ? !getSubEffectId().equals(that.getSubEffectId()) : that.getSubEffectId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSubEffectId() != null ? getSubEffectId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SaveShareFragmentArgs{"
        + "subEffectId=" + getSubEffectId()
        + "}";
  }
}
