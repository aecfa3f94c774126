// Stand-in for the Pangle SDK's cache-key helper (not served), under the name app/source/CacheMediaDataSource uses.
package app.util;

public final class CacheKeys {
    public static String keyFor(String url) {
        return Integer.toHexString(url.hashCode());
    }
}
