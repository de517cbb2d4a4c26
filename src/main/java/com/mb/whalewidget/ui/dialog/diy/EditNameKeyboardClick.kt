/*
 * Click handler that opens the soft keyboard on the name field it was built with; the clicked view
 * is ignored.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.widget.EditText
import android.widget.ImageView
import com.blankj.utilcode.util.KeyboardUtils

internal class EditNameKeyboardClick(private val edName: EditText) : (ImageView) -> Unit {
    override operator fun invoke(it: ImageView) {
        KeyboardUtils.showSoftInput(edName)
    }
}
