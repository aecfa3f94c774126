// Stand-in for the Play-services ads internal listenable future (not served).
package app.ads;

public interface PendingResult<T> {
}
