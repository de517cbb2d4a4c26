/*
 * Shows a centred dialog that sends the user to a settings screen, with the target chosen by
 * mType. The window is 50 dp narrower than the screen and 1.9/3 of its height, e.g. 2340 px tall
 * gives 1482 px. Both the close and settings buttons dismiss it.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.view.Gravity
import app.ads.DensityUtil
import app.ads.ShortcutPermissionHelper
import app.ads.ViewUtils
import com.mb.whalewidget.dao.setInstallIcon
import com.mb.whalewidget.databinding.DialogShortcutPremissBinding
import com.mb.whalewidget.ext.openAppSettings
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog

class ShortcutPermissDialog(
    private val mContext: Context,
    private val mType: Int
) : BaseFragmentDialog<DialogShortcutPremissBinding>(
    isOnTouchOutSide = false,
    isOnBackPress = false,
    viewSite = Gravity.CENTER,
    windowWidth = DensityUtil.width() - DensityUtil.dp2px(50f),
    windowHeight = (DensityUtil.height() * 1.9f / 3).toInt()
) {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {
        ViewUtils.setClickListenerNoRepeat(binding.ivClose) { dismiss() }

        ViewUtils.setClickListenerNoRepeat(binding.ivSetting) {
            // A type of 0 opens the app's settings page. Any other value first stores the
            // install-icon flag as true, then opens the shortcut permission settings.
            if (mType == 0) {
                openAppSettings(mContext)
            } else {
                setInstallIcon(true)
                ShortcutPermissionHelper.getInstance().openPermissionSettings(mContext)
            }
            dismiss()
        }
    }


}
