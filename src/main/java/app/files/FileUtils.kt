/*
 * Returns false if anything under the directory could not be removed, and true for a path that
 * does not exist.
 */
package app.files

import java.io.File

/** Kotlin's File.deleteRecursively under the name DeleteResultListener uses. */
object FileUtils {
    fun deleteDirectory(directory: File): Boolean = directory.deleteRecursively()
}
