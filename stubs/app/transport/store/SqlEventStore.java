// Stand-in for Firebase datatransport's SQLiteEventStore nested types (the served transport-runtime keeps
// them package-private): its database callback type and its metadata entry.
package app.transport.store;

public final class SqlEventStore {
    private SqlEventStore() {
    }

    /** A step run against the database or a cursor. */
    public interface Function<T, U> {
        U apply(T t);
    }

    /** One metadata key and value of a stored event. */
    public static final class MetadataEntry {
        public final String key;
        public final String value;

        public MetadataEntry(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }
    }
}
