/*
 * Copies the field's text into the bean's name after every edit; the before-change and on-change
 * hooks do nothing.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.text.Editable
import android.text.TextWatcher
import com.mb.whalewidget.bean.DiyThemeIconBean

class NameTextWatcher(private val bean: DiyThemeIconBean) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        // Calling toString on a null Editable gives the text "null".
        bean.name = editable.toString()
    }
}
