/*
 * Returns the component Firebase registers to report an SDK's name and version.
 * LibraryVersionComponent.create builds it from the two strings unchanged.
 */
package qh;

import com.google.firebase.components.Component;
import com.google.firebase.platforminfo.LibraryVersionComponent;

/** Firebase's LibraryVersionComponent under the short name the registrar uses: a = create. */
public final class g_2 {
    private g_2() {
    }

    public static Component<?> a(String sdkName, String version) {
        return LibraryVersionComponent.create(sdkName, version);
    }
}
