// Stand-in for the Pangle SDK's resource lookup by name (not served); a name the app does not define gives 0, or "" for a string.
package app.ads;

import android.content.Context;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
