// Stand-in for the Pangle SDK's file-backed video cache (VideoCacheImpl, not served), under the name
// app/source/CacheMediaDataSource uses. Nothing downloads here: the file is taken as complete as it is.
package app.cache;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileCache implements Cache {
    public final File file;
    public final Object lock = new Object();
    public RandomAccessFile randomAccessFile;
    public volatile boolean fileClosed;
    public volatile boolean closed;
    public volatile long length = Integer.MIN_VALUE;

    public FileCache(String url, String key, File file) {
        this.file = file;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
        } catch (IOException e) {
            fileClosed = true;
        }
    }

    public boolean isComplete() {
        return true;
    }

    public long downloadedSize() {
        return file.length();
    }
}
