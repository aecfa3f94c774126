// Not an AppCompat class: the obfuscated FirebaseRemoteConfig.getInstance() of Firebase Remote
// Config, which is not served here; it hands on to the stand-in remoteconfig.FeatureFlagProvider.
package androidx.appcompat.widget;

import remoteconfig.FeatureFlagProvider;

public final class w_2 {
    private w_2() {
    }

    public static FeatureFlagProvider q() {
        return FeatureFlagProvider.getInstance();
    }
}
