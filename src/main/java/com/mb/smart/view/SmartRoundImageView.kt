/*
 * Draws the image drawable as a filled circle, rounded rectangle or oval, with an optional border
 * stroked in mBorderColor. Each onDraw rebuilds a BitmapShader from the drawable through toBitmap
 * and updateShader, which scale and centre-crop it into fillPaint. It then fills the shape and
 * strokes it with strokePaint when mBorderWidth is above zero. onMeasure squares the view and sets
 * mRadius for circles, and onSizeChanged sets the rect used by the other two shapes. Setters
 * invalidate, type requests a new layout, and border settings rebuild the paints.
 */
package com.mb.smart.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import app.ads.DensityUtil
import com.mb.smart.R

class SmartRoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
) : AppCompatImageView(context, attrs, def) {
    private var bitmapShader: BitmapShader? = null
    private var circleSize = 0
    /**
     * Set by onMeasure for circles; half of mBorderWidth is subtracted so the stroke, centred on
     * this radius, ends at the view edge.
     */
    var mRadius = 0f
        set(mRadius) {
            field = mRadius
            invalidate()
        }
    var useUnitDip = true
        set(useUnitDip) {
            field = useUnitDip
            invalidate()
        }
    var mCornerRadius: Float = 0.toFloat()
        set(cornerRadius) {
            field = cornerRadius
            invalidate()
        }
    private var rect = RectF()
    private var clipPath = Path()
    var mLeftTopCornerRadius: Float = 0.toFloat()
        set(leftTopCornerRadius) {
            // A new corner value takes effect at the next onDraw, which rebuilds the clip path;
            // invalidate runs even when the value is unchanged.
            if (field != leftTopCornerRadius) {
                field = leftTopCornerRadius
            }
            invalidate()
        }
    var mRightTopCornerRadius: Float = 0.toFloat()
        set(rightTopCornerRadius) {
            if (field != rightTopCornerRadius) {
                field = rightTopCornerRadius
            }
            invalidate()
        }
    var mLeftBottomCornerRadius: Float = 0.toFloat()
        set(leftBottomCornerRadius) {
            if (field != leftBottomCornerRadius) {
                field = leftBottomCornerRadius
            }
            invalidate()
        }
    var mRightBottomCornerRadius: Float = 0.toFloat()
        set(rightBottomCornerRadius) {
            if (field != rightBottomCornerRadius) {
                field = rightBottomCornerRadius
            }
            invalidate()
        }
    var type: Int = 0
        set(type) {
            field = type

            // Unknown values fall back to TYPE_CIRCLE, so 5 becomes 0; layout is requested because
            // only circles force a square measured size.
            if (field != TYPE_ROUND_RECT && field != TYPE_CIRCLE && field != TYPE_OVAL) {
                field = TYPE_CIRCLE
            }
            requestLayout()
        }
    @ColorInt
    var mBackgroundColor: Int = 0
        set(backgroundColor) {
            if (field != backgroundColor) {
                field = backgroundColor
                initPaints()
            }
            invalidate()
        }
    @ColorInt
    var mBorderColor: Int = 0
        set(borderColor) {
            if (field != borderColor) {
                field = borderColor
                initPaints()
            }
            invalidate()
        }
    var mBorderWidth: Float = 0.0f
        set(borderWidth) {
            // Only strokePaint is refreshed here; rect and mRadius take the width into account
            // only when onSizeChanged or onMeasure next run.
            if (field != borderWidth) {
                field = borderWidth
                initPaints()
            }
            invalidate()
        }
    private var fillPaint: Paint = Paint()
    private var strokePaint: Paint = Paint()
    private var shaderMatrix = Matrix()

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.SmartRoundImageView, def, 0)
        // Defaults to TYPE_OVAL when the attribute is absent, and the setter turns any other value
        // into TYPE_CIRCLE.
        type = typeArray.getColor(R.styleable.SmartRoundImageView_srv_type, TYPE_OVAL)
        mBorderColor = typeArray.getColor(R.styleable.SmartRoundImageView_srv_border_color, Color.WHITE)
        mBorderWidth = typeArray.getDimension(R.styleable.SmartRoundImageView_srv_border_width, 0.0f)

        // The uniform radius is used only while all four per-corner radii below stay 0.
        mCornerRadius = typeArray.getDimension(R.styleable.SmartRoundImageView_srv_corner_radius, DensityUtil.dpToPxF(10.0f))
        mLeftTopCornerRadius = typeArray.getDimension(R.styleable.SmartRoundImageView_srv_leftTop_corner_radius, 0.0f)
        mLeftBottomCornerRadius = typeArray.getDimension(R.styleable.SmartRoundImageView_srv_leftBottom_corner_radius, 0.0f)
        mRightTopCornerRadius = typeArray.getDimension(R.styleable.SmartRoundImageView_srv_rightTop_corner_radius, 0.0f)
        mRightBottomCornerRadius = typeArray.getDimension(R.styleable.SmartRoundImageView_srv_rightBottom_corner_radius, 0.0f)

        typeArray.recycle()
        // Runs after every attribute is read, so strokePaint ends with the final colour and width
        // even where a setter saw no change.
        initPaints()
    }

    /**
     * A BitmapDrawable's own bitmap is returned as it is. Any other drawable is rendered into a
     * new bitmap at its intrinsic size, or at the view's size (at least 1px) when it has none.
     * An OutOfMemoryError leaves the result null, and
     * updateShader then returns without setting a shader.
     */
    fun toBitmap(drawable: Drawable): Bitmap? {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val intrinsicWidth = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else width.coerceAtLeast(1)
        val intrinsicHeight = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else height.coerceAtLeast(1)
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap!!)
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            drawable.draw(canvas)
        } catch (e: java.lang.OutOfMemoryError) {
        }

        return bitmap
    }

    fun buildClipPath() {
        clipPath.reset()

        // One non-zero corner switches to per-corner mode, where corners left at 0 stay square and
        // mCornerRadius is ignored; only leftTop 8 gives one rounded corner.
        val cornerRadius = mLeftTopCornerRadius
        if (cornerRadius == 0f && mLeftBottomCornerRadius == 0f && mRightTopCornerRadius == 0f && mRightBottomCornerRadius == 0f) {
            clipPath.addRoundRect(rect, floatArrayOf(mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius), Path.Direction.CW)
        } else {
            // Radius pairs go top-left, top-right, bottom-right, bottom-left, each as x then y.
            clipPath.addRoundRect(rect, floatArrayOf(cornerRadius, cornerRadius, mRightTopCornerRadius, mRightTopCornerRadius, mRightBottomCornerRadius, mRightBottomCornerRadius, mLeftBottomCornerRadius, mLeftBottomCornerRadius), Path.Direction.CW)
        }

    }

    fun updateShader() {
        val drawable = this.drawable ?: return

        // A failed conversion returns before fillPaint is touched, so the previous shader stays in
        // use.
        val bitmap = toBitmap(drawable) ?: return

        bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        var scale = 1.0f
        var dx = 0f
        var dy = 0f

        // Resets the reused matrix so scaling does not pile up across draws; preScale is applied
        // last, so the bitmap is scaled before it is shifted.
        shaderMatrix.setTranslate(0f, 0f)

        if (type == TYPE_CIRCLE) {
            // Fills the circle from the shorter bitmap side: a 400x200 bitmap with circleSize 100
            // scales by 0.5 to 200x100 and shifts left by 50. The test compares against the view's
            // width and height, not circleSize.
            if (bitmap.width != width || bitmap.height != height) {
                val smallSize = Math.min(bitmap.width, bitmap.height)
                scale = circleSize * 1.0f / smallSize
                dx = (bitmap.width * scale - circleSize) / 2.0f
                dy = (bitmap.height * scale - circleSize) / 2.0f
                shaderMatrix.setTranslate(-dx, -dy)
            }
        } else if (type == TYPE_ROUND_RECT || type == TYPE_OVAL) {
            if (bitmap.width != width || bitmap.height != height) {
                // The scale is the larger of the two axis ratios, so the image is centre-cropped.
                // For example, a 200x100 bitmap in a 100x100 view gives 1, a 200x100 image, dx 50
                // and dy 0.
                scale = Math.max(width * 1.0f / bitmap.width, height * 1.0f / bitmap.height)
                dx = (bitmap.width * scale - width) / 2.0f
                dy = (bitmap.height * scale - height) / 2.0f
                shaderMatrix.setTranslate(-dx, -dy)
            }
        }

        shaderMatrix.preScale(scale, scale)
        bitmapShader?.setLocalMatrix(shaderMatrix)

        // fillPaint has no colour of its own; the shader supplies every pixel of the filled shape.
        fillPaint.shader = bitmapShader
    }


    fun initPaints() {
        fillPaint.isAntiAlias = true

        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = mBorderColor
        strokePaint.strokeWidth = mBorderWidth
    }

    override fun onDraw(canvas: Canvas?) {
        if (null == canvas || drawable == null) {
            return
        }

        // Runs on every draw, so a drawable that is not a BitmapDrawable is rendered into a new
        // bitmap each frame.
        updateShader()

        if (type == TYPE_ROUND_RECT) {//四边带角
            buildClipPath()
            canvas.drawPath(clipPath, fillPaint)
            if (mBorderWidth > 0) {
                canvas.drawPath(clipPath, strokePaint)
            }
        } else if (type == TYPE_CIRCLE) {//圆
            // The centre mRadius + mBorderWidth / 2 equals circleSize / 2: circleSize 100 and
            // border 4 give radius 48 and centre 50, and the stroke spans 46 to 50.
            canvas.drawCircle(mRadius + mBorderWidth / 2.0f, mRadius + mBorderWidth / 2.0f, mRadius, fillPaint)
            if (mBorderWidth > 0) {
                canvas.drawCircle(mRadius + mBorderWidth / 2.0f, mRadius + mBorderWidth / 2.0f, mRadius, strokePaint)
            }
        } else {//圆角椭圆
            // The type setter allows only three values, so this branch draws TYPE_OVAL.
            canvas.drawOval(rect, fillPaint)
            if (mBorderWidth > 0) {
                canvas.drawOval(rect, strokePaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (type == TYPE_CIRCLE) {
            // Uses the smaller spec size whatever the mode and makes the view that square;
            // circleSize / 2 is integer division, so 101 gives 50.
            circleSize = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
            mRadius = circleSize / 2 - mBorderWidth / 2
            setMeasuredDimension(circleSize, circleSize)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (type == TYPE_ROUND_RECT || type == TYPE_OVAL) {
            // Insets by half the border because a stroke is centred on its path: w 200 and border
            // 4 give left 2 and right 198, keeping the stroke inside the view.
            rect.set(mBorderWidth / 2, mBorderWidth / 2, w - mBorderWidth / 2,
                h - mBorderWidth / 2)
        }
    }

    companion object {
        const val TYPE_CIRCLE = 0
        const val TYPE_ROUND_RECT = 1
        const val TYPE_OVAL = 2
    }

}
