/*
 * Draws one arc that moves forward by speed degrees on each frame while the view is shown. onDraw
 * both paints the arc and schedules the next frame, so no animator is needed.
 */
package com.mb.whalewidget.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.mb.whalewidget.R

/** A turning arc that shows while something loads (lv_color, lv_width, lv_arc_degree, lv_speed). */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()
    private val sweep: Float
    private val speed: Int
    private var angle = 0f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView)
        val density = resources.displayMetrics.density
        paint.color = a.getColor(R.styleable.LoadingView_lv_color, Color.parseColor("#0090FF"))
        // The default stroke is 3dp, turned into pixels with the display density.
        paint.strokeWidth = a.getDimension(R.styleable.LoadingView_lv_width, 3 * density)
        sweep = a.getInt(R.styleable.LoadingView_lv_arc_degree, 90).toFloat()
        speed = a.getInt(R.styleable.LoadingView_lv_speed, 6)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 40dp each way; resolveSize yields to an exact spec or a smaller at-most spec.
        val size = (40 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Insetting by half the stroke keeps the round-capped arc inside the view, so its outer
        // edge is not clipped.
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(oval, angle, sweep, false, paint)
        // isShown is false while the view or a parent is hidden or detached, so the frame loop
        // stops; a later draw starts it again.
        if (isShown) {
            // For example, speed 6 from angle 354 gives 360 % 360 = 0, which keeps the angle
            // between 0 and 360.
            angle = (angle + speed) % 360
            postInvalidateOnAnimation()
        }
    }
}
