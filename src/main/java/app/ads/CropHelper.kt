package app.ads

import android.content.Context
import com.yalantis.ucrop.UCrop
import java.io.File

/** Where crops are written and the uCrop options for a crop of the given aspect ratio. */
object CropHelper {
    @JvmStatic
    fun cacheDirectory(context: Context): File = File(context.cacheDir, "crop").apply { mkdirs() }

    @JvmStatic
    fun getCropDir(context: Context): File = cacheDirectory(context)

    @JvmStatic
    fun buildOptions(context: Context, ratioX: Float, ratioY: Float): UCrop.Options =
        UCrop.Options().apply { withAspectRatio(ratioX, ratioY) }
}
