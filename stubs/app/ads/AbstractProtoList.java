// Stand-in for protobuf-lite's AbstractProtobufList (not served).
package app.ads;

import java.util.ArrayList;

public abstract class AbstractProtoList extends ArrayList<Integer> {
    /**
     * This flag guards nothing in this stub, so the list takes changes whatever its value, unlike
     * protobuf-lite's list, which throws UnsupportedOperationException on a change once it has
     * been made immutable.
     */
    public boolean isMutable;
}
