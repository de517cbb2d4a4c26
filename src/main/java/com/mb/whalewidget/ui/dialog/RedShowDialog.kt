/*
 * Shows a non-cancelable dialog sized to the full screen that displays the image at filePath.
 * Tapping the image records an event, opens RedEnvelopeActivity and dismisses. The close icon only
 * dismisses.
 */
package com.mb.whalewidget.ui.dialog

import android.content.Context
import com.blankj.utilcode.util.f
import com.bumptech.glide.Glide
import com.mb.whalewidget.databinding.DialogRedShowBinding
import com.mb.whalewidget.ui.activity.red.RedEnvelopeActivity
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog
import z2.EventUtil
import z2.ScreenUtil
import z2.singleClick

class RedShowDialog(private val mContext: Context, private val filePath:String) : BaseFragmentDialog<DialogRedShowBinding>(cancelable = false, showAnim = false, gravity = 17, width = ScreenUtil.getScreenWidth(), height = ScreenUtil.getScreenHeight(), outsideCancelable = false) {

    override fun initData() {
        f.F("way"," width = ${ScreenUtil.getScreenWidth()} ---> ${ScreenUtil.getScreenHeight()}")
        // Glide loads filePath as a string model, so it can be a local path or a URL.
        Glide.with(requireContext())
            .load(filePath)
            .into(binding.ivRedShow)

        binding.ivRedShow.singleClick {
            // The event is logged with the constructor's mContext, while navigation uses the
            // fragment's own context from requireContext.
            EventUtil.onEvent(mContext,"20001", "type:首页弹窗")
            RedEnvelopeActivity.startActivity(requireContext())
            // Dismissing after starting the activity keeps the dialog from showing again when the
            // user returns.
            dismiss()
        } // 领取红包
        binding.ivClose.singleClick {
            dismiss()
        } // 关闭红包
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
