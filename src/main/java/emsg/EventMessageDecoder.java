package emsg;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Decodes emsg event messages from metadata buffers.
 */
public final class EventMessageDecoder extends SimpleMetadataDecoder {

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        // Needs a buffer with an accessible backing array; only bytes below limit are wrapped, and
        // inputBuffer is not read.
        return new Metadata(decode(new ParsableByteArray(buffer.array(), buffer.limit())));
    }

    public EventMessage decode(ParsableByteArray emsgData) {
        // Both strings must be present; a null result throws NullPointerException and no event is
        // built.
        String schemeIdUri = Objects.requireNonNull(emsgData.readNullTerminatedString());
        String value = Objects.requireNonNull(emsgData.readNullTerminatedString());
        long durationMs = emsgData.readLong();
        long id = emsgData.readLong();
        // Copies the bytes from the read position up to the limit into a new array, so the event
        // does not share storage with emsgData.
        byte[] messageData =
                Arrays.copyOfRange(emsgData.getData(), emsgData.getPosition(), emsgData.limit());
        return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
    }
}
