/*
 * Like the first photo variant, returns its fixed layout id for any input.
 */
package com.mb.whalewidget.ui.fragment

class PhotoItemType2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
