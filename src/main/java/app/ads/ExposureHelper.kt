package app.ads

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Exposure tracking of a list: once the list rests, the positions that came into view and were not
 * reported yet go to the listener (a listener answering false gets them again next time). While the
 * list scrolls, the floating entry is told to hide; at rest, to show. The pages speak to it through
 * one of three listener shapes.
 */
class ExposureHelper private constructor(
    private val rv: RecyclerView,
    private val exposed: (MutableList<Int>) -> Boolean,
    private val floating: (Boolean) -> Unit,
    private val stateChanged: (Int) -> Unit,
) {
    interface Listener {
        fun onExposure(exposureList: List<Int?>?): Boolean
        fun onFloatingChanged(visible: Boolean)
        fun onScrollStateChanged(newState: Int)
    }

    interface Callback {
        fun onExposed(list: List<Int>?): Boolean
        fun onFloating(isFloating: Boolean)
        fun onScrollStateChanged(newState: Int)
    }

    interface OnExposureListener {
        fun onExposure(exposureList: MutableList<Int>?): Boolean
        fun onScrollingChanged(isScrolling: Boolean)
        fun onScrollStateChanged(state: Int)
    }

    constructor(rv: RecyclerView, listener: Listener) :
        this(rv, listener::onExposure, listener::onFloatingChanged, listener::onScrollStateChanged)

    constructor(rv: RecyclerView, callback: Callback) :
        this(rv, callback::onExposed, callback::onFloating, callback::onScrollStateChanged)

    constructor(rv: RecyclerView, listener: OnExposureListener) :
        this(rv, listener::onExposure, { visible -> listener.onScrollingChanged(!visible) }, listener::onScrollStateChanged)

    private val reported = HashSet<Int>()
    private var lastCount = 0

    init {
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                stateChanged(newState)
                val resting = newState == RecyclerView.SCROLL_STATE_IDLE
                floating(resting)
                if (resting) report()
            }

            // Also called after each layout, so the first page of data is reported without a scroll.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) report()
            }
        })
    }

    private fun report() {
        val count = rv.adapter?.itemCount ?: 0
        // A shorter list is new data: its positions count as unseen again.
        if (count < lastCount) reported.clear()
        lastCount = count
        val range = visibleRange() ?: return
        val fresh = range.filter { it in 0 until count && it !in reported }.toMutableList()
        if (fresh.isNotEmpty() && exposed(fresh)) reported.addAll(fresh)
    }

    private fun visibleRange(): IntRange? = when (val lm = rv.layoutManager) {
        is LinearLayoutManager -> lm.findFirstVisibleItemPosition()..lm.findLastVisibleItemPosition()
        is StaggeredGridLayoutManager -> {
            val first = lm.findFirstVisibleItemPositions(null).filter { it >= 0 }.minOrNull() ?: -1
            val last = lm.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            first..last
        }
        else -> null
    }.takeIf { it != null && it.first >= 0 }
}
