package app.ads

import android.view.View
import java.util.concurrent.TimeUnit

/**
 * View防抖点击扩展：通过 DebounceClickListener 包裹点击回调（默认间隔500ms）
 * @param interval 时间间隔
 * @param unit 时间单位
 * @param block 点击回调
 */
fun View.setDebouncedClick(interval: Long = 500L, unit: TimeUnit = TimeUnit.MILLISECONDS, block: (View) -> Unit) {
    // Replaces any existing click listener; for example interval 1 with SECONDS means 1000 ms.
    setOnClickListener(DebounceClickListener(interval, unit, block))
}
