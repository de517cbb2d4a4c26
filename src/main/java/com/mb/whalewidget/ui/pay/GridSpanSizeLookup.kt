package com.mb.whalewidget.ui.pay

import androidx.recyclerview.widget.GridLayoutManager

// Spans per item depend on the list type: 1 -> 6, 2 -> 3, anything else -> 2.
class GridSpanSizeLookup(private val type: Int) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Negative positions get one span, whatever the list type.
        if (position < 0) return 1
        // Any non-negative position gets the same span for a given type.
        return when (type) {
            1 -> 6
            2 -> 3
            else -> 2
        }
    }
}
