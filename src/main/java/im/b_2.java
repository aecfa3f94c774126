/*
 * Fills in Kotlin's defaulted arguments by hand, then copies through FilesKt.copyTo.
 */
package im;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Kotlin's File.copyTo(target, overwrite, bufferSize) as Java calls it with Kotlin's
 * default-argument form (FilesKt.copyTo$default): bit 2 of {@code defaults} leaves overwrite false,
 * bit 4 the buffer size at its default.
 */
public final class b_2 {
    private b_2() {
    }

    public static File s(File source, File target, boolean overwrite, int bufferSize, int defaults) {
        // For example, defaults 6 holds both bits, so overwrite becomes false and bufferSize 8192
        // whatever the caller passed. Defaults 0 keeps both passed values.
        if ((defaults & 2) != 0) {
            overwrite = false;
        }
        if ((defaults & 4) != 0) {
            bufferSize = 8 * 1024;
        }
        return FilesKt.copyTo(source, target, overwrite, bufferSize);
    }
}
