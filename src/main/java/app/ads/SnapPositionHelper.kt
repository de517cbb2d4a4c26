/*
 * Extends LinearSnapHelper and keeps the attached list so the snapped position and the scroller
 * can be worked out later. A fling goes through findTargetSnapPosition, which in mode 1 clamps the
 * target to the neighbours of the current snapped item, then through createScroller, whose
 * scroller divides its per-pixel time by speed.
 */
package app.ads

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a list to the item nearest its centre and tells which item that is. mode 1 moves at most
 * one item per fling; speed scales how fast a fling settles.
 */
class SnapPositionHelper : LinearSnapHelper() {
    var mode = 0
    var speed = 1f
    private var recyclerView: RecyclerView? = null

    /**
     * The list is stored before super attaches, so getCurrentPosition and createScroller can reach
     * its layout manager and context; attaching null clears it.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    /** The adapter position of the snapped item (0 before anything is laid out). */
    fun getCurrentPosition(): Int {
        val layoutManager = recyclerView?.layoutManager ?: return 0
        return findSnapView(layoutManager)?.let { layoutManager.getPosition(it) } ?: 0
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (mode != 1 || target == RecyclerView.NO_POSITION) return target
        val current = getCurrentPosition()
        // With the current item at 5, a fling target of 9 becomes 6, while a target of 4 stays 4.
        return target.coerceIn(current - 1, current + 1)
    }

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        if (layoutManager !is LinearLayoutManager) return super.createScroller(layoutManager)
        val context = recyclerView?.context ?: return super.createScroller(layoutManager)
        return object : LinearSmoothScroller(context) {
            // A speed of 2f halves the time per pixel, so the fling settles twice as fast; the
            // floor of 0.1 keeps a zero or negative speed from dividing by zero or flipping the
            // sign.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                super.calculateSpeedPerPixel(displayMetrics) / speed.coerceAtLeast(0.1f)

            override fun onTargetFound(targetView: android.view.View, state: RecyclerView.State, action: Action) {
                val distance = calculateDistanceToFinalSnap(layoutManager, targetView) ?: return
                val time = calculateTimeForDeceleration(maxOf(Math.abs(distance[0]), Math.abs(distance[1])))
                // A zero distance gives a zero time, and the action is then left as it is.
                if (time > 0) action.update(distance[0], distance[1], time, mDecelerateInterpolator)
            }
        }
    }
}
