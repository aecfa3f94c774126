package player;

import android.annotation.SuppressLint;

import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.metadata.Metadata;
import androidx.media2.player.ByteArrayFrame;

import metadata.MetadataBuffer;
import metadata.MetadataParser;
import metadata.MetadataParserFactory;

import java.util.Arrays;

@SuppressLint("RestrictedApi")
public final class Id3MetadataDecoderFactory implements MetadataParserFactory {
    //"equal id3 format" -> true | false
    @Override
    public boolean supportsFormat(Format format) {
        return "application/id3".equals(format.A);
    }
    
    @Override
    public MetadataParser createParser(Format format) {
        return new MetadataParser() {
            @Override
            public Metadata parse(MetadataBuffer buffer) {
                
                long timeUs = buffer.timeUs;
                byte[] byteBuffer = buffer.data.array();
                
                return new Metadata(new ByteArrayFrame(timeUs, Arrays.copyOf(byteBuffer, byteBuffer.length)));
            }
        };
    }
}
