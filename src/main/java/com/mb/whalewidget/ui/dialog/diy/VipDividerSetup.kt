/*
 * Applied to a BRV DefaultDecoration, it sets the divider_horizontal_20 drawable and grid
 * orientation, and turns includeVisible on.
 */
package com.mb.whalewidget.ui.dialog.diy

import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.mb.whalewidget.R

// ── VIP 对话框列表分隔线 ──────────────────────────────────────────
object VipDividerSetup : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDrawable(R.drawable.divider_horizontal_20)
        divider.orientation = DividerOrientation.GRID
        divider.includeVisible = true
    }
}
