/*
 * Lets implementers provide Glide's resource contract through three short methods; each default
 * override just calls its short counterpart, so the short ones hold all the behaviour.
 */
package g4;

import com.bumptech.glide.load.engine.Resource;

/**
 * Glide's Resource under the short name the loader code uses, with its short method names handed on
 * to the real ones: c = getResourceClass, b = getSize, a = recycle.
 */
public interface j_2<Z> extends Resource<Z> {
    Class<Z> c();

    int b();

    void a();

    @Override
    default Class<Z> getResourceClass() {
        return c();
    }

    @Override
    default int getSize() {
        return b();
    }

    @Override
    default void recycle() {
        a();
    }
}
