// Stand-in for Play services' internal ConnectionInfo parcelable (named zzi in the build this code came
// from; in the served play-services-basement 18.0.0 it is zzj, whose constructor is not public).
package service.connection;

import android.os.Bundle;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

/**
 * Not Parcelable here, unlike the real class, so it cannot cross a binder.
 */
public final class zzi {
    public final Bundle extras;
    public final Feature[] features;
    public final int value;
    public final ConnectionTelemetryConfiguration telemetryConfiguration;

    public zzi(Bundle extras, Feature[] features, int value,
            ConnectionTelemetryConfiguration telemetryConfiguration) {
        this.extras = extras;
        this.features = features;
        this.value = value;
        this.telemetryConfiguration = telemetryConfiguration;
    }
}
