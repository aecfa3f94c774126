/*
 * Holds a single static reference to the main-thread coroutine dispatcher, read once when the
 * class is initialised.
 */
package coroutines;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines.internal.MainDispatcherLoader: its {@code dispatcher} is Dispatchers.Main. */
public final class MainDispatcherLoader {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();

    private MainDispatcherLoader() {
    }
}
