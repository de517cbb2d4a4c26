/*
 * Shows a screen-width dialog asking the user to confirm a red-packet exchange, with the available
 * exchange count formatted into the title. Close dismisses without telling the listener, cancel
 * notifies the listener and then dismisses, and confirm only hands the dialog to the listener.
 */
package com.mb.whalewidget.ui.dialog.red

import com.mb.whalewidget.R
import com.mb.whalewidget.databinding.DialogRedFeedRedeemBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog

import android.view.WindowManager
import app.ads.DensityUtil as ScreenUtils2
import app.ads.ViewUtils

/**
 * 红包兑换弹窗
 */
class RedExchangeDialog(
    private val redExchangeCount: Int,
    private val listener: ExchangeListener
) : BaseFragmentDialog<DialogRedFeedRedeemBinding>(
    false, false, 80, windowWidth = ScreenUtils2.width(), windowHeight = WindowManager.LayoutParams.WRAP_CONTENT
) {

    override fun initViews() {

        // 兑换红包次数
        binding.bdpTvTitle.text =
            String.format(getAppString(R.string.red_feed_redeem_count).toString(), redExchangeCount)
        ViewUtils.clickWithInterval(binding.ivClose) {
            dismiss()
        }
        // 取消
        ViewUtils.clickWithInterval(binding.bdpTvCancel) {
            listener.onCancel()
            dismiss()
        }
        // 兑换
        ViewUtils.clickWithInterval(binding.bdpTvConfirm) {
            // Confirm leaves the dialog open; the listener receives this instance so that it can
            // dismiss the dialog itself.
            listener.onConfirm(this)
        }
    }


    interface ExchangeListener {
        /**
         * 取消
         */
        fun onCancel()

        /**
         * 兑换
         */
        fun onConfirm(dialog: RedExchangeDialog)
    }
}
