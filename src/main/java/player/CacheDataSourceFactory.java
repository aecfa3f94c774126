package player;

import datasource.RandomAccessReader;
import upstream.ByteSource;

public class CacheDataSourceFactory implements ByteSource.Factory {

    public final RandomAccessReader cache;

    public CacheDataSourceFactory(RandomAccessReader cache) {
        this.cache = cache;
    }

    @Override
    public ByteSource createSource() {
        return new CacheDataSource(cache);
    }
}
