// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (not served), as far as its fetch-and-activate step
// (player.CallbackAdapter) reads it: the fetched and the activated config caches and its executor. Nothing is fetched.
package config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.SettingsSnapshot;

import java.util.concurrent.Executor;

public class RemoteSettings {
    public final Store primaryStore = new Store();
    public final Store secondaryStore = new Store();
    /**
     * Runs tasks on the calling thread; FirebaseRemoteConfig uses a background executor.
     */
    public final Executor executor = Runnable::run;

    /** Stand-in for Remote Config's ConfigCacheClient: load() is get(), an empty set of values. */
    public static class Store {
        public Task<SettingsSnapshot> load() {
            return Tasks.forResult(new SettingsSnapshot());
        }
    }
}
