/*
 * Lets a component factory be written against d_2: create adapts the container Firebase passes
 * through d_2.of, then returns whatever a builds.
 */
package uf;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/** Firebase's ComponentFactory under the short name the component factories use: a = create. */
public interface g_2 extends ComponentFactory<Object> {
    Object a(d_2 container);

    @Override
    default Object create(ComponentContainer container) {
        return a(d_2.of(container));
    }
}
