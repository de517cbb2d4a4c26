/*
 * Bottom sheet for paying a member purchase: it shows the price, lets the user pick WeChat Pay or
 * Alipay, and on confirm hands the chosen pay type to the caller's callback. getInstance must set
 * the price and callback before the dialog is shown, because onViewCreated reads both. The two
 * click handlers keep payType and wechatSelected in step and redraw the check boxes. An "isPay"
 * event then either closes the dialog or restores the confirm label.
 */
package com.mb.whalewidget.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.mb.whalewidget.R
import com.mb.whalewidget.databinding.DialogMemBuyBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.dialog.base.BaseBottomDialog
import app.ads.EventBus
import app.ads.setClickNoRepeat

class MemBuyPayDialog : BaseBottomDialog<DialogMemBuyBinding>() {

    private var price: Float = 0F
    private var payType: Int = 0      //支付方式
    /**
     * Receives payType (0 for WeChat, 1 for Alipay) each time confirm is tapped, and does nothing
     * by default.
     */
    private var block: (Int) -> Unit = {}

    // 当前是否选中微信支付（false 则选中支付宝）
    private var wechatSelected: Boolean = true

    /**
     * 点击微信支付区域
     */
    fun onWechatClick(v: View) {
        payType = 0              //选的微信支付
        wechatSelected = true   // 切换为微信选中
        updateCheckBoxes()
    }

    /**
     * 点击支付宝支付区域
     */
    fun onAlipayClick(v: View) {
        //选的支付宝 支付
        payType = 1
        wechatSelected = false // 切换为支付宝选中
        updateCheckBoxes()
    }

    /**
     * 支付按钮状态
     */
    private fun onIsPayChanged(isPay: Boolean) {
        // A false event puts back the price label that confirm replaced with pay_item5, so the
        // user can try again.
        if (isPay) {
            this.dismiss()
        } else {
            binding.bdpTvConfirm.text = String.format(getAppString(R.string.pay_item4).toString(), price)
        }
    }


    /**
     * 更新选框 ui
     */
    fun updateCheckBoxes() {
        if (wechatSelected) {
            binding.ivCbWechat.setSelected(true)
            binding.ivCbAlipay.setSelected(false)
        } else {
            binding.ivCbWechat.setSelected(false)
            binding.ivCbAlipay.setSelected(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The price goes through Float.toString, so 9.9F shows as "9.9".
        binding.tvPayment.text = price.toString()

        binding.ivClose.setClickNoRepeat {
            dismiss()
        }

        updateCheckBoxes()
        binding.clPaymentWechat.setOnClickListener { onWechatClick(it) }
        binding.clPaymentAli.setOnClickListener { onAlipayClick(it) }
        EventBus.of<Boolean>("isPay").observe(this) { this.onIsPayChanged(it) }
        binding.bdpTvConfirm.text = String.format(getAppString(R.string.pay_item4).toString(), price)
        // The label switches before the callback runs, so it shows pay_item5 until an isPay event
        // resets it.
        binding.bdpTvConfirm.setClickNoRepeat(1000) {
            // 更新按钮文案
            binding.bdpTvConfirm.text = getAppString(R.string.pay_item5).toString()
            block.invoke(payType)
        }


    }

    override fun inflateBinding(inflater: LayoutInflater): DialogMemBuyBinding =
        DialogMemBuyBinding.inflate(inflater)

    companion object {

        fun getInstance(price: Float, block: (pay: Int) -> Unit = {}) =
            MemBuyPayDialog().apply {
                this.price = price
                this.block = block
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
