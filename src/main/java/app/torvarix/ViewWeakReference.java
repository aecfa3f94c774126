/*
 * Holds a View weakly, so this reference alone does not keep the view from garbage collection.
 */
package app.torvarix;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewWeakReference extends WeakReference<View> {
    public ViewWeakReference(View referent) {
        super(referent);
    }
}
