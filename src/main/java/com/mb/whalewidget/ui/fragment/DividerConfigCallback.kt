/*
 * Sets up a list decoration to draw grid dividers with the vertical divider drawable, with
 * includeVisible turned on.
 */
package com.mb.whalewidget.ui.fragment

import app.ads.Callback1
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.mb.whalewidget.R

object DividerConfigCallback : Callback1<DefaultDecoration> {

    override fun invoke(it: DefaultDecoration) {
        it.setDrawable(R.drawable.divider_vertical)
        it.orientation = DividerOrientation.GRID
        it.includeVisible = true
    }
}
