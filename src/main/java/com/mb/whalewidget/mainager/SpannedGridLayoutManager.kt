package com.mb.whalewidget.mainager

import android.graphics.Rect
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The cells an item takes: columns across, rows down. */
data class SpanSize(val width: Int, val height: Int)

/**
 * Lays items out on a grid of square cells, spans columns wide and scrolling down; an item takes
 * the cells its SpanSize asks for at the first free place, row by row. With isAutoFill, a small
 * item also fills a gap left above by a larger one; without, items never go back to an earlier row.
 */
class SpannedGridLayoutManager(val orientation: Orientation, val spans: Int) : RecyclerView.LayoutManager() {
    enum class Orientation { VERTICAL }

    class SpanSizeLookup(private val lookup: (Int) -> SpanSize) {
        fun getSpanSize(position: Int): SpanSize = lookup(position)
    }

    var spanSizeLookup: SpanSizeLookup? = null
    var isAutoFill = false
    private var scrolled = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val cell = (width - paddingLeft - paddingRight) / spans
        val rows = mutableListOf<BooleanArray>()
        fun taken(row: Int, col: Int) = row < rows.size && rows[row][col]
        var firstRow = 0
        for (position in 0 until itemCount) {
            val size = spanSizeLookup?.getSpanSize(position) ?: SpanSize(1, 1)
            val w = size.width.coerceIn(1, spans)
            val h = size.height.coerceAtLeast(1)
            var row = if (isAutoFill) 0 else firstRow
            var col = 0
            while ((0 until h).any { r -> (0 until w).any { c -> taken(row + r, col + c) } }) {
                if (++col + w > spans) { col = 0; row++ }
            }
            while (rows.size < row + h) rows += BooleanArray(spans)
            for (r in row until row + h) for (c in col until col + w) rows[r][c] = true
            firstRow = row
            val view = recycler.getViewForPosition(position)
            addView(view)
            val insets = Rect().also { calculateItemDecorationsForChild(view, it) }
            view.measure(
                exactly(w * cell - insets.left - insets.right),
                exactly(h * cell - insets.top - insets.bottom)
            )
            val left = paddingLeft + col * cell
            val top = paddingTop + row * cell - scrolled
            layoutDecorated(view, left, top, left + w * cell, top + h * cell)
        }
        contentHeight = rows.size * cell + paddingTop + paddingBottom
        val clamped = scrolled.coerceIn(0, maxOf(0, contentHeight - height))
        offsetChildrenVertical(scrolled - clamped)
        scrolled = clamped
    }

    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(maxOf(0, size), android.view.View.MeasureSpec.EXACTLY)

    override fun canScrollVertically() = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val moved = (scrolled + dy).coerceIn(0, maxOf(0, contentHeight - height)) - scrolled
        scrolled += moved
        offsetChildrenVertical(-moved)
        return moved
    }
}
