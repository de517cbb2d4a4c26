/*
 * Shows a single image loaded from filePath in a centered dialog sized to the screen's width and
 * height. Tapping the image logs a tracking event, opens RedEnvelopeActivity and dismisses. The
 * close icon only dismisses.
 */
package com.mb.whalewidget.ui.dialog.red

import android.content.Context
import android.view.Gravity
import com.bumptech.glide.Glide
import com.mb.whalewidget.databinding.DialogRedShowBinding
import com.mb.whalewidget.ui.activity.red.RedEnvelopeActivity
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog
import app.ads.EventTracker2
import app.ads.DensityUtil as ScreenUtils2
import app.ads.clickWithThrottle

class RedShowDialog(
    private val mContext: Context,
    private val filePath: String
) : BaseFragmentDialog<DialogRedShowBinding>(
    isOnTouchOutSide = false,
    isOnBackPress = false,
    viewSite = Gravity.CENTER,
    windowWidth = ScreenUtils2.width(),
    windowHeight = ScreenUtils2.height()
) {

    override fun initViews() {

        // Glide is bound to this fragment's context, so the request follows the dialog's
        // lifecycle.
        Glide.with(requireContext())
            .load(filePath)
            .into(binding.ivRedShow)

        binding.ivRedShow.clickWithThrottle {
            // The event is logged with the constructor's mContext, while navigation uses
            // requireContext().
            EventTracker2.trackEvent(mContext, "20001", "type:首页弹窗")
            RedEnvelopeActivity.startActivity(requireContext())
            dismiss()
        }

        binding.ivClose.clickWithThrottle {
            dismiss()

        }
    }


}
