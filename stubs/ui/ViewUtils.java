// Stand-in for a Pangle SDK internal (the Pangle SDK is not served): sets the visibility of a child found by its id name.
package ui;

import android.content.Context;
import android.view.View;

import app.ads.ResourceUtils;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setChildVisibility(Context context, String idName, View root, int visibility) {
        View child = root == null ? null : root.findViewById(ResourceUtils.getId(context, idName));
        if (child != null) {
            child.setVisibility(visibility);
        }
    }
}
