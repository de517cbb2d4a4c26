/*
 * Gives the selected apps to the result callback and then closes the dialog, so the callback runs
 * before the dismiss.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.widget.TextView
import com.mb.whalewidget.bean.AppInfo
import top.limuyang2.ldialog.base.BaseLDialog

internal class ConfirmClick(
    private val block: (List<AppInfo>) -> Unit,
    private val mList: List<AppInfo>,
    private val dialog: BaseLDialog<*>
) : (TextView) -> Unit {
    override fun invoke(p1: TextView) {
        block(mList)
        dialog.dismiss()
    }
}
