/*
 * Returns its fixed layout id for any model and position.
 */
package com.mb.whalewidget.ui.fragment

class NoteItemType1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
