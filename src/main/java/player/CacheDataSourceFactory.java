/*
 * Creates a fresh CacheDataSource over the same DataSourceCallback on every request, so the
 * sources share the upstream but keep separate read positions.
 */
package player;

import androidx.media2.common.DataSourceCallback;
import androidx.media2.exoplayer.external.upstream.DataSource;

public class CacheDataSourceFactory implements DataSource.Factory {

    public final DataSourceCallback cache;

    public CacheDataSourceFactory(DataSourceCallback cache) {
        this.cache = cache;
    }

    @Override
    public DataSource createDataSource() {
        return new CacheDataSource(cache);
    }
}
