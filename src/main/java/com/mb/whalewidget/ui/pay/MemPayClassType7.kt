package com.mb.whalewidget.ui.pay

// Item type for a class model: always the given layout.
class MemPayClassType7(private val layout: Int) : Function2<Any, Int, Int> {
    /**
     * The item and index are ignored, so every item gets this layout.
     */
    override fun invoke(item: Any, index: Int): Int = layout
}
