/*
 * Draws one line of text on a canvas and, when it is wider than the space between the paddings,
 * scrolls it left in a loop with a ValueAnimator while a second copy follows it. setText posts the
 * layout-dependent work so that it runs after measuring: edge fade gradients, text width, the
 * overflow flag and then resetScroll, which starts a scroll only when overflow is 1. Each scroll
 * pass ends in resetScroll, which starts the next pass after the configured delay, and stopScroll
 * removes the listeners before cancelling so the loop ends. onDraw reads scrollOffset, overflow
 * and the gradients, while setVisibility and detaching start or stop the loop.
 */
package com.mb.smart.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.mb.smart.R
import kotlin.math.abs

/**
 * Draws a single line of text and scrolls it with a ValueAnimator when it does not fit
 */
class SimpleMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Reused by each onDraw to clip drawing to the padded area.
     */
    private var clipRect = Rect()
    /**
     * Edge fade shaders, built in updateGradients only for a ColorDrawable background and a
     * positive shadowWidth; otherwise they stay null and no fade is drawn.
     */
    private var leftGradient: LinearGradient? = null
    private var rightGradient: LinearGradient? = null
    private val shadowPaint by lazy { Paint() }

    /**
     * Current scroll pass; null whenever stopScroll has run.
     */
    private var animator: ValueAnimator? = null

    private var textWidth: Int = 0
    /**
     * Pixels the text has moved left, from 0 up to textWidth + marginText.
     */
    private var scrollOffset: Int = 0

    /**
     * Placeholders until init reads the real display metrics; dpToPx and spToPx depend on them.
     */
    private var density: Float = 2f
    private var scaledDensity: Float = 2f

    /**
     * Milliseconds of animation per pixel of scroll.
     */
    private var speed: Long
    /**
     * Start delay in milliseconds before each scroll pass.
     */
    private var delay: Long
    /**
     * 1 keeps text that fits at the left padding; any other value centres it.
     */
    private var gravity: Int = 1
    // 1 when the text is wider than the view, else 0
    private var overflow: Int = 0

    private var textSize: Float = 33f
    private var textColor: Int = Color.parseColor("#000000")
    private var typeface: Typeface = Typeface.DEFAULT
    private var shadowWidth: Float
    private var marginText: Float

    /**
     * Built lazily on first use, so it picks up the textSize and typeface that init read from the
     * attributes.
     */
    private val textPaint: TextPaint by lazy {
        TextPaint().apply {
            color = textColor
            textSize = this@SimpleMarqueeView.textSize
            typeface = this@SimpleMarqueeView.typeface
            isAntiAlias = true
        }
    }

    var text: String = ""
        private set

    init {
        speed = 12
        delay = 1500
        val dm = context.applicationContext.resources.displayMetrics
        density = dm.density
        scaledDensity = dm.scaledDensity
        val ta = context.obtainStyledAttributes(
            attrs,
            R.styleable.SimpleMarqueeView,
            defStyleAttr,
            defStyleAttr
        )
        textSize = ta.getDimension(R.styleable.SimpleMarqueeView_textSize, spToPx(12f).toFloat())
        textColor = ta.getColor(R.styleable.SimpleMarqueeView_textColor, Color.parseColor("#000000"))
        // Styles 1 to 4 map to normal, bold, italic and bold italic; other values keep the default
        // typeface.
        val textStyle = ta.getInt(R.styleable.SimpleMarqueeView_textStyle, 1)
        typeface = when (textStyle) {
            1 -> Typeface.DEFAULT
            2 -> Typeface.DEFAULT_BOLD
            3 -> Typeface.defaultFromStyle(Typeface.ITALIC)
            4 -> Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)
            else -> typeface
        }
        val text = ta.getString(R.styleable.SimpleMarqueeView_text)
        shadowWidth = ta.getDimension(R.styleable.SimpleMarqueeView_shadow_width, dpToPx(14f).toFloat())
        marginText = ta.getDimension(R.styleable.SimpleMarqueeView_margin_txt, dpToPx(133f).toFloat())
        speed = ta.getInt(R.styleable.SimpleMarqueeView_speed, 12).toLong()
        delay = ta.getInt(R.styleable.SimpleMarqueeView_delay, 1500).toLong()
        gravity = ta.getInt(R.styleable.SimpleMarqueeView_gravity, 1)
        ta.recycle()
        // Goes through setText so that the measurements wait until the view has been laid out.
        setText(text ?: "")
    }

    fun updateGradients() {
        // The fade colours are the background colour at full and at zero alpha, so the text seems
        // to dissolve into the background at the edges.
        if (background is ColorDrawable) {
            val bgDrawable = background as? ColorDrawable
            val bgColor = bgDrawable?.color ?: 0
            val startColor = ColorDrawable(bgColor).apply { alpha = 255 }.color
            val endColor = ColorDrawable(bgColor).apply { alpha = 0 }.color
            if (shadowWidth > 0) {
                leftGradient = LinearGradient(
                    paddingStart.toFloat(),
                    0f,
                    paddingStart.toFloat() + shadowWidth,
                    0f,
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
                // Mirrors the left fade and ends at width - paddingEnd, so it depends on the
                // current width and is rebuilt on each setText.
                rightGradient = LinearGradient(
                    width.toFloat() - paddingEnd - shadowWidth,
                    0f,
                    width.toFloat() - paddingEnd,
                    0f,
                    endColor,
                    startColor,
                    Shader.TileMode.CLAMP
                )
            }
        }
    }

    fun updateTextMetrics() {
        // This diagonal shader, from white to half-transparent white, supplies the text colour. It
        // spans the current width and height, so it has to be built after layout.
        textPaint.shader = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#80FFFFFF"), Shader.TileMode.CLAMP
        )
        // textWidth feeds updateOverflow, the scroll length and the centring in onDraw.
        textWidth = textPaint.measureText(text).toInt()
    }

    fun pauseScroll() {
        animator?.takeIf { it.isRunning }?.pause()
    }

    fun resumeScroll() {
        animator?.resume()
    }

    /**
     * Called at the end of each pass and after setText. With overflow 1 it schedules the next
     * pass, which gives an endless loop with a pause of delay between passes.
     */
    fun resetScroll() {
        scrollOffset = 0
        // text fits: only redraw
        if (overflow == 0) {
            invalidate()
        } else {
            invalidate()
            // reStart fit scroll
            startScroll()
        }
    }

    fun startScroll() {
        stopScroll()
        // first, moving right edge start out view, and move utils right edge end out view
        animator = ValueAnimator.ofInt(0, (textWidth + marginText).toInt())
            .apply {
                // Example: textWidth 300 px and marginText 266 px (133 dp at density 2) give a 566
                // px scroll lasting 566 * 12 = 6792 ms.
                duration = ((textWidth + marginText) * speed).toLong() // duration depend on scroll length,scrollLength=(textWidth+marginText)
                interpolator = LinearInterpolator() // always linear motion
                repeatCount = 0     // cancel move after once anination loop
                addUpdateListener {
                    // Cancelling also fires onAnimationEnd, so resetScroll runs and, with overflow
                    // 0, only redraws.
                    val value = if (overflow == 1) it.animatedValue as Int else {
                        // the text fits: stop scrolling
                        it.cancel()
                        0
                    }
                    scrollOffset = value
                    invalidate()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationEnd(animation: Animator?) {
                        // reset the state
                        resetScroll()
                    }

                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {}

                })
                // The delay applies to every pass, because each loop builds a new animator.
                startDelay = this@SimpleMarqueeView.delay
            }
        // run animation
        animator?.start()
    }

    fun stopScroll() {
        animator?.apply {
            // the listeners go first: cancelling runs onAnimationEnd, which would start a new scroll
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
            // don't reference the animator and listeners here again
        }
        // setting null
        animator = null

        scrollOffset = 0
    }

    fun setText(text: String, isAgain: Boolean = false) {
        // isAgain forces the work to be redone for unchanged text; setVisibility uses it when the
        // view becomes visible again.
        if (text == this.text && !isAgain) {
            return
        }
        this.text = text
        stopScroll()
        // post defers the work until after layout, when width and height are known. The four steps
        // run in this order because each uses the previous result. While the view is hidden
        // nothing is computed.
        post {
            if (visibility == View.VISIBLE) {
                updateGradients()
                updateTextMetrics()
                updateOverflow()
                resetScroll()
            }
        }

    }

    override fun setVisibility(visibility: Int) {
        // Repeating the current visibility does not restart or stop the scroll.
        if (this.visibility == visibility) {
            super.setVisibility(visibility)
            return
        }
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            setText(text, isAgain = true)
        } else {
            stopScroll()
        }
    }

    fun dpToPx(dip: Float): Int {
        // Rounds to the nearest pixel: 14 dp at density 2.75 gives 38.5 + 0.5 = 39 px.
        return (dip * density + 0.5f).toInt()
    }

    fun spToPx(sp: Float): Int {
        return (sp * scaledDensity + 0.5f).toInt()
    }

    // compare the text width plus padding with the view's width
    fun updateOverflow() {
        // Example: width 300, paddings 10 and 10 and textWidth 290 give 310 > 300, so overflow
        // becomes 1.
        overflow = if (textWidth + paddingStart + paddingEnd > width) 1 else 0
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // gravity center when don't overflow
        val x =
            if (overflow == 1 || gravity == 1) paddingStart + -scrollOffset.toFloat() else paddingStart + (width - paddingStart - paddingEnd - textWidth) / 2f
        val clipLeft = paddingStart
        val clipTop = paddingTop
        val clipRight = width - paddingEnd
        val clipBottom = height - paddingBottom
        // draw text with clip
        clipRect.set(clipLeft, clipTop, clipRight, clipBottom) // setting clip range
        canvas?.clipRect(clipRect)
        // Baseline example: height 60, textSize 30 and scaledDensity 2 give y = 30 + 15 - 2 = 43.
        canvas?.drawText(text, x, (textSize + (height - textSize) / 2) - spToPx(1f), textPaint)
        // just only when lenth of measured text > view width, it draw padding view, then draw it always with margin l/r values
        if (overflow == 1) {
            // The second copy trails by marginText. When scrollOffset reaches textWidth +
            // marginText it sits exactly where the first copy started, so the jump back to offset
            // 0 is not visible.
            val paddingX = x + textWidth + marginText
            canvas?.drawText(text, (paddingX), (textSize + (height - textSize) / 2) - spToPx(1f), textPaint)
            // The left fade shows only while a pass is running and roughly while the first copy
            // has not yet fully left the view.
            if (abs(x) < textWidth - paddingStart) {
                if (animator?.isRunning == true) {
                    leftGradient?.let { grad ->
                        shadowPaint.shader = grad
                        canvas?.drawRect(
                            paddingStart.toFloat(), 0f,
                            paddingStart + shadowWidth,
                            height.toFloat(),
                            shadowPaint
                        )
                    }
                }
            }
            // The right fade is drawn whenever the text overflows, also during the start delay.
            rightGradient?.let { grad ->
                shadowPaint.shader = grad
                canvas?.drawRect(
                    width.toFloat() - paddingEnd - shadowWidth, 0f,
                    width.toFloat() - paddingEnd,
                    height.toFloat(),
                    shadowPaint
                )
            }
        }

    }


    /**
     * fits the height to the text size when the height mode is AT_MOST
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val w = View.MeasureSpec.getSize(widthMeasureSpec)
        val h = View.MeasureSpec.getMode(heightMeasureSpec)
        // Only an AT_MOST height is replaced; the width is the spec size whatever its mode.
        // Example: textSize 33 px, density 2 and no padding give a threshold of 6 and a height of
        // 33 + 6 + 6 = 45.
        if (h == View.MeasureSpec.AT_MOST) {
            val threshold = dpToPx(3f)
            val top = if (paddingTop < threshold) threshold else paddingTop
            val bottom = if (paddingBottom < threshold) threshold else paddingBottom
            setMeasuredDimension(w, (textSize + top + bottom).toInt())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the scroll loop so that no pass keeps invalidating a detached view.
        stopScroll()
    }


}
