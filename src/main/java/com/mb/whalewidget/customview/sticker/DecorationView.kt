/*
 * Draws a red border around a selected element, a rotate icon on its bottom-right corner and, when
 * scaling is enabled, a scale icon on its top-right corner. The bitmaps and paint sit in the
 * companion object and are shared by every instance, so initDecorationView must run once before
 * any view is constructed, or construction throws. setDecorationElement only stores the element
 * and flag, and onDraw draws nothing while the element is null; the caller must trigger a redraw
 * itself.
 */
package com.mb.whalewidget.customview.sticker

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.ads.DecorationElement
import app.ads.DensityUtil
import com.mb.whalewidget.R

/*
 * 贴纸装饰框：绘制选中元素的边框以及旋转、缩放图标。
 * 使用前必须先调用 initDecorationView 加载图标资源。
 */
class DecorationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var decorationElement: DecorationElement? = null
    private var scaleEnabled = false


    companion object {
        // 图标与画笔只初始化一次，供所有实例共用
        var initialized = false
        val strokePaint = Paint()
        const val strokeWidth = 2

        //  删除
        var deleteIcon: Bitmap? = null
        //  旋转
        var rotateIcon: Bitmap? = null
        //  缩放
        var scaleIcon: Bitmap? = null

        /**
         * init
         */
        @JvmStatic
        fun initDecorationView(resources: Resources?, context: Context?) {
            // Once initialized, later calls do nothing; a null argument also skips loading and
            // leaves initialized false.
            if (resources != null && context != null && !initialized) {
                deleteIcon = BitmapFactory.decodeResource(resources, R.drawable.camera_delete)
                rotateIcon = BitmapFactory.decodeResource(resources, R.drawable.camera_rotate)
                scaleIcon = BitmapFactory.decodeResource(resources, R.drawable.camera_scaling)
                strokePaint.color = Color.RED
                strokePaint.style = Paint.Style.STROKE
                strokePaint.isAntiAlias = true
                strokePaint.strokeWidth = strokeWidth.toFloat()
                initialized = true
                // Falls back to 24dp when the delete icon failed to decode.
                DecorationElement.setIconSize(deleteIcon?.width ?: DensityUtil.dp2px(24f))
            }
        }
    }

    init {
        if (!initialized) {
            throw RuntimeException("need call initDecorationView")
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (decorationElement == null) {
            return
        }

        canvas.save()
        val minusWidth = deleteIcon?.width ?: DensityUtil.dp2px(24f)
        val minusHeight = deleteIcon?.height ?: DensityUtil.dp2px(24f)
        // The border is inset on each side by the delete icon's size, e.g. a 200x200 view with a
        // 48px icon gives the rect (48,48,152,152).
        val w = width - minusWidth
        val h = height - minusHeight

        val rect = Rect(minusWidth, minusHeight, w, h)
        canvas.drawRect(rect, strokePaint)
        // Adds anti-aliasing and bitmap filtering so icons scaled into dstRect are drawn smoothly.
        val rafDfs = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        canvas.drawFilter = rafDfs
        rotateIcon?.let {
            var bitmapRect = Rect(0, 0, it.width, it.height)

            // With a 48px icon on a 200px view this gives (128,128,176,176), centred on the
            // border's bottom-right corner (152,152) when the rotate and delete icons are the same
            // size.
            val dstRect = Rect(width - it.width - it.width / 2, height - it.height - it.height / 2, width - it.width / 2, height - it.height / 2)
            canvas.drawBitmap(it, bitmapRect, dstRect, strokePaint)
        }
        if (scaleEnabled) {
            scaleIcon?.let {
                val srcRect = Rect(0, 0, it.width, it.height)
                // Same example gives (128,24,176,72), centred on the border's top-right corner
                // (152,48).
                val dstRect = Rect(width - it.width - it.width / 2, it.height / 2, width - it.width / 2, it.height + minusHeight / 2)
                canvas.drawBitmap(it, srcRect, dstRect, strokePaint)
            }
        }

        canvas.restore()
    }

    /**
     * Does not call invalidate, so the new state shows only on the next draw.
     */
    fun setDecorationElement(decorationElement: DecorationElement?, scaleEnabled: Boolean) {
        this.decorationElement = decorationElement
        this.scaleEnabled = scaleEnabled
    }


}
