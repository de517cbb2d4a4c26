/*
 * Shows a fixed 130dp square loading dialog in the center of the screen whose text holds msg;
 * tapping that text dismisses the dialog.
 */
package com.mb.whalewidget.ui.dialog

import android.view.Gravity
import com.mb.whalewidget.bean.CitysBean
import com.mb.whalewidget.databinding.DialogLoadingBinding
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog
import app.ads.DensityUtil
import app.ads.setGone
import app.ads.setOnClickListenerNoRepeat
import app.ads.setVisible

/**
 * @description: 页面加载
 */
class LoadingFragDialog(
    private val isViewSite: Boolean = true,
    private val msg: String = "正在加载中...",
    var block: (CitysBean.Adcode) -> Unit = {}
) : BaseFragmentDialog<DialogLoadingBinding>(
    isOnTouchOutSide = false,
    viewSite = Gravity.CENTER,
    windowWidth = DensityUtil.dp2px(130f),
    windowHeight = DensityUtil.dp2px(130f),
    isAnim = false
) {
    override fun initViews() {
        // The text is set to msg either way; when isViewSite is false it is gone and cannot be
        // tapped, and with outside touches off the caller must dismiss the dialog.
        if (isViewSite) {
            binding.text.setVisible()
        } else {
            binding.text.setGone()
        }
        binding.text.text = msg
        binding.text.setOnClickListenerNoRepeat {
            dismiss()
        }
    }
}
