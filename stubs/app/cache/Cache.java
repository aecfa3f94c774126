// Stand-in for the Pangle SDK's video cache interface (not served), under the name app/source/CacheMediaDataSource
// uses; it is only a type there.
package app.cache;

public interface Cache {
}
