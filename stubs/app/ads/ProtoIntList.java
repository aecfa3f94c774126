// Stand-in for protobuf-lite's Internal.IntList (not served).
package app.ads;

import java.util.List;

public interface ProtoIntList extends List<Integer> {
}
