package app.util

import java.io.File

/**
 * A null path returns false without touching the file system.
 */
object FileUtil {
    /** Deletes the file, or the folder with all it holds. */
    @JvmStatic
    fun delete(path: String?): Boolean = path != null && File(path).deleteRecursively()
}
