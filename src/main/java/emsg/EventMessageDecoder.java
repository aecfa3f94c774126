package emsg;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import metadata.DecoderInputBuffer;
import metadata.MetadataDecoder;

import util.ParsableByteArray;

/**
 * Decodes emsg event messages from metadata buffers.
 */
public final class EventMessageDecoder extends MetadataDecoder {

    @Override
    public Metadata decode(DecoderInputBuffer inputBuffer, ByteBuffer buffer) {
        // Needs a buffer with an accessible backing array; only bytes below limit are wrapped, and
        // inputBuffer is not read.
        return new Metadata(decode(new ParsableByteArray(buffer.array(), buffer.limit())));
    }

    public EventMessage decode(ParsableByteArray emsgData) {
        // Both strings must be present; a null result throws NullPointerException and no event is
        // built.
        String schemeIdUri = Objects.requireNonNull(emsgData.n());
        String value = Objects.requireNonNull(emsgData.n());
        long durationMs = emsgData.m();
        long id = emsgData.m();
        // Copies the range from b up to c into a new array, so the event does not share storage
        // with emsgData.
        byte[] messageData =
                Arrays.copyOfRange(emsgData.a, emsgData.b, emsgData.c);
        return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
    }
}
