package com.mb.whalewidget.ui.dialog.red

import android.view.Gravity
import com.mb.whalewidget.databinding.DialogRedFeedRedeemSerialBinding
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog
import app.ads.ScreenUtils2
import common.clickWithThrottle

class RedSerialNumberDialog(private val serial: String, private val listener: SerialActionListener
) : BaseFragmentDialog<DialogRedFeedRedeemSerialBinding>(
    cancelable = false, canceledOnTouchOutside = false, gravity = Gravity.BOTTOM,
    offsetY = ScreenUtils2.getScreenHeight(), useMatchWidth = false
) {

    override fun initData() {
        binding.bdpTvTitle.text = serial
        // Dismisses without notifying the listener, unlike the cancel button.
        binding.ivClose.clickWithThrottle { dismiss() }
        // The listener is notified before the dialog is dismissed.
        binding.bdpTvCancel.clickWithThrottle {
            listener.onCancel()
            dismiss()
        }
        // Confirm hands back the same serial shown in the title, then dismisses.
        binding.bdpTvConfirm.clickWithThrottle {
            listener.onConfirm(serial)
            dismiss()
        }
    }

    interface SerialActionListener {
        fun onCancel()
        fun onConfirm(serialNumber: String)
    }

}
