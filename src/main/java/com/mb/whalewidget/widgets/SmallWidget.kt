/*
 * Small widget: small default layout, size code 1 for the click intent.
 */
package com.mb.whalewidget.widgets

import com.mb.whalewidget.R

class SmallWidget : HomeWidgetProvider() {

    override fun getLayoutResId(): Int {
        return R.layout.widget_default_small
    }

    override fun getWidgetSizeType(): Int {
        return 1
    }
}
