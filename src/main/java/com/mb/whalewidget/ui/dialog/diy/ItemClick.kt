/*
 * Handles a click on a whole app row. When multipleType is 1, it passes a new one-item list
 * holding this app to the callback and closes the dialog. Otherwise it toggles the check mark
 * exactly as CheckToggle does, so tapping the row and tapping the box have the same effect on
 * isChecked and mList.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.view.View
import android.widget.ImageView
import com.mb.whalewidget.bean.AppInfo
import top.limuyang2.ldialog.base.BaseLDialog

internal class ItemClick(
    private val multipleType: Int,
    private val block: (List<AppInfo>) -> Unit,
    private val appInfo: AppInfo,
    private val dialog: BaseLDialog<*>,
    private val cbApp: ImageView,
    private val mList: MutableList<AppInfo>
) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (multipleType == 1) {
            block(mutableListOf(appInfo))
            dialog.dismiss()
        } else {
            cbApp.isSelected = !cbApp.isSelected
            appInfo.isChecked = cbApp.isSelected
            if (cbApp.isSelected) {
                mList.add(appInfo)
            } else {
                mList.remove(appInfo)
            }
        }
    }
}
