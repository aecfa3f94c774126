/*
 * Adapts a DataSourceCallback, which reads at absolute offsets, into a stream-style DataSource.
 * open records the start position and how many bytes may be read, read advances that position, and
 * close ends the transfer. The opened flag ensures transferEnded is reported at most once per
 * open, even if close is called again.
 */
package player;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.media2.common.DataSourceCallback;
import androidx.media2.exoplayer.external.upstream.BaseDataSource;
import androidx.media2.exoplayer.external.upstream.DataSpec;

import java.io.EOFException;
import java.io.IOException;
import java.util.Objects;

@SuppressLint("RestrictedApi")
public final class CacheDataSource extends BaseDataSource {
    
    public final DataSourceCallback upstream;
    public Uri uri;
    
    public boolean opened;
    public long position;
    public long bytesRemaining;
    
    public CacheDataSource(DataSourceCallback upstream) {
        super( /* isNetwork= */ false);
        this.upstream = Objects.requireNonNull(upstream);
    }
    
    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        position = dataSpec.position;
        
        transferInitializing(dataSpec);
        
        long upstreamBytes = upstream.getSize();
        
        // An explicit length wins. Otherwise the remaining count comes from the upstream size: a
        // size of 1000 at position 200 gives 800, and an unknown size keeps -1.
        if (dataSpec.length != -1L) {
            bytesRemaining = dataSpec.length;
        } else {
            
            if (upstreamBytes != -1L) {
                bytesRemaining = upstreamBytes - position;
            } else {
                bytesRemaining = -1L;
            }
        }
        
        opened = true;
        transferStarted(dataSpec);
        
        return bytesRemaining;
    }
    
    @Override
    public int read(byte[] buffer, int offset, int max) throws IOException {
        if (max == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        } else {
            
            if (bytesRemaining != -1L) {
                // Clamps the request to what is left, so with 800 bytes remaining and max 4096,
                // only 800 are asked for.
                max = (int) Math.min(bytesRemaining, max);
            }
            
            int read = upstream.readAt(position, buffer, offset, max);
            
            if (read < 0) {
                // Running out early while a length is still expected is an error, whereas an
                // unbounded read just reports end of input.
                if (bytesRemaining != -1L) {
                    throw new EOFException();
                }
                return -1;
            }
            
            position += read;
            
            if (bytesRemaining != -1L) {
                bytesRemaining -= read;
            }
            
            bytesTransferred(read);
    
            return read;
        }
    }
    
    @Override
    public void close() {
        uri = null;
        if (opened) {
            opened = false;
            transferEnded();
        }
    }
    
    @Override
    public Uri getUri() {
        return uri;
    }
}
