/*
 * Wraps a non-null File and returns it unchanged from get(), reporting its runtime class from c()
 * and the constant 1 from b(), while a() does nothing.
 */
package app.loader;

import g4.j_2;

import java.io.File;
import java.util.Objects;

public class FileFetcher implements j_2<File> {

    public final Object data;

    public FileFetcher(File file){
        this.data = Objects.requireNonNull(file, "Argument must not be null");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<File> c() {
        return (Class<File>) data.getClass();
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public void a() {
        // Do nothing.
    }

    @Override
    public final File get() {
        return (File) data;
    }
}
