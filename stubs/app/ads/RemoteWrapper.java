// Stand-in for the Play-services dynamic ObjectWrapper as the ads internals call it (not served under this name).
package app.ads;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class RemoteWrapper {
    private RemoteWrapper() {
    }

    public static Object wrap(Object value) {
        return ObjectWrapper.wrap(value);
    }
}
