// Stand-in for the Play-services ads internal already-completed future (not served).
package app.ads;

public class ImmediateResult<T> implements PendingResult<T> {
    public final T value;

    public ImmediateResult(T value) {
        this.value = value;
    }
}
