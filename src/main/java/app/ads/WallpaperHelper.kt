package app.ads

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap

/** Sets a bitmap as the home-screen wallpaper through WallpaperManager. */
object WallpaperHelper {

    /** Asks for a wallpaper of the screen's size, so the picture is not stretched across pages. */
    @JvmStatic
    fun prepare(context: Context) {
        val metrics = context.resources.displayMetrics
        runCatching { WallpaperManager.getInstance(context).suggestDesiredDimensions(metrics.widthPixels, metrics.heightPixels) }
    }

    /** True once the wallpaper is set; false where the system refuses it. */
    @JvmStatic
    fun setBitmap(context: Context, bitmap: Bitmap): Boolean =
        runCatching { WallpaperManager.getInstance(context).setBitmap(bitmap) }.isSuccess

    /** setBitmap, handing the result to block (on the calling thread). */
    @JvmStatic
    fun setWallpaper(context: Context, bitmap: Bitmap, block: (Boolean) -> Unit) = block(setBitmap(context, bitmap))
}
