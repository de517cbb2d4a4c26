/*
 * The elements list follows the order in which child views are added, so the last match is the one
 * drawn on top. Touch state is kept across events: lastX and lastY for dragging, and the start
 * fields for a pinch, which are captured when a finger goes down and read on each move. Every
 * change of selection passes through select, so the callback hears of each real change once.
 */
package com.mb.whalewidget.customview.sticker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.ads.DecorationElement
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Holds decoration elements. A touch on an element selects it, a touch elsewhere clears the
 * selection; one finger drags the selected element, two fingers scale and rotate it. Each change
 * goes to the OnEditClickCallBack.
 */
class DecorationElementContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface OnEditClickCallBack {
        fun onFrameSelectChanged(isSelected: Boolean)
        fun onFrameDrag(motionEventX: Float, motionEventY: Float)
        fun onScaleRotate(scale: Float, rotation: Float)
    }

    private val elements = mutableListOf<DecorationElement>()
    private var selected: DecorationElement? = null
    private var callBack: OnEditClickCallBack? = null
    private var lastX = 0f
    private var lastY = 0f
    private var startSpan = 0f
    private var startAngle = 0f
    private var startScale = 1f
    private var startRotation = 0f

    fun setOnEditClickCallBack(callBack: OnEditClickCallBack?) {
        this.callBack = callBack
    }

    /** Adds the element at the top-left corner and selects it. */
    fun addElement(element: DecorationElement) {
        elements.add(element)
        // The float width and height are cut to whole pixels, so 120.7 becomes 120.
        addView(element.view, LayoutParams(element.width.toInt(), element.height.toInt()))
        select(element)
    }

    fun clearSelection() = select(null)

    fun clearDecorations() {
        elements.forEach { removeView(it.view) }
        elements.clear()
        select(null)
    }

    /** Moves the selected element's top-left corner to x, y. */
    fun setPosition(x: Float, y: Float) {
        selected?.view?.let {
            it.x = x
            it.y = y
        }
    }

    private fun select(element: DecorationElement?) {
        // The identity check stops repeated taps on the same element, or repeated clears, from
        // calling onFrameSelectChanged again.
        if (selected === element) return
        selected = element
        callBack?.onFrameSelectChanged(element != null)
    }

    private fun hits(element: DecorationElement, x: Float, y: Float): Boolean {
        val v = element.view
        val pad = DecorationElement.iconSize / 2f
        // The box runs from x to x + width and from y to y + height, widened by pad on every side;
        // with x 100, width 200 and pad 10, a touch x from 90 to 310 hits.
        return x >= v.x - pad && x <= v.x + v.width + pad && y >= v.y - pad && y <= v.y + v.height + pad
    }

    /**
     * Distance between pointers 0 and 1; fingers at (0,0) and (30,40) give 50.
     */
    private fun span(e: MotionEvent) = hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0))

    private fun angle(e: MotionEvent) =
        Math.toDegrees(atan2((e.getY(1) - e.getY(0)).toDouble(), (e.getX(1) - e.getX(0)).toDouble())).toFloat()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // lastOrNull picks the match added most recently, which is the one on top; a touch
                // that hits nothing selects null and clears the selection.
                select(elements.lastOrNull { hits(it, event.x, event.y) })
                lastX = event.x
                lastY = event.y
            }
            // Only the arrival of the second finger starts a pinch; a third finger leaves the
            // saved start values as they are.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) selected?.view?.let {
                startSpan = span(event)
                startAngle = angle(event)
                startScale = it.scaleX
                startRotation = it.rotation
            }
            MotionEvent.ACTION_MOVE -> selected?.view?.let {
                // Requiring startSpan > 0 also guards the division, since startSpan is 0 before
                // any two-finger start and after any finger lifts.
                if (event.pointerCount >= 2 && startSpan > 0f) {
                    // Scale and rotation are relative to the pinch start: startScale 1, startSpan
                    // 100 and a current span of 150 give 1.5; a startRotation of 10 with angles 45
                    // then 90 gives 55.
                    val scale = startScale * span(event) / startSpan
                    val rotation = startRotation + angle(event) - startAngle
                    it.scaleX = scale
                    it.scaleY = scale
                    it.rotation = rotation
                    callBack?.onScaleRotate(scale, rotation)
                } else if (event.pointerCount == 1) {
                    // Moves the view by the change since the last event, then hands the view's new
                    // x and y, not the touch point, to onFrameDrag.
                    it.x += event.x - lastX
                    it.y += event.y - lastY
                    lastX = event.x
                    lastY = event.y
                    callBack?.onFrameDrag(it.x, it.y)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger that stays down carries on dragging from where it is.
                val stay = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(stay)
                lastY = event.getY(stay)
                // With startSpan at 0, scaling and rotating stop until a new second finger goes
                // down, and a single finger left on the screen drags again.
                startSpan = 0f
            }
        }
        // Returning false on a down with nothing selected means the rest of that gesture is not
        // delivered to this view.
        return selected != null
    }
}
