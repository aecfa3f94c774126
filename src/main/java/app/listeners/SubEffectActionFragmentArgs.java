/*
 * Holds the required main_effect_id argument for the sub-effect screen. fromBundle() parses it
 * from the destination's Bundle, and getMainEffectId() reads it. A missing or null value stops
 * parsing with IllegalArgumentException, so any instance from fromBundle() carries a non-null id
 * string.
 */
package app.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class SubEffectActionFragmentArgs{
    public final HashMap values = new HashMap();

    @NonNull
    public static SubEffectActionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SubEffectActionFragmentArgs __result = new SubEffectActionFragmentArgs();
        // The class loader is set before the bundle is read.
        bundle.setClassLoader(SubEffectActionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("main_effect_id")) {
            String mainEffectId;
            mainEffectId = bundle.getString("main_effect_id");
            if (mainEffectId == null) {
                throw new IllegalArgumentException("Argument \"main_effect_id\" is marked as non-null but was passed a null value.");
            }
            // Only this path fills values; an instance from the implicit constructor keeps an
            // empty map.
            __result.values.put("main_effect_id", mainEffectId);
        } else {
            throw new IllegalArgumentException("Required argument \"main_effect_id\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMainEffectId() {
        // Returns null for an instance that did not come from fromBundle(), despite the
        // annotation.
        return (String) values.get("main_effect_id");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SubEffectActionFragmentArgs that = (SubEffectActionFragmentArgs) object;
        // Presence is compared before value, so an empty map and a map with a null id are unequal.
        if (values.containsKey("main_effect_id") != that.values.containsKey("main_effect_id")) {
            return false;
        }
        if (getMainEffectId() != null ? !getMainEffectId().equals(that.getMainEffectId()) : that.getMainEffectId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: id "1" (hash 49) gives 31*1 + 49 = 80; no action id is mixed in.
        result = 31 * result + (getMainEffectId() != null ? getMainEffectId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SubEffectActionFragmentArgs{"
                + "mainEffectId=" + getMainEffectId()
                + "}";
    }
}
