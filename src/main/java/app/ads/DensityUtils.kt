/*
 * Converts between dp, sp and pixels using the current display metrics. Pixel results are
 * truncated, so 10 dp at density 2.75 gives 27, while dp and sp results stay fractional.
 */
package app.ads

import android.content.Context
import android.util.TypedValue

fun Context.dp2px(dpVal: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dpVal,
    resources.displayMetrics
).toInt()

fun Context.sp2px(spVal: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    spVal, resources.displayMetrics
).toInt()

fun Context.px2dp(pxVal: Float): Float {
    val scale = resources.displayMetrics.density
    return pxVal / scale
}

fun Context.px2sp(pxVal: Float): Float {
    return pxVal / resources.displayMetrics.scaledDensity
}
