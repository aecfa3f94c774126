// Stand-in for protobuf-lite's IntArrayList (not served); EMPTY is immutable.
package app.ads;

public final class ProtoIntArray extends AbstractProtoList implements ProtoIntList {
    public static final ProtoIntArray EMPTY = new ProtoIntArray();

    public int size;

    /**
     * Unlike protobuf-lite's IntArrayList, no check throws IllegalArgumentException when the
     * capacity is below the current size.
     */
    public ProtoIntArray mutableCopyWithCapacity(int capacity) {
        ProtoIntArray copy = new ProtoIntArray();
        copy.ensureCapacity(capacity);
        copy.addAll(this);
        copy.size = copy.size();
        copy.isMutable = true;
        return copy;
    }
}
