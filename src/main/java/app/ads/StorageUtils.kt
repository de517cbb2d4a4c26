package app.ads

import android.os.Environment
import android.os.StatFs

/** Sizes of the internal storage (the data partition), in bytes. */
object StorageUtils {
    @JvmStatic
    fun getInternalTotalSize(): Long = StatFs(Environment.getDataDirectory().path).totalBytes

    @JvmStatic
    fun getInternalUsedSize(): Long =
        StatFs(Environment.getDataDirectory().path).let { it.totalBytes - it.availableBytes }
}
