/*
 * Shows a retention dialog over the whole screen, with a centred container sized to four fifths of
 * the screen width. Opening tracks its events and reports block(true). Closing and cancelling both
 * end in dismissAsCancelled, which tracks its own event and reports block(false). Cancel also logs
 * a choice event tagged with typeParam, using the same event id as the open button but a different
 * type label.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.graphics.Paint
import android.view.Gravity
import app.ads.EventTracker2
import app.ads.DensityUtil as ScreenUtils2
import app.ads.ViewUtils
import com.mb.whalewidget.bean.MemberInfoBean
import com.mb.whalewidget.databinding.DialogMemPayBinding
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog

class RetainDialog(
    val mContext: Context,
    val bean: MemberInfoBean.Goods? = null,
    val typeParam: String,

    val block: (Boolean) -> Unit = {}
) : BaseFragmentDialog<DialogMemPayBinding>(
    isOnTouchOutSide = false,
    isOnBackPress = false,
    viewSite = Gravity.CENTER,
    windowWidth = ScreenUtils2.width(),
    windowHeight = ScreenUtils2.height()
) {
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {
        EventTracker2.trackEvent(mContext, "30005")
        EventTracker2.trackEventMap(mContext, "600010",   mapOf("Source" to "$typeParam"))

        // Float math then truncation, e.g. a 1080 px wide screen gives 1080 * 4 / 5.0 = 864 px.
        binding.llContainer.layoutParams.width = (ScreenUtils2.width() * 4 / 5.0f).toInt()

        ViewUtils.setClickListenerNoRepeat(binding.ivClose) { dismissAsCancelled() }
        // Assigning flags replaces every existing paint flag, anti-aliasing included, which is why
        // the next line turns it back on.
        binding.tvCancel.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvCancel.paint.isAntiAlias = true
        ViewUtils.setClickListenerNoRepeat(binding.tvCancel) {
            EventTracker2.trackEventMap(
                mContext,
                "600011",
                mapOf(
                    "type" to "退出",
                    "Statics" to "$typeParam"
                )
            )
            dismissAsCancelled()
        }
        ViewUtils.setClickListenerNoRepeat(binding.tvOpen) {
            EventTracker2.trackEvent(mContext, "30006")
            EventTracker2.trackEventMap(
                mContext,
                "600011",
                mapOf(
                    "type" to "继续",
                    "Statics" to "$typeParam"
                )
            )
            dismiss()
            block(true)
        }
    }


    // Shared exit path for the close icon and the cancel text, so both report false to block
    // exactly once.
    private fun dismissAsCancelled() {
        EventTracker2.trackEvent(mContext, "30007")
        dismiss()
        block(false)
    }
}
