/*
 * Holds the forMorphEffect navigation flag, read from a Bundle by fromBundle, which stores false
 * when the key is absent.
 */
package app.listeners;

import android.os.Bundle;

import java.util.HashMap;

@SuppressWarnings({"ALL", "ResultOfMethodCallIgnored"})
public class ChooserBottomSheetDialogArgs {
    public final HashMap values;

    public ChooserBottomSheetDialogArgs() {
        this.values = new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    public static ChooserBottomSheetDialogArgs fromBundle(Bundle bundle) {
        ChooserBottomSheetDialogArgs __result = new ChooserBottomSheetDialogArgs();
        bundle.setClassLoader(ChooserBottomSheetDialogArgs.class.getClassLoader());
        if (bundle.containsKey("forMorphEffect")) {
            boolean forMorphEffect = bundle.getBoolean("forMorphEffect");
            __result.values.put("forMorphEffect", forMorphEffect);
        } else {
            __result.values.put("forMorphEffect", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getForMorphEffect() {
        // Unboxes the stored Boolean. An instance made with the no-arg constructor and given no
        // forMorphEffect entry throws NullPointerException here; fromBundle avoids this by always
        // storing a value.
        return (boolean) values.get("forMorphEffect");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ChooserBottomSheetDialogArgs.class != object.getClass()) {
            return false;
        }
        ChooserBottomSheetDialogArgs that = (ChooserBottomSheetDialogArgs) object;
        if (values.containsKey("forMorphEffect") != that.values.containsKey("forMorphEffect")) {
            return false;
        }
        if (getForMorphEffect() != that.getForMorphEffect()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Maps true to 1 and false to 0, so the hash is 32 or 31.
        result = 31 * result + (getForMorphEffect() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChooserBottomSheetDialogArgs{"
                + "forMorphEffect=" + getForMorphEffect()
                + "}";
    }
}
