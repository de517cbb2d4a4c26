package com.mb.banner.grid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.mb.banner.PagerList

/**
 * Pages of items laid out in a grid of page_rowCount x page_colCount cells (1 x 1 unless the
 * layout sets them), swiped horizontally. Built with setDataAllCount, setItemLayout,
 * setItemBinder and setOnPageChangeListener, then [show].
 */
class GridViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val rowCount = intAttr(attrs, "page_rowCount", 1).coerceAtLeast(1)
    private val colCount = intAttr(attrs, "page_colCount", 1).coerceAtLeast(1)
    private val pager = PagerList(context)
    private var count = 0
    @LayoutRes
    private var itemLayout = 0
    private var binder: ((View, Int) -> Unit)? = null

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Reads one of this view's declared attributes by name (the banner's R is built from the app's resources). */
    private fun intAttr(attrs: AttributeSet?, name: String, default: Int): Int {
        val id = resources.getIdentifier(name, "attr", context.packageName)
        if (attrs == null || id == 0) return default
        val values = context.obtainStyledAttributes(attrs, intArrayOf(id))
        return try {
            values.getInt(0, default)
        } finally {
            values.recycle()
        }
    }

    /** Number of items over all pages. */
    fun setDataAllCount(count: Int) = apply { this.count = count }

    fun setItemLayout(@LayoutRes layout: Int) = apply { itemLayout = layout }

    /** Fills an item's view for its position among all items. */
    fun setItemBinder(binder: (View, Int) -> Unit) = apply { this.binder = binder }

    /** Told the page shown: the first one by [show], another by [setCurrentPosition] or a swipe. */
    fun setOnPageChangeListener(listener: (Int) -> Unit) = apply { pager.onPageSelected = listener }

    /** Builds the pages from the settings and shows the first one. */
    fun show() {
        pager.adapter = PageAdapter()
        pager.reset()
        if (count > 0) pager.onPageSelected?.invoke(0)
    }

    fun setCurrentPosition(page: Int) {
        val shown = pager.current
        pager.moveTo(page)
        if (pager.current != shown) pager.onPageSelected?.invoke(page)
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val perPage = rowCount * colCount

        override fun getItemCount() = (count + perPage - 1) / perPage

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            }
            repeat(rowCount) {
                val row = LinearLayout(parent.context).apply { orientation = LinearLayout.HORIZONTAL }
                repeat(colCount) {
                    val cell = FrameLayout(parent.context)
                    LayoutInflater.from(parent.context).inflate(itemLayout, cell, true)
                    row.addView(cell, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                }
                page.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            }
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = holder.itemView as ViewGroup
            for (r in 0 until rowCount) {
                val row = page.getChildAt(r) as ViewGroup
                for (c in 0 until colCount) {
                    val cell = row.getChildAt(c) as ViewGroup
                    val index = position * perPage + r * colCount + c
                    cell.visibility = if (index < count) View.VISIBLE else View.INVISIBLE
                    if (index < count) binder?.invoke(cell.getChildAt(0), index)
                }
            }
        }
    }
}
