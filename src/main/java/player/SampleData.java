/*
 * A metadata entry holding a sample timestamp and its raw bytes. writeToParcel writes the
 * timestamp first and the byte array second, so any reader must follow that order.
 */
package player;

import android.os.Parcel;

import androidx.media2.exoplayer.external.metadata.Metadata;

public class SampleData implements Metadata.Entry {
    public final long timestamp;
    public final byte[] data;

    public SampleData(long time, byte[] data) {
        this.timestamp = time;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timestamp);
        dest.writeByteArray(data);
    }
}
