// Stand-in for the synthetic access marker protobuf-lite builders take (not served).
package app.ads;

public final class AccessMarker {
    private AccessMarker() {
    }
}
