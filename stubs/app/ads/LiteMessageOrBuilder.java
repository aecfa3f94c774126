// Stand-in for protobuf-lite's MessageLiteOrBuilder (not served).
package app.ads;

public interface LiteMessageOrBuilder {
}
