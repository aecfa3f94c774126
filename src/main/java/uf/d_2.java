/*
 * Gives Firebase component factories short lookups on a container: a, b and d call get,
 * getProvider and setOf on the same object. The static of method adapts any ComponentContainer, so
 * g_2 can hand its factories a d_2 whatever container Firebase passes.
 */
package uf;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

/**
 * Firebase's ComponentContainer under the short name the component factories use, with their short
 * method names handed on to the real ones: a = get, b = getProvider, d = setOf.
 */
public interface d_2 extends ComponentContainer {
    default <T> T a(Class<T> type) {
        return get(type);
    }

    default <T> Provider<T> b(Class<T> type) {
        return getProvider(type);
    }

    default <T> Set<T> d(Class<T> type) {
        return setOf(type);
    }

    /** The given container under this name. */
    static d_2 of(ComponentContainer container) {
        // A container that already is a d_2 is returned as it is, so adapting twice never stacks
        // wrappers.
        if (container instanceof d_2) {
            return (d_2) container;
        }
        // The wrapper keeps no state: each of its five lookups passes the type straight to the
        // given container and returns its answer.
        return new d_2() {
            @Override
            public <T> T get(Class<T> type) {
                return container.get(type);
            }

            @Override
            public <T> Provider<T> getProvider(Class<T> type) {
                return container.getProvider(type);
            }

            @Override
            public <T> Deferred<T> getDeferred(Class<T> type) {
                return container.getDeferred(type);
            }

            @Override
            public <T> Set<T> setOf(Class<T> type) {
                return container.setOf(type);
            }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Class<T> type) {
                return container.setOfProvider(type);
            }
        };
    }
}
