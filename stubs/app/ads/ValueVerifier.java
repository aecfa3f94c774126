// Stand-in for protobuf-lite's Internal.EnumVerifier as the Play-services ads messages use it (not served).
package app.ads;

public interface ValueVerifier {
    boolean isValid(int value);
}
