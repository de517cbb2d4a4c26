/*
 * Returns the fixed layout id for every item and position, giving the list one item layout.
 */
package com.mb.whalewidget.ui.fragment

import app.ads.Callback2

class LayoutTypeProvider2(private val layout: Int) : Callback2<Any, Int, Int> {

    override fun invoke(item: Any, position: Int): Int = layout
}
