/*
 * Returns one fixed layout resource id for any model and position.
 */
package com.mb.whalewidget.ui.dialog.diy

class AppDialogLayoutType(private val layout: Int) :
    (Any, Int) -> Int {
    override operator fun invoke(model: Any, position: Int): Int = layout
}
