/*
 * fromBundle copies isFullPic into a raw map, or false when the key is absent. getFullPic, equals,
 * hashCode and toString all read that one entry. getFullPic expects the entry to be present, which
 * fromBundle always ensures.
 */
package app.listeners;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Arguments for the save/share screen, parsed from a Bundle. isFullPic is the only field and
 * defaults to false.
 */
public class SaveShareFragmentNewArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static SaveShareFragmentNewArgs fromBundle(@NonNull Bundle bundle) {
        SaveShareFragmentNewArgs __result = new SaveShareFragmentNewArgs();
        // The class loader is set before any value is read, so the Bundle uses this class's loader
        // when it unpacks.
        bundle.setClassLoader(SaveShareFragmentNewArgs.class.getClassLoader());
        if (bundle.containsKey("isFullPic")) {
            boolean isFullPic;
            isFullPic = bundle.getBoolean("isFullPic");
            __result.arguments.put("isFullPic", isFullPic);
        } else {
            // Always storing a value keeps getFullPic from unboxing a missing entry on objects
            // built by fromBundle.
            __result.arguments.put("isFullPic", false);
        }
        return __result;
    }

    public boolean getFullPic() {
        return (boolean) arguments.get("isFullPic");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        SaveShareFragmentNewArgs that = (SaveShareFragmentNewArgs) object;

        // Two objects differ here if only one holds the key; objects from fromBundle always hold
        // it, so for them equality comes down to the boolean alone.
        if (arguments.containsKey("isFullPic") != that.arguments.containsKey("isFullPic")) {
            return false;
        }
        if (getFullPic() != that.getFullPic()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: true hashes to 31*1+1 = 32, and false hashes to 31.
        result = 31 * result + (getFullPic() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label uses a different name from this class.
        return "SaveShareFragmentNewArgs{"
                + "isFullPic=" + getFullPic()
                + "}";
    }
}
