package app.ads

import android.content.Context
import android.widget.RemoteViews
import com.mb.whalewidget.R

/**
 * The background of a placed widget (iv_main_bg) from its stored bgColor: "" keeps the layout's
 * own background, a number is a drawable/mipmap/colour resource id (a negative one, as "-2", means
 * transparent), anything else is an image file picked by the user, drawn with 18 dp corners.
 * itemType (the size code) sets the size the picked image is decoded at.
 */
object WidgetBackgroundHelper {

    fun applyBackground(context: Context, views: RemoteViews, bgColor: String, itemType: Int) {
        if (bgColor.isEmpty()) return
        val resId = bgColor.toIntOrNull()
        when {
            resId == null -> {
                val (width, height) = decodeSize(itemType)
                BitmapUtils.loadFileBitmap(bgColor, width, height)?.let {
                    views.setImageViewBitmap(R.id.iv_main_bg, BitmapUtils.roundCorners(it, DensityUtil.dpToPxF(18f)))
                }
            }
            resId > 0 -> views.setImageViewResource(R.id.iv_main_bg, resId)
            else -> views.setImageViewResource(R.id.iv_main_bg, 0)
        }
    }

    /** A style's own background image, shown while no background is stored. */
    fun applyBackgroundImage(context: Context, views: RemoteViews, bgColor: String, itemType: Int, styleRes: Int) {
        if (bgColor.isEmpty()) views.setImageViewResource(R.id.iv_main_bg, styleRes)
        else applyBackground(context, views, bgColor, itemType)
    }

    fun applyStyledBackground(context: Context, views: RemoteViews, bgColor: String, itemType: Int, styleRes: Int) =
        applyBackgroundImage(context, views, bgColor, itemType, styleRes)

    /** Pixel size for a size code: small squares, medium and lite strips, large and super-large blocks. */
    private fun decodeSize(itemType: Int): Pair<Int, Int> = when (itemType) {
        2, -2 -> 330 to 155
        -1 -> 155 to 330
        3, 4, 5 -> 330 to 330
        else -> 155 to 155
    }.let { (w, h) -> DensityUtil.dpToPx(w.toFloat()) to DensityUtil.dpToPx(h.toFloat()) }
}
