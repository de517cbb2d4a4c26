/*
 * Shows a serial string as the title of a dialog anchored to the bottom of the window and reports
 * the user's choice through SerialActionListener. The cancel button calls onCancel and the confirm
 * button hands the same serial to onConfirm, and each then dismisses the dialog.
 */
package com.mb.whalewidget.ui.dialog.red

import android.view.Gravity
import android.view.WindowManager
import com.mb.whalewidget.databinding.DialogRedFeedRedeemSerialBinding
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog
import app.ads.clickWithThrottle

class RedSerialNumberDialog(private val serial: String, private val listener: SerialActionListener
) : BaseFragmentDialog<DialogRedFeedRedeemSerialBinding>(
    isOnTouchOutSide = false, isOnBackPress = false, viewSite = Gravity.BOTTOM,
    windowWidth = WindowManager.LayoutParams.WRAP_CONTENT, windowHeight = WindowManager.LayoutParams.WRAP_CONTENT
) {

    override fun initViews() {
        binding.bdpTvTitle.text = serial
        // The close icon only dismisses, so neither listener callback fires on this path.
        binding.ivClose.clickWithThrottle { dismiss() }
        binding.bdpTvCancel.clickWithThrottle {
            listener.onCancel()
            dismiss()
        }
        binding.bdpTvConfirm.clickWithThrottle {
            // The listener runs before dismiss, while the dialog is still attached.
            listener.onConfirm(serial)
            dismiss()
        }
    }

    interface SerialActionListener {
        fun onCancel()
        fun onConfirm(serialNumber: String)
    }

}
