// Stand-in for Firebase Crashlytics' resource lookup by name (CommonUtils.getResourcesIdentifier; not served).
package resources;

import android.content.Context;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
