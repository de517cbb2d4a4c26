/*
 * Toggles an app's check mark when it is clicked and keeps the model's isChecked and the shared
 * selection list in step: selecting adds the app and deselecting removes it.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.widget.ImageView
import com.mb.whalewidget.bean.AppInfo

internal class CheckToggle(
    private val cbApp: ImageView,
    private val appInfo: AppInfo,
    private val mList: MutableList<AppInfo>
) : (ImageView) -> Unit {
    override fun invoke(p1: ImageView) {
        cbApp.isSelected = !cbApp.isSelected
        appInfo.isChecked = cbApp.isSelected
        if (cbApp.isSelected) {
            mList.add(appInfo)
        } else {
            mList.remove(appInfo)
        }
    }
}
