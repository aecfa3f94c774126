// Stand-in for Firebase Performance Monitoring's RemoteConfigManager (the artifact is not served here).
// a stands in for its compiler-made handler of a finished remote-config fetch; there is no remote config
// to take in here.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public static void a(RemoteConfigManager manager, Boolean activated) {
    }
}
