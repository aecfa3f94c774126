// ExoPlayer's ParsableByteArray under the name (and public data/position fields) R8 gave it; reads hand on to the served class.
package app.ads;

import com.google.android.exoplayer2.util.ParsableByteArray;

public class ByteReader {
    public byte[] data;
    public int position;

    public ByteReader(byte[] data) {
        this.data = data;
    }

    private ParsableByteArray at() {
        ParsableByteArray array = new ParsableByteArray(data);
        array.setPosition(position);
        return array;
    }

    public long readUnsignedInt() {
        ParsableByteArray array = at();
        long value = array.readUnsignedInt();
        position = array.getPosition();
        return value;
    }

    public int readUnsignedByte() {
        ParsableByteArray array = at();
        int value = array.readUnsignedByte();
        position = array.getPosition();
        return value;
    }

    public int readUnsignedShort() {
        ParsableByteArray array = at();
        int value = array.readUnsignedShort();
        position = array.getPosition();
        return value;
    }

    public long readUtf8Long() {
        ParsableByteArray array = at();
        long value = array.readUtf8EncodedLong();
        position = array.getPosition();
        return value;
    }
}
