package app.ads

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.mb.whalewidget.R
import com.mb.whalewidget.ext.getAppColor

/**
 * Static forms of the visibility, click, inflate and Lottie helpers, for callers that write
 * ViewUtils.member(view, ...). Each one delegates to the extension of the same meaning.
 */
object ViewUtils {
    @JvmStatic fun show(view: View) = view.visible()
    @JvmStatic fun visible(view: View) = view.visible()
    @JvmStatic fun display(view: View) = view.visible()
    @JvmStatic fun setVisible(view: View) = view.visible()
    @JvmStatic fun hide(view: View) = view.gone()
    @JvmStatic fun gone(view: View) = view.gone()
    @JvmStatic fun setGone(view: View) = view.gone()
    @JvmStatic fun invisible(view: View) = view.invisible()
    @JvmStatic fun reset(view: View) = view.invisible()

    /** Sets the view's width in px, e.g. an underline to its text's measured width. */
    @JvmStatic
    fun setLineWidth(view: View, width: Int) {
        view.layoutParams = view.layoutParams.apply { this.width = width }
    }

    /** Moves the view x px right of its laid-out place. */
    @JvmStatic fun offsetX(view: View, x: Float) {
        view.translationX = x
    }

    @JvmStatic fun inflate(context: Context, layoutId: Int): View = inflateLayout(context, layoutId)

    @JvmStatic
    fun loadLottie(view: LottieAnimationView, imagesFolder: String, animationPath: String, repeatCount: Int, onEnd: () -> Unit) =
        app.ads.loadLottie(view, imagesFolder, animationPath, repeatCount, onEnd)

    @JvmStatic fun <T : View> clickNoRepeat(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
    @JvmStatic fun <T : View> clickWithInterval(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
    @JvmStatic fun <T : View> delayClick(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
    @JvmStatic fun <T : View> setClick(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
    @JvmStatic fun <T : View> setClickListener(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
    @JvmStatic fun <T : View> setClickListenerNoRepeat(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
    @JvmStatic fun <T : View> setClickListenerThrottled(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
    @JvmStatic fun <T : View> setClickListenersNoRepeat(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
    @JvmStatic fun <T : View> setClickNoRepeat(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
    @JvmStatic fun <T : View> setClickWithDelay(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
    @JvmStatic fun <T : View> setOnClick(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
    @JvmStatic fun <T : View> setOnDebouncedClick(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
    @JvmStatic fun <T : View> singleClick(view: T, interval: Long = 500L, action: (T) -> Unit) = view.clickNoRepeat(interval, action)
    @JvmStatic fun <T : View> throttleClick(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)

    /**
     * Text colour of a preview view from a colour resource id (the editor's text colour); 0, no
     * colour chosen, keeps the layout's own, and a missing view is skipped.
     */
    @JvmStatic
    fun setTextColor(view: TextView?, colorRes: Int) {
        if (view != null && colorRes != 0) view.setTextColor(getAppColor(colorRes))
    }

    @JvmStatic fun setTextViewColor(view: TextView?, colorRes: Int) = setTextColor(view, colorRes)
    @JvmStatic fun setTextColorValue(view: TextView?, colorRes: Int) = setTextColor(view, colorRes)
    @JvmStatic fun setClockColor(view: TextView?, colorRes: Int) = setTextColor(view, colorRes)
    @JvmStatic fun setClockColorValue(view: TextView?, colorRes: Int) = setTextColor(view, colorRes)
    @JvmStatic fun setClockTextColor(view: TextView?, colorRes: Int) = setTextColor(view, colorRes)
    @JvmStatic fun setTextClockColor(view: TextView?, colorRes: Int) = setTextColor(view, colorRes)

    @JvmStatic fun setBackgroundColorRes(view: View, colorRes: Int) = view.setBackgroundColor(getAppColor(colorRes))

    /** A widget preview's border image (iv_bg_border) from a border resource; 0 keeps the layout's own. */
    @JvmStatic
    fun setBorderWidth(view: ImageView, borderRes: Int) {
        if (borderRes != 0) loadBorder(view.context, borderRes, view, 9f)
    }

    /** True when every view was found. */
    @JvmStatic fun allNotNull(vararg views: Any?): Boolean = views.all { it != null }
    @JvmStatic fun isAllNotNull(vararg views: Any?): Boolean = allNotNull(*views)

    /**
     * The storage ring of the device-panel widgets (iv_storage): the used share of internal
     * storage as an arc over a faint track, in the colour resource given. Every widget type draws
     * the same ring; type only names the widget it is for.
     */
    @JvmStatic
    fun createColorBitmap(type: Int, colorRes: Int): Bitmap =
        WidgetViewHelper.gauge(DeviceInfoUtils.getCpuUsage().toFloat(), -90f, 360f, colorRes)

    @JvmStatic fun createStorageBitmap(type: Int): Bitmap = createColorBitmap(type, R.color.color_FF6895)
    @JvmStatic fun getIconBitmap(type: Int): Bitmap = createStorageBitmap(type)
    @JvmStatic fun getStorageBitmap(type: Int): Bitmap = createStorageBitmap(type)
}

/** Visibility under the names some screens use (app.ads.ViewVisibility.show/hide). */
typealias ViewVisibility = ViewUtils

/** Text colour from a colour resource id; a missing view or 0 (no colour chosen) keeps the layout's. */
fun TextView?.setColor(colorRes: Int) = ViewUtils.setTextColor(this, colorRes)

fun TextView?.applyTextColor(colorRes: Int) = setColor(colorRes)
