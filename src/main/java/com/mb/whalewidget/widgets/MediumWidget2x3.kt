/*
 * Medium 2x3 widget: its own 2x3 layout, size code 5 for the click intent.
 */
package com.mb.whalewidget.widgets

import com.mb.whalewidget.R

class MediumWidget2x3 : HomeWidgetProvider() {

    override fun getLayoutResId(): Int {
        return R.layout.widget_default_medium_2x3
    }

    override fun getWidgetSizeType(): Int {
        return 5
    }
}
