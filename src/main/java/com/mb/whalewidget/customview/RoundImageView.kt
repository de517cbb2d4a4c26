/*
 * Draws the image drawable clipped to a circle, a rounded rectangle or an oval, with an optional
 * stroked border. Attributes are read once in init through the property setters. For circles,
 * onMeasure squares the view and sets the radius; for the other two shapes, onSizeChanged sets the
 * inset rectangle. Each onDraw builds a BitmapShader from the current drawable, then scales and
 * centres it into that geometry through a matrix before painting the shape, so layout must have
 * set the geometry before the first draw. It also keeps a lazy id-to-view map like the other
 * views.
 */
package com.mb.whalewidget.customview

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
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.ads.DensityUtil
import com.mb.whalewidget.R
import kotlin.math.max
import kotlin.math.min

class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
) : AppCompatImageView(context, attrs, def) {

    /**
     * Drawing bounds for round-rect and oval shapes, inset by half the border width in
     * onSizeChanged; it stays empty for circles.
     */
    private val rect = RectF()

    /**
     * Side of the square circle view, set in onMeasure and used to scale the bitmap in
     * updateShader.
     */
    private var size = 0

    private val path = Path()

    private val fillPaint = Paint()

    private val borderPaint = Paint()

    private val matrix = Matrix()

    /**
     * Rebuilt on each updateShader call; it keeps its previous value when no bitmap can be made.
     */
    private var shader: BitmapShader? = null

    /**
     * Circle radius measured to the middle of the border stroke; onMeasure sets it to size/2 minus
     * half the border width.
     */
    var mRadius = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 边框宽度
     */
    var mBorderWidth = 0f
        set(value) {
            // Only a real change refreshes the border paint, but the view is redrawn either way.
            if (field != value) {
                field = value
                updatePaints()
            }
            invalidate()
        }

    var mCornerRadius = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Per-corner radii; if any of the four is non-zero, updatePath ignores mCornerRadius and uses
     * all four, so corners left at zero stay square.
     */
    var mLeftTopCornerRadius = 0f
        set(value) {
            if (field != value) {
                field = value
            }
            invalidate()
        }

    var mLeftBottomCornerRadius = 0f
        set(value) {
            if (field != value) {
                field = value
            }
            invalidate()
        }

    var mRightTopCornerRadius = 0f
        set(value) {
            if (field != value) {
                field = value
            }
            invalidate()
        }

    var mRightBottomCornerRadius = 0f
        set(value) {
            if (field != value) {
                field = value
            }
            invalidate()
        }

    /**
     * 背景色
     */
    var mBackgroundColor = 0
        set(value) {
            if (field != value) {
                field = value
                updatePaints()
            }
            invalidate()
        }

    /**
     * 边框色
     */
    var mBorderColor = 0
        set(value) {
            if (field != value) {
                field = value
                updatePaints()
            }
            invalidate()
        }

    /**
     * 形状，不支持的值按圆形处理
     */
    var type = 0
        set(value) {
            field = value
            if (value != SHAPE_ROUND_RECT && value != SHAPE_CIRCLE && value != SHAPE_OVAL) {
                field = SHAPE_CIRCLE
            }
            // A layout pass is requested because onMeasure squares the view only for circles.
            requestLayout()
        }

    /**
     * 是否使用dp作为尺寸
     */
    var useUnitDip = true
        set(value) {
            field = value
            invalidate()
        }

    companion object {
        /**
         * 圆角矩形
         */
        const val SHAPE_ROUND_RECT = 1

        /**
         * 圆形
         */
        const val SHAPE_CIRCLE = 0

        /**
         * 椭圆
         */
        const val SHAPE_OVAL = 2
    }

    /** View缓存（用于优化findViewById） */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /** 初始化 */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, def, 0)
        // When the attribute is absent the shape defaults to SHAPE_OVAL, and the value still
        // passes through the setter's fallback.
        type = array.getColor(R.styleable.RoundImageView_shape_type, SHAPE_OVAL)
        // Each assignment runs its setter, so paints are refreshed and invalidate is called during
        // construction.
        mBorderColor = array.getColor(R.styleable.RoundImageView_border_color, Color.WHITE)
        mBorderWidth = array.getDimension(R.styleable.RoundImageView_border_width, 0f)
        mCornerRadius = array.getDimension(R.styleable.RoundImageView_corner_radius, DensityUtil.dpToPxF(10f))
        mLeftTopCornerRadius =
            array.getDimension(R.styleable.RoundImageView_corner_radius_left_top, 0f)
        mLeftBottomCornerRadius =
            array.getDimension(R.styleable.RoundImageView_corner_radius_left_bottom, 0f)
        mRightTopCornerRadius =
            array.getDimension(R.styleable.RoundImageView_corner_radius_right_top, 0f)
        mRightBottomCornerRadius =
            array.getDimension(R.styleable.RoundImageView_corner_radius_right_bottom, 0f)
        array.recycle()
        // Makes sure the paints are configured even when no setter saw a changed value.
        updatePaints()
    }

    /** drawable转bitmap */
    private fun drawableToBitmap(drawable: Drawable): Bitmap? {
        // A BitmapDrawable's own bitmap is used as is; any other drawable is rendered into a new
        // ARGB_8888 bitmap.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        var bitmap: Bitmap? = null
        try {
            // A drawable with no intrinsic size is drawn at the view size, clamped to at least 1x1
            // so createBitmap never gets a zero dimension.
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else this.width.coerceAtLeast(1)
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else this.height.coerceAtLeast(1)
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
        } catch (e: OutOfMemoryError) {
        }
        // The result is null after an OutOfMemoryError, which makes updateShader return early.
        return bitmap
    }

    private fun updatePath() {
        path.reset()
        // With all four corner radii at zero, the single mCornerRadius applies to every corner.
        if (mLeftTopCornerRadius == 0f && mLeftBottomCornerRadius == 0f && mRightTopCornerRadius == 0f && mRightBottomCornerRadius == 0f) {
            val radius = mCornerRadius
            val radii = floatArrayOf(
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius,
                radius
            )
            path.addRoundRect(rect, radii, Path.Direction.CW)
        } else {
            // The array holds x and y radius pairs clockwise from top-left (top-left, top-right,
            // bottom-right, bottom-left), the order Path.addRoundRect reads them.
            val radii = floatArrayOf(
                mLeftTopCornerRadius,
                mLeftTopCornerRadius,
                mRightTopCornerRadius,
                mRightTopCornerRadius,
                mRightBottomCornerRadius,
                mRightBottomCornerRadius,
                mLeftBottomCornerRadius,
                mLeftBottomCornerRadius
            )
            path.addRoundRect(rect, radii, Path.Direction.CW)
        }
    }

    private fun updateShader() {
        // This runs on each draw, so a drawable that is not a BitmapDrawable is rasterized again
        // every frame.
        val drawable = drawable ?: return
        val srcBmp = drawableToBitmap(drawable) ?: return
        shader = BitmapShader(srcBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        var scale = 1.0f
        var dx = 0.0f
        var dy = 0.0f
        // The matrix is reset first so an earlier draw's offset does not carry over when the
        // bitmap already matches the view size.
        matrix.setTranslate(dx, dy)
        if (type == SHAPE_CIRCLE) {
            if (srcBmp.width != width || srcBmp.height != height) {
                val bitmapWidth = min(srcBmp.width, srcBmp.height)
                // The shorter bitmap side is scaled to size and the overflow is split evenly to
                // centre the crop. Example: size 100 with a 200x100 bitmap gives scale 1, dx 50
                // and dy 0.
                scale = size * 1.0f / bitmapWidth
                dx = (srcBmp.width * scale - size) / 2
                dy = (srcBmp.height * scale - size) / 2
                matrix.setTranslate(-dx, -dy)
            }
        } else if (type == SHAPE_ROUND_RECT || type == SHAPE_OVAL) {
            if (srcBmp.width != width || srcBmp.height != height) {
                // The scale is the larger of the two axis ratios, so the image is centre-cropped.
                // Example: a 100x80 view with a 200x200 bitmap gives scale 0.5, a 100x100 image,
                // dx 0 and dy 10.
                scale = max(width * 1.0f / srcBmp.width, height * 1.0f / srcBmp.height)
                dx = (srcBmp.width * scale - width) / 2
                dy = (srcBmp.height * scale - height) / 2
                matrix.setTranslate(-dx, -dy)
            }
        }
        // preScale applies the scale before the translation already in the matrix, so dx and dy
        // are in view pixels.
        matrix.preScale(scale, scale)
        shader?.setLocalMatrix(matrix)
        fillPaint.setShader(shader)
    }

    private fun updatePaints() {
        // Only the border paint takes a colour and a width; the fill paint gets its pixels from
        // the shader set in updateShader.
        fillPaint.isAntiAlias = true
        borderPaint.isAntiAlias = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.color = mBorderColor
        borderPaint.strokeWidth = mBorderWidth
    }

    /**
     * super.onDraw is never called, so this replaces the ImageView's normal drawing, and nothing
     * is drawn without a drawable.
     */
    override fun onDraw(canvas: Canvas) {
        if (canvas == null) {
            return
        }
        if (drawable == null) {
            return
        }
        updateShader()
        if (type == SHAPE_ROUND_RECT) {
            updatePath()
            canvas.drawPath(path, fillPaint)
            if (mBorderWidth > 0) {
                canvas.drawPath(path, borderPaint)
            }
        } else if (type == SHAPE_CIRCLE) {
            // The centre at mRadius plus half the border equals size/2. Example: size 100 with
            // border 4 gives radius 48 and centre 50, so the 4px stroke spans 46 to 50 from the
            // centre and ends at the view edge.
            canvas.drawCircle(
                mRadius + mBorderWidth / 2,
                mRadius + mBorderWidth / 2,
                mRadius,
                fillPaint
            )
            if (mBorderWidth > 0) {
                canvas.drawCircle(
                    mRadius + mBorderWidth / 2,
                    mRadius + mBorderWidth / 2,
                    mRadius,
                    borderPaint
                )
            }
        } else {
            // This branch is reached for SHAPE_OVAL, the only other value the type setter allows.
            canvas.drawOval(rect, fillPaint)
            if (mBorderWidth > 0) {
                canvas.drawOval(rect, borderPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Circles take the smaller of the two spec sizes and become square; other shapes keep the
        // size that super.onMeasure chose.
        if (type == SHAPE_CIRCLE) {
            size =
                min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
            // Integer division comes first: a size of 101 gives 50 before half the border is
            // subtracted.
            mRadius = size / 2 - mBorderWidth / 2
            setMeasuredDimension(size, size)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (type == SHAPE_ROUND_RECT || type == SHAPE_OVAL) {
            // Insetting by half the stroke keeps the border inside the view. Example: 100x80 with
            // a 4px border gives a rect from 2,2 to 98,78.
            rect.set(
                mBorderWidth / 2,
                mBorderWidth / 2,
                w - mBorderWidth / 2,
                h - mBorderWidth / 2
            )
        }
    }

    /**
     * 清理缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 查找并缓存View
     */
    fun findCachedView(id: Int): View? {
        // Misses are not stored, so an id that is not found is searched on every call; a plain
        // view's findViewById can only match the view itself.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
