package app.ads

import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieAnimationView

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
}

/** Visibility under the names some screens use (app.ads.ViewVisibility.show/hide). */
typealias ViewVisibility = ViewUtils
