// Stand-in for protobuf-lite's AbstractMessageLite (not served).
package app.ads;

import java.util.List;

public abstract class AbstractLiteMessage {
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        // A null element is added as it is in this stub, unlike protobuf-lite, whose addAll throws
        // a NullPointerException on a null element.
        for (T value : values) {
            list.add(value);
        }
    }
}
