/*
 * Keeps CacheMediaDataSource instances in a static concurrent map keyed by URL, and findSource
 * returns null for unknown URLs.
 */
package app.source;

import java.util.concurrent.ConcurrentHashMap;

public class SourceRegistry {

    public static final ConcurrentHashMap<String, CacheMediaDataSource> sources = new ConcurrentHashMap<>();

    public static CacheMediaDataSource findSource(String url) {
        return sources.get(url);
    }

}
