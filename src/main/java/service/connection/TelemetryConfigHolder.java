/*
 * Process-wide holder for a telemetry configuration, created lazily on first request.
 * DEFAULT_CONFIG has every number set to 0 and both flags set to false.
 */
package service.connection;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryConfigHolder {
    public static TelemetryConfigHolder instance;
    public static final RootTelemetryConfiguration DEFAULT_CONFIG = new RootTelemetryConfiguration(0, false, false, 0, 0);

    public RootTelemetryConfiguration configuration;

    @RecentlyNonNull
    public static synchronized TelemetryConfigHolder getInstance() {
        // Checking and creating under the class lock means that concurrent first callers still
        // share one instance.
        if (instance == null) {
            instance = new TelemetryConfigHolder();
        }
        // The configuration field starts as null and is not set anywhere in this class.
        return instance;
    }
}
