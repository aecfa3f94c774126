/*
 * Rebuilds a RootTelemetryConfiguration from a safe-parcel stream. It reads field 1 as an int,
 * fields 2 and 3 as booleans, and fields 4 and 5 as ints, in whatever order they arrive. Missing
 * fields keep 0 or false, and any other field id is skipped by its size. The values are passed to
 * the constructor in field-id order.
 */
package service.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RootTelemetryConfigurationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstInt = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int secondInt = 0;
        int thirdInt = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header identify the field; the rest is used by the
            // reader to find the field's size.
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                SafeParcelReader.skipUnknownField(parcel, readInt);
                            } else {
                                thirdInt = SafeParcelReader.readInt(parcel, readInt);
                            }
                        } else {
                            secondInt = SafeParcelReader.readInt(parcel, readInt);
                        }
                    } else {
                        secondFlag = SafeParcelReader.readBoolean(parcel, readInt);
                    }
                } else {
                    firstFlag = SafeParcelReader.readBoolean(parcel, readInt);
                }
            } else {
                firstInt = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Throws if the read position does not land exactly on the end recorded in the object
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RootTelemetryConfiguration(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives Parcelable arrays their concrete element type, so the array can be stored as
        // RootTelemetryConfiguration[].
        return new RootTelemetryConfiguration[size];
    }
}
