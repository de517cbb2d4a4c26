package app.ads

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import com.blankj.utilcode.util.Utils

/**
 * dp to px and screen sizes. The forms without a Context use the system display metrics; like
 * Context.dp2px, pixel results are truncated toward zero.
 */
object DensityUtil {
    @JvmStatic
    fun dpToPxF(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    @JvmStatic
    fun dpToPx(dp: Float): Int = dpToPxF(dp).toInt()

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun toPx(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = context.dp2px(dp)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)

    /** Screen size in px, from the system display metrics. */
    @JvmStatic
    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun height(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = ViewUtils3.getStatusBarHeight(context)

    @JvmStatic
    fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)

    // The forms without a Context, for ScreenUtils / ScreenUtils2 callers: the application's display.
    @JvmStatic
    fun getScreenWidth(): Int = getScreenWidth(Utils.getApp())

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = Utils.getApp().resources.displayMetrics.heightPixels

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()

    @JvmStatic
    fun getStatusBarHeight(): Int = getStatusBarHeight(Utils.getApp())

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** A width in pixels as dp, the unit the ad SDKs take express sizes in. */
    @JvmStatic
    fun getContentWidth(context: Context, width: Int): Float = width / context.resources.displayMetrics.density
}

typealias DensityUtils = DensityUtil
