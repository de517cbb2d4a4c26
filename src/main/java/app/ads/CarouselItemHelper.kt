package app.ads

import android.view.View
import android.view.ViewGroup

/**
 * Sizes the items of a horizontal carousel so that the neighbours of the centred item peek in at
 * both sides, and lets the first and last item reach the centre.
 */
class CarouselItemHelper(private val peekDp: Float = 40f, private val gapDp: Float = 8f) {

    /** Gives a new item view the carousel's item width. */
    fun attach(parent: ViewGroup, itemView: View) {
        if (parent.width <= 0) return
        itemView.layoutParams = itemView.layoutParams.apply {
            width = parent.width - 2 * DensityUtil.dpToPx(peekDp + gapDp)
        }
    }

    /** Spaces the item at position; the first and last get room to sit in the centre. */
    fun bindPosition(itemView: View, position: Int, itemCount: Int) {
        val gap = DensityUtil.dpToPx(gapDp)
        val edge = gap + DensityUtil.dpToPx(peekDp)
        itemView.setPadding(gap, 0, gap, 0)
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            leftMargin = if (position == 0) edge else 0
            rightMargin = if (position == itemCount - 1) edge else 0
        }
    }
}
