package com.mb.banner

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list that settles on one full-width item at a time and reports the item it
 * settled on, the paging under BannerLayout and GridViewPager.
 */
@SuppressLint("ViewConstructor")
internal class PagerList(context: Context) : RecyclerView(context) {
    private val pagerLayout = LinearLayoutManager(context, HORIZONTAL, false)
    private val snapHelper = PagerSnapHelper()

    /** The page shown last. */
    var current = 0
        private set

    /** Told the page a swipe settles on. */
    var onPageSelected: ((Int) -> Unit)? = null

    init {
        layoutManager = pagerLayout
        overScrollMode = OVER_SCROLL_NEVER
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != SCROLL_STATE_IDLE) return
                val page = snapHelper.findSnapView(pagerLayout)?.let { pagerLayout.getPosition(it) } ?: return
                if (page != current) {
                    current = page
                    onPageSelected?.invoke(page)
                }
            }
        })
    }

    /** Shows [page] without reporting it. */
    fun moveTo(page: Int) {
        val count = adapter?.itemCount ?: 0
        if (page !in 0 until count) return
        current = page
        if (isLaidOut) smoothScrollToPosition(page) else scrollToPosition(page)
    }

    fun reset() {
        current = 0
        scrollToPosition(0)
    }
}
