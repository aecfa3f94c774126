/*
 * Builds a new FileFetcher around each File model, ignoring width, height and options, and accepts
 * every model because b() always returns true.
 */
package app.loader;

import com.bumptech.glide.load.Options;

import d4.e_2;

import g4.j_2;

import java.io.File;

public class FileLoaderFactory implements e_2<File, File> {
    @Override
    public j_2<File> a(File model, int width, int height, Options options) {
        return new FileFetcher(model);
    }

    @Override
    public boolean b(File model, Options options) {
        return true;
    }
}
