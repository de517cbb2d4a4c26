/*
 * Scroll container that can be frozen: with the flag off, touches neither scroll it nor are taken
 * from its children.
 */
package com.mb.whalewidget.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/** A NestedScrollView whose scrolling can be switched off (isScrollingEnabled). */
class LockableNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Read on each touch event, so a change applies from the next event; false short-circuits both
     * overrides before NestedScrollView runs.
     */
    var isScrollingEnabled = true

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        isScrollingEnabled && super.onTouchEvent(ev)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isScrollingEnabled && super.onInterceptTouchEvent(ev)
}
