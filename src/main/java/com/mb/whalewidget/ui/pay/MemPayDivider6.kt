package com.mb.whalewidget.ui.pay

import com.drake.brv.DefaultDecoration
import com.mb.whalewidget.R

// Divider setup for a colour list: horizontal divider drawable.
internal object MemPayDivider6 : Function1<DefaultDecoration, Unit> {
    override fun invoke(divider: DefaultDecoration) {
        // Same settings as the other MemPayDivider objects; change them together.
        divider.setDrawable(R.drawable.divider_horizontal)
        divider.includeVisible = true
    }
}
