package app.ads

import android.content.Context
import android.os.Environment

/** Downloads a wallpaper into the app's Pictures folder; the listener hears on the download thread. */
object WallpaperDownloader {
    @JvmStatic
    fun download(context: Context, url: String, listener: TaskListener) =
        Downloader.download(url, context, Environment.DIRECTORY_PICTURES, object : FileDownloadListener {
            override fun onFileDownStatus(state: Int, currentOffset: Any?, totalLength: Int, progress: Long, totalSize: Long, filePath: String?) =
                if (state == 1) listener.onSuccess(filePath) else listener.onFailed()
        })
}
