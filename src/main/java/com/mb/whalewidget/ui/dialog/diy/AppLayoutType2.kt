/*
 * Layout chooser that returns the same layout id for every model and position.
 */
package com.mb.whalewidget.ui.dialog.diy

class AppLayoutType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
