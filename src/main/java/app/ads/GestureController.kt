package app.ads

import android.content.Context

/** Hands the island window's gestures (tap, expand, collapse, swipes) to its listener. */
class GestureController(private val context: Context) {
    private var listener: GestureListener? = null

    fun setGestureListener(listener: GestureListener) {
        this.listener = listener
    }

    fun destroy() {
        listener = null
    }

    interface GestureListener {
        fun onTap()
        fun onExpand()
        fun onCollapse()
        fun onSwipeLeft()
        fun onSwipeRight()
    }
}
