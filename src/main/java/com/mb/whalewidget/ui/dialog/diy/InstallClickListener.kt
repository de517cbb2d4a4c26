/*
 * Ignores the tapped view and always passes -1 to block.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.widget.TextView

class InstallClickListener(private val block: (Int) -> Unit) :
    (TextView) -> Unit {
    override fun invoke(view: TextView) {
        block(-1)
    }
}
