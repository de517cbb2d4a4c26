/*
 * Large widget: large default layout, size code 3 for the click intent.
 */
package com.mb.whalewidget.widgets

import com.mb.whalewidget.R

class LargeWidget : HomeWidgetProvider() {

    override fun getLayoutResId(): Int {
        return R.layout.widget_default_large
    }

    override fun getWidgetSizeType(): Int {
        return 3
    }

}
