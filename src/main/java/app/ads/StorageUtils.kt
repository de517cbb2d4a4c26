package app.ads

import android.os.Environment
import android.os.StatFs
import com.blankj.utilcode.util.Utils

/** Sizes of the internal storage (the data partition), in bytes, and the storage directories. */
object StorageUtils {
    @JvmStatic
    fun getInternalTotalSize(): Long = StatFs(Environment.getDataDirectory().path).totalBytes

    @JvmStatic
    fun getInternalUsedSize(): Long =
        StatFs(Environment.getDataDirectory().path).let { it.totalBytes - it.availableBytes }

    /** The shared storage's root, e.g. /storage/emulated/0. */
    @JvmStatic
    fun getRootDir(): String = Environment.getExternalStorageDirectory().absolutePath

    @JvmStatic
    fun getDownloadDir(): String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath

    /** The app's own cache and files directories. */
    @JvmStatic
    fun getCacheDir(): String = Utils.getApp().cacheDir.absolutePath

    @JvmStatic
    fun getFilesDir(): String = Utils.getApp().filesDir.absolutePath
}
