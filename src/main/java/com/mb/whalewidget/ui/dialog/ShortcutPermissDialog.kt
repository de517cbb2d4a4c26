package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.view.Gravity
import app.ads.DensityUtil
import app.ads.ScreenUtils2
import app.ads.ShortcutHelper
import app.ads.ViewUtils
import com.mb.whalewidget.dao.setInstallIcon
import com.mb.whalewidget.databinding.DialogShortcutPremissBinding
import com.mb.whalewidget.ext.openAppSettings
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog

/**
 * mType 0 opens the app settings; any other value marks the icon as installed and requests a
 * pinned shortcut.
 */
class ShortcutPermissDialog(
    private val mContext: Context,
    private val mType: Int
) : BaseFragmentDialog<DialogShortcutPremissBinding>(
    isOutCancel = false,
    isBack = false,
    gravity = Gravity.CENTER,
    width = ScreenUtils2.screenWidth() - DensityUtil.dp2px(50f),
    height = (ScreenUtils2.screenHeight() * 1.9f / 3).toInt(),
    isFullScreen = false
) {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
        ViewUtils.setClickListenerNoRepeat(binding.ivClose) { dismiss() }

        ViewUtils.setClickListenerNoRepeat(binding.ivSetting) {
            if (mType == 0) {
                mContext.openAppSettings()
            } else {
                setInstallIcon(true)
                ShortcutHelper.instance.pinShortcut(mContext)
            }
            // Closes after either branch runs.
            dismiss()
        }
    }


}
