/*
 * Rebuilds a zzi from a safe-parcel stream by reading up to four tagged fields (a bundle, a
 * Feature array, an int and a telemetry configuration) until the object's end position. Fields may
 * arrive in any order, and any field that never arrives keeps its default of null or 0. Fields
 * with unknown ids are skipped.
 */
package service.connection;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionTelemetryCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data ends,
        // which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        Bundle bundle = null;
        Feature[] featureArr = null;
        ConnectionTelemetryConfiguration connectionTelemetryConfiguration = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of each field header, taken by the char cast, select the field,
            // so a header whose low half is 3 reads the int.
            switch ((char) readInt) {
                case 1:
                    bundle = SafeParcelReader.createBundle(parcel, readInt);
                    continue;
                case 2:
                    featureArr = SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
                    continue;
                case 3:
                    intValue = SafeParcelReader.readInt(parcel, readInt);
                    continue;
                case 4:
                    connectionTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, readInt, ConnectionTelemetryConfiguration.CREATOR);
                    continue;
                default:
                    // Skipping by the size in the header keeps the stream aligned when a writer
                    // adds fields this reader does not know.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    continue;
            }
        }
        // Fails if reading did not stop exactly at the end position, so a misaligned stream is
        // caught here rather than in later reads.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzi(bundle, featureArr, intValue, connectionTelemetryConfiguration);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzi[size];
    }
}
