/*
 * Holds one sample's input for a decoder: a data buffer grown on demand, optional supplemental
 * data, a timestamp, bit flags and crypto details. Writers call ensureCapacity before putting
 * bytes, flip2 to switch both buffers to reading, and clear2 to reuse the object.
 * bufferReplacementMode decides whether growth allocates heap or direct memory or is refused.
 */
package decoder;

import java.nio.ByteBuffer;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public class DecoderInputBuffer {

    public final CryptoInfoHolder cryptoInfo;

    public long timeUs;

    public int flags;

    public ByteBuffer data;

    public ByteBuffer supplementalData;

    public final int bufferReplacementMode;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.cryptoInfo = new CryptoInfoHolder();
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public final boolean isKeyFrame() {
        return hasFlag(Integer.MIN_VALUE);
    }

  
    public final boolean isEncrypted() {
        return hasFlag(4);
    }

    @EnsuresNonNull("data")
    public void ensureCapacity(int capacity) {
        if (data == null) {
            data = createReplacementBuffer(capacity);
            return;
        }

        int currentCapacity = data.capacity();
        int currentPosition = data.position();
        // Capacity is counted past the current position, so bytes already written are kept. With
        // position 100 and a request for 200, a 250-byte buffer is replaced by a 300-byte one.
        // After the copy, the new buffer's position is 100, so writing continues after the old
        // bytes.
        int requiredCapacity = currentPosition + capacity;
        if (currentCapacity >= requiredCapacity) {
            return;
        }

        ByteBuffer newData = createReplacementBuffer(requiredCapacity);
        if (currentPosition > 0) {
        // Current data should still be accessible in the new buffer.
            data.position(0);
            data.limit(currentPosition);
            newData.put(data);
        }
        data = newData;
    }

  
    /**
     * Resets flags and rewinds data, but leaves timeUs and supplementalData untouched.
     */
    public void clear2() {
        flags = 0;
        if (data != null) {
            data.clear();
        }
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

  
    public final ByteBuffer createReplacementBuffer(int requiredCapacity) {
        // Mode 1 allocates on the heap and 2 allocates direct memory. Any other mode throws, for
        // example "Buffer too small (50 < 80)".
        if (bufferReplacementMode == 1) {
            return ByteBuffer.allocate(requiredCapacity);
        } else if (bufferReplacementMode == 2) {
            return ByteBuffer.allocateDirect(requiredCapacity);
        } else {
            int currentCapacity = data == null ? 0 : data.capacity();
            throw new IllegalStateException(
                    "Buffer too small ("
                            + currentCapacity
                            + " < "
                            + requiredCapacity
                            + ")");
        }
    }

    public final void flip2() {
        data.flip();
        if (supplementalData != null) {
            supplementalData.flip();
        }
    }
}
