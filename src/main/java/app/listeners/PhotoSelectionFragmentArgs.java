/*
 * Holds the required model_name argument for the photo selection screen. fromBundle() parses it
 * from the destination's Bundle, and getModelName() reads it. A missing or null model_name stops
 * parsing with IllegalArgumentException, so any instance built by fromBundle() carries a non-null
 * string.
 */
package app.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class PhotoSelectionFragmentArgs{
    public final HashMap values = new HashMap();

    @NonNull
    public static PhotoSelectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PhotoSelectionFragmentArgs __result = new PhotoSelectionFragmentArgs();
        // Sets the bundle's class loader to this class's loader before any value is read from it.
        bundle.setClassLoader(PhotoSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("model_name")) {
            String modelName;
            modelName = bundle.getString("model_name");
            if (modelName == null) {
                throw new IllegalArgumentException("Argument \"model_name\" is marked as non-null but was passed a null value.");
            }
            // Only this path fills values. An instance made with the implicit constructor has an
            // empty map, and its getModelName() returns null despite the annotation.
            __result.values.put("model_name", modelName);
        } else {
            throw new IllegalArgumentException("Required argument \"model_name\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getModelName() {
        return (String) values.get("model_name");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PhotoSelectionFragmentArgs that = (PhotoSelectionFragmentArgs) object;
        // Presence is compared before value, so an empty map and a map holding a null name differ.
        if (values.containsKey("model_name") != that.values.containsKey("model_name")) {
            return false;
        }
        if (getModelName() != null ? !getModelName().equals(that.getModelName()) : that.getModelName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: model name "x" (hash 120) gives 31*1 + 120 = 151; unlike the directions
        // classes, no action id is added.
        result = 31 * result + (getModelName() != null ? getModelName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PhotoSelectionFragmentArgs{"
                + "modelName=" + getModelName()
                + "}";
    }
}
