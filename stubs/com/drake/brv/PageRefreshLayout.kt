// Stand-in for BRV's PageRefreshLayout (com.drake.brv): a pull-to-refresh layout that pages a BindingAdapter list.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drake.brv.utils.bindingAdapter

/**
 * Pulling down loads page [startIndex]; scrolling the list to its end loads the next [index] while
 * the last page said there is more. Both run the [onRefresh] block, which hands each page to
 * [addData].
 */
open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    companion object {
        /** Number of the first page. */
        var startIndex = 1
    }

    /** Number of the page being loaded. */
    var index = startIndex

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loading = false
    private var hasMore = true
    private var list: RecyclerView? = null

    init {
        setOnRefreshListener { refresh() }
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    /**
     * Inside a scrolling page (no exact height given) the layout is as tall as its list, as BRV's
     * own layout is; SwipeRefreshLayout alone would measure it 0 high there.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val list = findList() ?: return
        if (mode == MeasureSpec.EXACTLY) return
        measureChild(list, MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        var height = list.measuredHeight
        if (mode == MeasureSpec.AT_MOST) height = minOf(height, MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(measuredWidth, height)
        list.measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    private var emptyBlock: (View.(Any?) -> Unit)? = null

    /**
     * What to do with the empty-state view when the first page is empty. No empty-state layout is
     * configured in this app, so there is no view to hand it and the list just stays empty.
     */
    fun onEmpty(block: View.(Any?) -> Unit): PageRefreshLayout {
        emptyBlock = block
        return this
    }

    /** Loads the first page now. */
    fun refresh() {
        index = startIndex
        load()
    }

    private fun load() {
        loading = true
        refreshBlock?.invoke(this)
    }

    /**
     * The first page replaces the list's models, later pages are appended; [hasMore] decides
     * whether the next page loads when the list reaches its end.
     */
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        hasMore: BindingAdapter.() -> Boolean = { true }
    ) {
        val target = adapter ?: findList()?.bindingAdapter
            ?: throw IllegalStateException("PageRefreshLayout holds no RecyclerView")
        if (index == startIndex) target.models = data else target.addModels(data)
        this.hasMore = target.hasMore()
        loading = false
        isRefreshing = false
    }

    private fun findList(): RecyclerView? {
        list?.let { return it }
        return findList(this)?.also {
            list = it
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!loading && hasMore && (dx != 0 || dy != 0) &&
                        !recyclerView.canScrollVertically(1) && !recyclerView.canScrollHorizontally(1)
                    ) {
                        index++
                        load()
                    }
                }
            })
        }
    }

    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
