package app.ads

import java.io.File

object FileUtils {
    /** Makes path an empty file that can be written: its folders made, anything already there removed. */
    @JvmStatic
    fun prepareFile(path: String): File = File(path).apply {
        if (exists()) deleteRecursively()
        parentFile?.mkdirs()
        createNewFile()
    }
}
