/*
 * Super large widget: super large layout, size code 4 for the click intent.
 */
package com.mb.whalewidget.widgets

import com.mb.whalewidget.R

class SuperLargeWidget : HomeWidgetProvider() {

    override fun getLayoutResId(): Int {
        return R.layout.widget_default_super_large
    }

    override fun getWidgetSizeType(): Int {
        return 4
    }

}
