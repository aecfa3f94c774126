/*
 * Rebuilds TelemetryData from a safe-parcel stream. Field 1 is read as an int and field 2 as a
 * typed list of MethodInvocation, in either order. An absent field 1 stays 0 and an absent list
 * stays null, and every other field id is skipped by its encoded size.
 */
package service.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TelemetryDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, which hold the field id.
            char fieldId = (char) readInt;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    arrayList = SafeParcelReader.createTypedList(parcel, readInt, MethodInvocation.CREATOR);
                }
            } else {
                intValue = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Throws if the fields read do not end exactly at the object's recorded end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TelemetryData(intValue, arrayList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TelemetryData[size];
    }
}
