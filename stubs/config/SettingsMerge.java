// Stand-in for Firebase Remote Config's activation step (not served), run once the fetched and the activated
// config sets are loaded (player.CallbackAdapter). Nothing was fetched, so nothing is activated: it answers false.
package config;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.SettingsSnapshot;

import java.util.List;

public class SettingsMerge implements Continuation<List<Task<?>>, Task<Boolean>> {

    /**
     * The arguments are dropped; Remote Config's activation compares the fetched and activated
     * sets.
     */
    public SettingsMerge(RemoteSettings settings, Task<SettingsSnapshot> fetched, Task<SettingsSnapshot> activated) {
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> loaded) {
        return Tasks.forResult(false);
    }
}
