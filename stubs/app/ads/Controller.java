// Stand-in for a library internal used by the lambdas R8 merged into app.internal.adapters.TaggedListener (not served).
package app.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Controller {
    public final Listeners<ClearListener> listeners = new Listeners<>();

    public static class Listeners<T> {
        public final List<T> items = new ArrayList<>();

        public void dispatch(Consumer<T> action) {
            for (T item : items) {
                action.accept(item);
            }
        }
    }
}
