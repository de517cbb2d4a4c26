/*
 * Stacks a hidden text view under a visible scaling one. The hidden view stays INVISIBLE rather
 * than GONE, so it still takes space, and the frame keeps its width while the visible text size
 * changes.
 */
package com.mb.whalewidget.ext

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class FixedWidthTextTabView(context: Context) : FrameLayout(context) {
    // 基准字号TextView（仅用于测量宽度，不显示）
    val boundSizeTextView = TextView(context).apply {
        visibility = INVISIBLE
    }
    // 动态字号TextView（实际显示）
    val dynamicSizeTextView = ScaleTexViewTabView(context).apply {
        gravity = Gravity.CENTER
    }
    init {
        addView(boundSizeTextView)
        addView(dynamicSizeTextView)
    }
}
