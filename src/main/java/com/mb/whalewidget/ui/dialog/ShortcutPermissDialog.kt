package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.view.Gravity
import app.ads.DensityUtil
import app.ads.DensityUtil as ScreenUtils2
import app.ads.ShortcutPermissionHelper
import app.ads.ViewUtils
import com.mb.whalewidget.dao.setInstallIcon
import com.mb.whalewidget.databinding.DialogShortcutPremissBinding
import com.mb.whalewidget.ext.openAppSettings
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog

/**
 * mType 0 opens the app settings; any other value records that the user allows icon shortcuts
 * and opens the page where shortcuts are allowed.
 */
class ShortcutPermissDialog(
    private val mContext: Context,
    private val mType: Int
) : BaseFragmentDialog<DialogShortcutPremissBinding>(
    isOnTouchOutSide = false,
    isOnBackPress = false,
    viewSite = Gravity.CENTER,
    windowWidth = ScreenUtils2.screenWidth() - DensityUtil.dp2px(50f),
    windowHeight = (ScreenUtils2.screenHeight() * 1.9f / 3).toInt(),
) {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {
        ViewUtils.setClickListenerNoRepeat(binding.ivClose) { dismiss() }

        ViewUtils.setClickListenerNoRepeat(binding.ivSetting) {
            if (mType == 0) {
                openAppSettings(mContext)
            } else {
                setInstallIcon(true)
                ShortcutPermissionHelper.getInstance().openPermissionSettings(mContext)
            }
            // Closes after either branch runs.
            dismiss()
        }
    }


}
