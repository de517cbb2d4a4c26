// Stand-in for BRV's DefaultDecoration (com.drake.brv): dividers or spacing between RecyclerView items.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.annotaion.DividerOrientation
import kotlin.math.max

/**
 * Leaves a gap of the divider's size between items and paints the drawable, if any, into it.
 * Without an explicit [orientation] the layout manager decides: grids get GRID, vertical lists
 * HORIZONTAL lines, horizontal lists VERTICAL lines.
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private var chosenOrientation: DividerOrientation? = null
    private var drawable: Drawable? = null
    private var size: Int? = null

    var orientation: DividerOrientation
        get() = chosenOrientation ?: DividerOrientation.HORIZONTAL
        set(value) {
            chosenOrientation = value
        }

    /** Also a gap before the first and after the last row/column, and at a grid's sides. */
    var includeVisible = false

    /** Also a gap before the first item. */
    var startVisible = false

    /** Also a gap after the last item. */
    var endVisible = false

    fun setDrawable(@DrawableRes drawableRes: Int) {
        drawable = ContextCompat.getDrawable(context, drawableRes)
    }

    /** A plain gap of [width] pixels, or dp when [dp] is true. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density + 0.5f).toInt() else width
    }

    private fun gap(): Int = size ?: drawable?.let { max(max(it.intrinsicWidth, it.intrinsicHeight), 1) } ?: 1

    private fun orientationFor(parent: RecyclerView): DividerOrientation = chosenOrientation
        ?: when (val lm = parent.layoutManager) {
            is GridLayoutManager, is StaggeredGridLayoutManager -> DividerOrientation.GRID
            is LinearLayoutManager ->
                if (lm.orientation == RecyclerView.HORIZONTAL) DividerOrientation.VERTICAL else DividerOrientation.HORIZONTAL
            else -> DividerOrientation.HORIZONTAL
        }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = state.itemCount
        val s = gap()
        val before = position == 0 && (startVisible || includeVisible)
        val after = position < count - 1 || endVisible || includeVisible
        when (orientationFor(parent)) {
            DividerOrientation.HORIZONTAL -> outRect.set(0, if (before) s else 0, 0, if (after) s else 0)
            DividerOrientation.VERTICAL -> outRect.set(if (before) s else 0, 0, if (after) s else 0, 0)
            DividerOrientation.GRID -> gridOffsets(outRect, view, parent, position, count, s)
        }
    }

    private fun gridOffsets(outRect: Rect, view: View, parent: RecyclerView, position: Int, count: Int, s: Int) {
        var spanCount = 1
        var spanIndex = 0
        var spanSize = 1
        var row = position
        var lastRow = count - 1
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                spanCount = lm.spanCount
                val lookup = lm.spanSizeLookup
                spanIndex = lookup.getSpanIndex(position, spanCount)
                spanSize = lookup.getSpanSize(position)
                row = lookup.getSpanGroupIndex(position, spanCount)
                lastRow = lookup.getSpanGroupIndex(count - 1, spanCount)
            }
            is StaggeredGridLayoutManager -> {
                spanCount = lm.spanCount
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                spanIndex = max(lp.spanIndex, 0)
                if (lp.isFullSpan) spanSize = spanCount
                row = position / spanCount
                lastRow = Int.MAX_VALUE
            }
        }
        val end = spanIndex + spanSize
        if (includeVisible) {
            outRect.left = s - spanIndex * s / spanCount
            outRect.right = end * s / spanCount
            outRect.top = if (row == 0) s else 0
            outRect.bottom = s
        } else {
            outRect.left = spanIndex * s / spanCount
            outRect.right = s - end * s / spanCount
            outRect.top = if (row > 0 || startVisible) s else 0
            outRect.bottom = if (row == lastRow && endVisible) s else 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            paint(c, d, bounds.left, bounds.top, child.left, bounds.bottom)
            paint(c, d, child.right, bounds.top, bounds.right, bounds.bottom)
            paint(c, d, child.left, bounds.top, child.right, child.top)
            paint(c, d, child.left, child.bottom, child.right, bounds.bottom)
        }
    }

    private fun paint(c: Canvas, d: Drawable, left: Int, top: Int, right: Int, bottom: Int) {
        if (right <= left || bottom <= top) return
        d.setBounds(left, top, right, bottom)
        d.draw(c)
    }
}
