/*
 * Styles list dividers with the divider_vertical_1 drawable and turns on startVisible so a divider
 * also shows at the start.
 */
package com.mb.whalewidget.ui.dialog.diy

import com.drake.brv.DefaultDecoration
import com.mb.whalewidget.R

internal object DividerDecoration2 : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDrawable(R.drawable.divider_vertical_1)
        divider.startVisible = true
    }
}
