/*
 * Debounced clicks for views: every extension here ends in clickNoRepeat, which installs a new
 * DebounceClickListener and so replaces the view's earlier click listener. The listener compares
 * SystemClock.elapsedRealtime, which wall-clock changes do not affect, against its last accepted
 * click. The aliases only rename clickNoRepeat with its 500 ms default, and setDebouncedClick
 * converts its unit first.
 */
package app.ads

import android.os.SystemClock
import android.view.View
import java.util.concurrent.TimeUnit

/**
 * Drops clicks that come within interval of the last accepted one. Each listener keeps its own
 * time, so views do not block each other; an interval of 0 lets every click through.
 */
class DebounceClickListener(
    interval: Long,
    unit: TimeUnit,
    private val block: (View) -> Unit,
) : View.OnClickListener {
    /**
     * TimeUnit.toMillis truncates and saturates, so 1500 microseconds becomes 1 ms and huge values
     * become Long.MAX_VALUE.
     */
    private val intervalMillis = unit.toMillis(interval)
    /**
     * -1 means no click has been accepted yet, so the first click always passes.
     */
    private var lastClickTime = -1L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // With 500 ms and an accepted click at 10000, a click at 10400 is dropped and one at 10500
        // passes. Dropped clicks leave lastClickTime unchanged.
        if (lastClickTime < 0 || now - lastClickTime >= intervalMillis) {
            lastClickTime = now
            block(v)
        }
    }
}

/**
 * 防重复点击：interval 毫秒内只响应第一次点击，block 收到被点击的 View 本身
 */
fun <T : View> T.clickNoRepeat(interval: Long = 500L, block: (T) -> Unit) {
    // The lambda ignores its View argument and hands the receiver, typed as T, to block. A new
    // listener per call means timing starts fresh.
    setOnClickListener(DebounceClickListener(interval, TimeUnit.MILLISECONDS) { block(this) })
}

/**
 * View防抖点击扩展：通过 DebounceClickListener 包裹点击回调（默认间隔500ms）
 * @param interval 时间间隔
 * @param unit 时间单位
 * @param block 点击回调
 */
fun View.setDebouncedClick(interval: Long = 500L, unit: TimeUnit = TimeUnit.MILLISECONDS, block: (View) -> Unit) {
    // The interval is converted to milliseconds here, and clickNoRepeat's MILLISECONDS conversion
    // keeps it unchanged, so 2 seconds becomes 2000 ms.
    clickNoRepeat(unit.toMillis(interval), block)
}

// Other spellings of clickNoRepeat used by the screens.
fun <T : View> T.click(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
/**
 * The parameter is named time here, so named-argument calls must use time =.
 */
fun <T : View> T.clickDebounce(time: Long = 500L, block: (T) -> Unit) = clickNoRepeat(time, block)
fun <T : View> T.clickDebounced(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.clickRateLimit(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.clickWithThrottle(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.clickWithDebounce(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.clickDelay(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.clickThrottle(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.clickCustom(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.clickDistinguish(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.debounceClick(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.throttleClick(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.noRepeatClick(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.singleClick(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.viewClickEvent(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.tapCallback(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.onClick(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.setOnClick(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.setClickNoRepeat(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.setOnClickNoRepeat(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.setOnClickListenerNoRepeat(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.setClickListenerNoRepeat(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.setClickListenersNoRepeat(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)
fun <T : View> T.setClickListener(interval: Long = 500L, block: (T) -> Unit) = clickNoRepeat(interval, block)

// Forms that take the view as the first argument.
@JvmName("onClickView")
fun <T : View> onClick(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
fun <T : View> onClickDelay(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
fun <T : View> onClickThrottle(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
fun <T : View> clickWithTrigger(view: T, interval: Long = 500L, block: (T) -> Unit) = view.clickNoRepeat(interval, block)
