/*
 * Shows a full-screen, centered dialog that offers an envelope and logs an open event when its
 * views are set up. Tapping the envelope logs a labelled event, opens LetterActivity with 1,
 * stores the letter flag as true and dismisses; the close icon only dismisses.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.view.Gravity
import com.mb.whalewidget.dao.setLetter
import com.mb.whalewidget.databinding.DialogEnvelopeBinding
import com.mb.whalewidget.ui.activity.more.LetterActivity
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog
import app.ads.DensityUtil
import app.ads.setOnClickListenerNoRepeat
import app.ads.trackEvent
import app.ads.trackEventWithLabel

class LetterShowDialog(private val mContext: Context) :
    BaseFragmentDialog<DialogEnvelopeBinding>(
        isOnTouchOutSide = false,
        viewSite = Gravity.CENTER,
        windowWidth = DensityUtil.width(),
        windowHeight = DensityUtil.height(),
        isAnim = false
    ) {
    override fun initViews() {
        trackEvent(mContext, "10502")
        val params = binding.ivPreview.layoutParams
        // Integer math sizes the preview as a square at four fifths of the screen width; for
        // example, 1080 * 4 / 5 = 864px per side.
        params.width = DensityUtil.width() * 4 / 5
        params.height = DensityUtil.width() * 4 / 5
        binding.tvEnvelop.setOnClickListenerNoRepeat {
            trackEventWithLabel(mContext, "10501", "type:来自弹窗")
            LetterActivity.startActivity(
                this@LetterShowDialog.requireContext(),
                1
            )
            setLetter(true)
            dismiss()
        }
        binding.ivClose.setOnClickListenerNoRepeat {
            dismiss()
        }
    }
}
