/*
 * Supplies a metadata decoder for ID3 samples that does not parse tags. It wraps each sample's
 * timestamp and raw bytes in a SampleData entry.
 */
package player;

import android.annotation.SuppressLint;

import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.metadata.Metadata;
import androidx.media2.exoplayer.external.metadata.MetadataDecoder;
import androidx.media2.exoplayer.external.metadata.MetadataDecoderFactory;
import androidx.media2.exoplayer.external.metadata.MetadataInputBuffer;

import java.util.Arrays;

@SuppressLint("RestrictedApi")
public final class Id3MetadataDecoderFactory implements MetadataDecoderFactory {
    //"equal id3 format" -> true | false
    @Override
    public boolean supportsFormat(Format format) {
        return "application/id3".equals(format.sampleMimeType);
    }
    
    @Override
    public MetadataDecoder createDecoder(Format format) {
        return new MetadataDecoder() {
            @Override
            public Metadata decode(MetadataInputBuffer buffer) {
                
                long timeUs = buffer.timeUs;
                // Copies array indices 0 up to the buffer limit, so a 10-byte sample in a
                // 4096-byte backing array yields 10 bytes. The buffer must be array-backed.
                byte[] byteBuffer = buffer.data.array();
                
                return new Metadata(new SampleData(timeUs, Arrays.copyOf(byteBuffer, buffer.data.limit())));
            }
        };
    }
}
