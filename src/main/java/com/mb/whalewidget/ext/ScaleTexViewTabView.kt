/*
 * A text view whose layout requests can be skipped through a flag, so size animations only redraw.
 */
package com.mb.whalewidget.ext

import android.content.Context

import androidx.appcompat.widget.AppCompatTextView

class ScaleTexViewTabView(context: Context) : AppCompatTextView(context) {
    var skipRequestLayout = false

    override fun requestLayout() {
        if (skipRequestLayout) {
            return
        }
        super.requestLayout()
    }
}
