/*
 * A TextView that outlines its text by drawing it twice per frame. The first pass uses the text
 * paint in stroke style with the outline colour; the second uses fill style with the saved
 * original colours. Outline width and colour come from attributes in init, and the width defaults
 * to 1 pixel.
 */
package com.mb.whalewidget.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.mb.whalewidget.R

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    diff: Int = 0
) : AppCompatTextView(context, attributeSet, diff) {

    private var strokeColor: Int = Color.parseColor("#c1d2e8")
    private var strokeWidth: Float = 1f
    private var strokePaint: TextPaint = TextPaint()

    /** View缓存（用于优化findViewById） */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StrokeStyleable)
        // getDimension returns pixels, converting any dp or sp value given in the layout.
        strokeWidth = typedArray.getDimension(R.styleable.StrokeStyleable_outlineThickness, 1F)
        strokeColor = typedArray.getColor(
            R.styleable.StrokeStyleable_outlineColor,
            Color.parseColor("#c1d2e8")
        )
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        if (canvas == null) return
        //保存原始颜色
        val originalColor = textColors

        //描边
        strokePaint = paint
        // strokePaint is now the TextView's own paint, so the style and width set here are what
        // super.onDraw uses; the field's initial TextPaint is replaced on the first draw.
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.strokeMiter = 10f
        setTextColor(strokeColor)
        strokePaint.strokeWidth = strokeWidth
        super.onDraw(canvas)

        //填充内容
        strokePaint.style = Paint.Style.FILL
        // Restoring the saved ColorStateList keeps state-dependent colours. The FILL pass then
        // paints over the inner half of the stroke, so the outline shows only around the glyphs.
        setTextColor(originalColor)
        super.onDraw(canvas)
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
        // Misses are not stored, so an id that is not found is searched again on each call.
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
