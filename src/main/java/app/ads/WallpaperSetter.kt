package app.ads

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap

/** Sets a bitmap as the home and lock screen wallpaper through WallpaperManager. */
object WallpaperSetter {
    private var manager: WallpaperManager? = null

    /** Looks up the wallpaper service before the bitmap is ready. */
    @JvmStatic
    fun prepare(context: Context) {
        manager = WallpaperManager.getInstance(context.applicationContext)
    }

    /** block gets true once the wallpaper is set, false when the system refuses it. */
    @JvmStatic
    fun setWallpaper(context: Context, bitmap: Bitmap, block: (Boolean) -> Unit) {
        val wallpaperManager = manager ?: WallpaperManager.getInstance(context.applicationContext)
        val success = try {
            wallpaperManager.setBitmap(bitmap)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        block(success)
    }
}
