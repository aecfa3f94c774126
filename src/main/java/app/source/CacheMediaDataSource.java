/*
 * Serves a media player's byte reads from a local file cache that is filled from a URL, and blocks
 * readers until the bytes they ask for are on disk. The FileCache is created lazily by ensureCache
 * on the first getSize or readAt. Both methods then poll the cache's shared lock: getSize waits
 * until the total length is known, and readAt waits until the requested position is inside the
 * downloaded part. close releases the file and sets the cache's closed flag, which ends any readAt
 * wait.
 */
package app.source;

import android.content.Context;
import android.media.MediaDataSource;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.text.TextUtils;

import app.ads.Logger;
import app.ads.CacheFiles;
import app.cache.Cache;
import app.cache.FileCache;
import app.util.CacheKeys;

import java.io.IOException;
import java.io.InterruptedIOException;

@RequiresApi(api = Build.VERSION_CODES.M)
public class CacheMediaDataSource extends MediaDataSource {

    public Context context;
    // 下载地址
    public String url;
    public String cacheKey;
    // 本地缓存文件
    public Cache cache = null;
    /**
     * Integer.MIN_VALUE marks the size as not yet known; getSize replaces it once and returns the
     * stored value on later calls.
     */
    public long totalSize = Integer.MIN_VALUE;

    public CacheMediaDataSource(Context context, String url, String key) {
        this.context = context;
        this.url = url;
        // A null or empty key falls back to one derived from the URL.
        if (TextUtils.isEmpty(key)) {
            this.cacheKey = CacheKeys.keyFor(url);
        } else {
            this.cacheKey = key;
        }
    }

    public final void ensureCache() {
        // The cache is created only once, and the casts to FileCache in the other methods rely on
        // this field holding a FileCache.
        if (cache == null) {
            this.cache = new FileCache(url, cacheKey, CacheFiles.fileFor(context, cacheKey));
        }
    }

    @Override
    public void close() throws IOException {
        Logger.log("SdkMediaDataSource", "close: " + url);
        if (cache != null) {
            FileCache cacheImpl = (FileCache) cache;
            try {
                // The file is closed only if the cache does not already report it closed; setting
                // closed afterwards makes any waiting readAt loop exit.
                if (!cacheImpl.fileClosed) {
                    cacheImpl.randomAccessFile.close();
                }
                cacheImpl.closed = true;
            } catch (IOException e) {
                throw new IOException("Error closing file " + cacheImpl.file, e);
            }
        }
    }

    @Override
    public long getSize() throws IOException {
        ensureCache();
        if (totalSize == Integer.MIN_VALUE) {
            // Without a context or URL the size is reported as -1 and totalSize stays unknown, so
            // a later call tries again.
            if (context == null || TextUtils.isEmpty(url)) {
                return -1;
            }
            FileCache cacheImpl = (FileCache) cache;
            // For a fully downloaded file, the length is taken directly from the bytes already on
            // disk.
            if (cacheImpl.isComplete()) {
                cacheImpl.length = cacheImpl.downloadedSize();
            } else {
                // Wait until the total length is known.
                synchronized (cacheImpl.lock) {
                    // Polls every 5 ms under the shared lock until length is set elsewhere; an
                    // interrupt turns into an IOException.
                    while (cacheImpl.length == Integer.MIN_VALUE) {
                        try {
                            Logger.log("VideoCacheImpl", "length: wait");
                            cacheImpl.lock.wait(5);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            throw new IOException("total length InterruptException");
                        }
                    }
                }
            }
            totalSize = cacheImpl.length;
            Logger.log("SdkMediaDataSource", "getSize: " + totalSize);
        }
        return totalSize;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        ensureCache();
        FileCache cacheImpl = (FileCache) cache;
        int read = -1;
        try {
            // A read at exactly the total length is end of stream and returns -1 without touching
            // the file.
            if (position != cacheImpl.length) {
                int count = 0;
                // Wait until the requested position has been downloaded, or the cache is closed.
                while (!cacheImpl.closed) {
                    synchronized (cacheImpl.lock) {
                        // Example: with 1000 bytes downloaded, a read at position 999 proceeds
                        // now, while a read at position 1000 waits 33 ms and checks again.
                        if (position < cacheImpl.downloadedSize()) {
                            Logger.log("VideoCacheImpl", "read:  read " + position + " success");
                            cacheImpl.randomAccessFile.seek(position);
                            count = cacheImpl.randomAccessFile.read(buffer, offset, size);
                        } else {
                            Logger.log("VideoCacheImpl", "read: wait at " + position + "  file size = " + cacheImpl.downloadedSize());
                            cacheImpl.lock.wait(33);
                        }
                    }
                    // Only a positive count ends the loop; if closed becomes true first, the
                    // method returns -1.
                    if (count > 0) {
                        read = count;
                        break;
                    }
                }
            }
        } catch (IOException e) {
            throw new IOException(String.format("Error reading %d bytes with offset %d from file[%d bytes] to buffer[%d bytes]",
                    size, offset, cacheImpl.downloadedSize(), buffer.length), e);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag before reporting the interruption as an
            // InterruptedIOException.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }
        Logger.log("SdkMediaDataSource", "readAt: position = " + position + "  buffer.length =" + buffer.length + "  offset = " + offset + " size =" + read + "  current = " + Thread.currentThread());
        return read;
    }
}
