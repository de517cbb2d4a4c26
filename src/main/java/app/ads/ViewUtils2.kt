/*
 * Adds View and Any extensions that find the hosting Activity, render a view to a bitmap, convert
 * dp and sp to pixels, read the screen size, check visibility, and post work to the main thread.
 * The screen-size calls depend on bindActivity and return 0 when the view's context chain holds no
 * Activity.
 */
package app.ads

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View

/** 查找View对应的Activity */
fun View.bindActivity(): Activity? {
  var context = this.context
  // Walks down the baseContext wrappers until an Activity turns up; reaching a context that is not
  // a wrapper ends the search with null.
  while (context is ContextWrapper) {
    if (context is Activity) return context
    context = context.baseContext
  }
  return null
}

/** 将View转为Bitmap */
fun View.bitmap(): Bitmap {
  // UNSPECIFIED specs let the view take its own wanted size, and it is then laid out at the origin
  // so the drawing cache has real bounds to draw into.
  this.measure(
    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
  )
  this.layout(0, 0, this.measuredWidth, this.measuredHeight)
  this.buildDrawingCache()
  return this.drawingCache
}

/** Int类型的DP转为PX */
fun View.dp2px(size: Int): Float {
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, size.toFloat(), this.context.resources.displayMetrics
  )
}

/** 获取屏幕的高度 */
fun View.screentHight(): Int {
  val activity = this.bindActivity()
  if (activity != null) {
    val dm = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(dm)
    return dm.heightPixels
  }
  return 0
}

/** 获取屏幕的宽度 */
fun View.screentWidth(): Int {
  val activity = this.bindActivity()
  if (activity != null) {
    val dm = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(dm)
    return dm.widthPixels
  }
  return 0
}

/** Double 类型的 SP 转为 PX  */
fun View.sp2px(size: Double): Float {
  return TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP, size.toFloat(), this.context.resources.displayMetrics
  )
}


val View.isGone: Boolean get() = visibility == View.GONE

val View.isInvisible: Boolean get() = visibility == View.INVISIBLE

val View.isVisible: Boolean get() = visibility == View.VISIBLE

fun Any.runOnUIThread(action: () -> Unit) {
  // Each call creates a handler on the main looper and posts to it, so the action runs on a later
  // pass of the loop even when called from the main thread.
  Handler(Looper.getMainLooper()).post { action.invoke() }
}

// runOnUIThread under the names some screens use.
fun Any.runOnUiThread(action: () -> Unit) = runOnUIThread(action)
fun Any.runOnMain(action: () -> Unit) = runOnUIThread(action)

object ViewUtils2 {
  @JvmStatic fun runOnUiThread(owner: Any, action: () -> Unit) = owner.runOnUIThread(action)
}
