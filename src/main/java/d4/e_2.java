/*
 * Lets implementers supply Glide's decoder contract through two short methods, with default
 * methods routing Glide's own calls to them.
 */
package d4;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import g4.j_2;

import java.io.IOException;

/**
 * Glide's ResourceDecoder under the short name the loader code uses, with its short method names
 * handed on to the real ones: a = decode, b = handles.
 */
public interface e_2<T, Z> extends ResourceDecoder<T, Z> {
    j_2<Z> a(T source, int width, int height, Options options) throws IOException;

    boolean b(T source, Options options) throws IOException;

    @Override
    default Resource<Z> decode(T source, int width, int height, Options options) throws IOException {
        // j_2 extends Glide's Resource, so a's result is returned without wrapping, null included.
        return a(source, width, height, options);
    }

    @Override
    default boolean handles(T source, Options options) throws IOException {
        return b(source, options);
    }
}
