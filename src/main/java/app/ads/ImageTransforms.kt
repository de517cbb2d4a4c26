package app.ads

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** Glide RequestOptions that apply one bitmap transformation, under the names the code uses. */
object ImageTransforms {
    @JvmStatic fun bitmapTransform(transformation: Transformation<Bitmap>): RequestOptions = RequestOptions.bitmapTransform(transformation)
    @JvmStatic fun transform(transformation: Transformation<Bitmap>): RequestOptions = bitmapTransform(transformation)
    @JvmStatic fun toOptions(transformation: Transformation<Bitmap>): RequestOptions = bitmapTransform(transformation)
    @JvmStatic fun toRequestOptions(transformation: Transformation<Bitmap>): RequestOptions = bitmapTransform(transformation)
}

/** Glide's rounded corners (radius in px) under the names the code uses. */
typealias RoundedCornersTransform = RoundedCorners
typealias RoundedTransform = RoundedCorners

/** Glide's rounded corners with a radius in px given as a float. */
fun CornerRadiusTransform(radius: Float): Transformation<Bitmap> = GranularRoundedCorners(radius, radius, radius, radius)
