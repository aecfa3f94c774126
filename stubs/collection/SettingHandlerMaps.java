// Stand-in for a Play-services ads internal type used by app.ads.RewardedAdComponent (not served).
package collection;

import com.google.android.gms.internal.ads.w1_2;

public class SettingHandlerMaps {
    public final w1_2 measurementHandlers;
    public final w1_2 settingHandlers;

    public SettingHandlerMaps(w1_2 measurementHandlers, w1_2 settingHandlers) {
        this.measurementHandlers = measurementHandlers;
        this.settingHandlers = settingHandlers;
    }
}
