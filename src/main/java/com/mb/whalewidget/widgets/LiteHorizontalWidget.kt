/*
 * Horizontal lite widget: horizontal lite layout, size code -2 for the click intent.
 */
package com.mb.whalewidget.widgets

import com.mb.whalewidget.R

class LiteHorizontalWidget : HomeWidgetProvider() {

    override fun getLayoutResId(): Int {
        return R.layout.widget_default_lite_horizontal
    }

    override fun getWidgetSizeType(): Int {
        return -2
    }
}
