// Stand-in for media2-exoplayer's PlayerMessage under the name R8 gave it.
package app.internal.adapters;

public class QueuedMessage {
}
