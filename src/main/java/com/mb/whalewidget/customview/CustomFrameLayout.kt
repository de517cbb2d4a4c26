/*
 * A FrameLayout that takes every touch gesture for itself and keeps an id-to-view map, filled
 * lazily by findCachedView and emptied by clearViewCache.
 */
package com.mb.whalewidget.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class CustomFrameLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    diff: Int = 0
) : FrameLayout(context, attributeSet, diff) {

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only non-null results are stored, so an id that is not found is searched again on every
     * call.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Returning true for every event keeps all touches away from child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
