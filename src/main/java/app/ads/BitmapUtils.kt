package app.ads

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import java.io.File

/** Decoding at a needed size, and cropping and rounding bitmaps for widget images. */
object BitmapUtils {

    /** Decodes an image file at no less than width x height (sampled down by powers of two); null if it cannot be read. */
    fun decodeSampledBitmap(path: String, width: Int, height: Int): Bitmap? {
        val file = File(path)
        if (!file.canRead()) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        file.inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, width, height) }
        return file.inputStream().use { BitmapFactory.decodeStream(it, null, options) }
    }

    fun loadFileBitmap(path: String, width: Int, height: Int): Bitmap? = decodeSampledBitmap(path, width, height)

    fun loadResourceBitmap(context: Context, resId: Int, width: Int, height: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeResource(context.resources, resId, bounds)
        return BitmapFactory.decodeResource(context.resources, resId, BitmapFactory.Options().apply {
            inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, width, height)
        })
    }

    private fun sampleSize(outWidth: Int, outHeight: Int, width: Int, height: Int): Int {
        var size = 1
        while (outWidth / (size * 2) >= width && outHeight / (size * 2) >= height) size *= 2
        return size
    }

    /** The largest centred square of the bitmap. */
    fun centerCropSquare(bitmap: Bitmap): Bitmap {
        val side = minOf(bitmap.width, bitmap.height)
        return Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
    }

    fun centerCrop(bitmap: Bitmap): Bitmap = centerCropSquare(bitmap)

    /** A copy with its corners rounded by radius px; null stays null. */
    fun roundCorners(bitmap: Bitmap?, radius: Float): Bitmap? {
        bitmap ?: return null
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        Canvas(out).drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radius, radius, paint)
        return out
    }

    fun roundCorners(bitmap: Bitmap?, radius: Int): Bitmap? = roundCorners(bitmap, radius.toFloat())

    /** The centred square cut to a circle; null stays null. */
    fun toCircle(bitmap: Bitmap?): Bitmap? {
        bitmap ?: return null
        val square = centerCropSquare(bitmap)
        return roundCorners(square, square.width / 2f)
    }

    /** What the view shows now, at its laid-out size; null while it has no size yet. */
    fun viewToBitmap(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    /** Writes the bitmap as a PNG to path; false if it cannot be written. */
    fun saveBitmap(bitmap: Bitmap, path: String): Boolean =
        runCatching { File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.getOrDefault(false)
}
