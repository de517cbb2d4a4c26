/*
 * A RecyclerView that caps the fling speed on each axis at MAX_FLING_VELOCITY pixels per second,
 * in either direction, before the normal fling runs. It also keeps a lazy id-to-view map.
 */
package com.mb.whalewidget.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

class SpeedRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RecyclerView(context, attrs, defStyle) {

    companion object {
        const val MAX_FLING_VELOCITY = 8000
        const val FLING_FACTOR = 0.5f
    }

    /** View缓存（用于优化findViewById） */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        return super.fling(
            clampVelocity(velocityX),
            clampVelocity(velocityY)
        )
    }

    /**
     * 清理缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找并缓存View
     */
    fun findCachedView(id: Int): View? {
        // Misses are not stored, so an id that is not found is searched again on every call.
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
     * Keeps the sign and caps the magnitude: 12000 becomes 8000, -12000 becomes -8000, and 0
     * passes through the else branch unchanged.
     */
    fun clampVelocity(velocity: Int): Int {
        return if (velocity > 0) {
            min(velocity, MAX_FLING_VELOCITY)
        } else {
            max(velocity, -MAX_FLING_VELOCITY)
        }
    }
}
