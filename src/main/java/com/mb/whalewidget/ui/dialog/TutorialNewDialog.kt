/*
 * A binding-based version of the tutorial dialog. It fills the screen, sizes its container from
 * the screen width, opens the FAQ page on confirm and dismisses on cancel. The icon and the text
 * beside it both toggle one shared checked flag, which drives the icon's selected state and is
 * saved through setNext. Tapping either one therefore keeps the icon and the stored value in step.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import android.view.Gravity
import app.ads.DensityUtil
import app.ads.ViewUtils
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.setNext
import com.mb.whalewidget.databinding.DialogTutorialNewBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.more.WebViewActivity
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog

class TutorialNewDialog(private val mContext: Context) : BaseFragmentDialog<DialogTutorialNewBinding>(
    isOnTouchOutSide = false, isOnBackPress = false, viewSite = Gravity.CENTER, windowWidth = DensityUtil.width(), windowHeight = DensityUtil.height()
) {
    /**
     * Shared by both toggle listeners and reset to false for each instance, whatever value was
     * stored earlier.
     */
    private var checked = false
    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun initViews() {

        // Container height follows the screen width
        binding.llContainer.layoutParams?.height = DensityUtil.width() * 3 / 4


        ViewUtils.setClickListenerNoRepeat(binding.bdpTvConfirm) {

            WebViewActivity.startActivity(
                mContext, " " + getAppString(R.string.more_tag_item_8),
                "http://protocol.example/android/faq/index.html"
            )
            dismiss()
        }

        ViewUtils.setClickListenerNoRepeat(binding.bdpTvCancel) { dismiss() }
        ViewUtils.setClickListenerThrottled(binding.ivNext, 100L) {
            checked = !checked
            it.isSelected = checked
            setNext(it.isSelected)
        }
        // Tapping the text label flips the same flag and updates the icon rather than the label,
        // so the two controls never disagree.
        ViewUtils.setClickListenerThrottled(binding.tvNext, 100L) {
            checked = !checked
            binding.ivNext.isSelected = checked
            setNext(binding.ivNext.isSelected)
        }
    }


}
