/*
 * Shows a full-screen, centered, non-animated dialog that loads the image at filePath into a
 * square preview and sends taps to the membership payment screen. initViews logs an open event,
 * sizes the preview and then has Glide load into it, and sets up no-repeat click handlers. Tapping
 * the preview or the membership icon logs a second event, starts the pay activity and dismisses;
 * the close icon only dismisses, and tapping outside does nothing.
 */
package com.mb.whalewidget.ui.dialog

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.mb.whalewidget.databinding.DialogHomeVipBinding
import com.mb.whalewidget.ext.startMemPayActivityByType
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog
import app.ads.DensityUtil
import app.ads.DensityUtil as ScreenUtils2
import app.ads.setOnClickListenerNoRepeat
import app.ads.trackEvent

class HomeDelayDialog(private val mActivity: FragmentActivity, private val filePath: String) :
    BaseFragmentDialog<DialogHomeVipBinding>(
        isOnTouchOutSide = false,
        viewSite = Gravity.CENTER,
        windowWidth = ScreenUtils2.getScreenWidth(),
        windowHeight = ScreenUtils2.getScreenHeight(),
        isAnim = false
    ) {
    override fun initViews() {
        trackEvent(mActivity, "30001")
        binding.ivPreview.layoutParams.apply {
            // Both sides use the screen width, so the preview stays square; for example, a 1080px
            // screen at 3x density gives 1080 - 60 = 1020px per side.
            width = ScreenUtils2.getScreenWidth() - DensityUtil.dp2px(20f)
            height = ScreenUtils2.getScreenWidth() - DensityUtil.dp2px(20f)
        }
        Glide.with(requireContext()).load(filePath).into(binding.ivPreview)
        binding.ivPreview.setOnClickListenerNoRepeat {
            trackEvent(mActivity, "30002")
            startMemPayActivityByType(mActivity, "首页会员弹窗")
            dismiss()
        }
        binding.ivMem.setOnClickListenerNoRepeat {
            trackEvent(mActivity, "30002")
            startMemPayActivityByType(mActivity, "首页会员弹窗")
            dismiss()
        }
        binding.ivClose.setOnClickListenerNoRepeat {
            dismiss()
        }
    }
}
