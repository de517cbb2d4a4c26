package com.mb.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A banner that pages horizontally through its adapter's items, one full-width item at a time.
 */
class BannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pager = PagerList(context)

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        pager.adapter = adapter
        pager.reset()
    }

    /** Told the index of the item a swipe settles on. */
    fun setOnScrollListener(listener: (Int) -> Unit) {
        pager.onPageSelected = listener
    }

    /** Scrolls to the item at [index]; the scroll listener is not told. */
    fun setCurrentIndex(index: Int) {
        pager.moveTo(index)
    }
}
