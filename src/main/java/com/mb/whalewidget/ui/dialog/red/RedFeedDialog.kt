/*
 * Shows a screen-width dialog offering to feed a red packet by buying a product, and logs
 * analytics events when it opens and when the user confirms. Confirm opens the payment-method
 * dialog and closes this one. The chosen platform type then drives createPayOrder, which signs the
 * common request fields and asks the server for a pre-payment order. It then launches WeChat Pay
 * for type 0 or the Alipay helper for any other type. Results reach the caller through the
 * RedFeedListener and through posts to the "isPay" event bus.
 */
package com.mb.whalewidget.ui.dialog.red

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

import android.view.WindowManager
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.MemberInfoBean
import com.mb.whalewidget.bean.PayInfoBean
import com.mb.whalewidget.bean.RedExchangeBean
import com.mb.whalewidget.dao.getUserToken
import com.mb.whalewidget.databinding.DialogRedFeedBinding
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.net.RequestParamsFactory
import com.mb.whalewidget.net.WhaleApiServer
import com.mb.whalewidget.ui.dialog.MemBuyPayDialog
import com.mb.whalewidget.ui.dialog.base.BaseFragmentDialog
import com.tencent.mm.opensdk.modelpay.PayReq

import app.ads.ChannelUtils
import app.ads.EventBus
import app.ads.EventTracker2
import app.ads.JsonUtils2
import app.ads.AlipayHelper as PayHelper
import app.ads.RedFeedListener
import app.ads.DensityUtil as ScreenUtils2
import app.ads.ViewUtils
import app.ads.WxApiHolder

/**
 * 投喂红包的弹窗
 */
class RedFeedDialog(
    private val mAct: AppCompatActivity,
    private val type: Int, // 0：右上角点击投喂  1：点击兑换  其他：兑换页面前往投食
    private val redName: String,
    private val redId: Int,
    private val productBean: MemberInfoBean.Goods,
    private val exchangeBean: RedExchangeBean,
    private val listener: RedFeedListener,
) : BaseFragmentDialog<DialogRedFeedBinding>(
    false, false, 80, windowWidth = ScreenUtils2.width(), windowHeight = WindowManager.LayoutParams.WRAP_CONTENT
) {

    override fun initViews() {
        // The tracked label depends on type: 0 gives "type:右上角点击投喂", 1 gives "type:点击兑换", and any
        // other value falls through to the exchange-page label.
        EventTracker2.trackEvent(
            mAct,
            "20004",
            "type:${
                when (type) {
                    0 -> "右上角点击投喂"
                    1 -> "点击兑换"
                    else -> "兑换页面前往投食"
                }
            }"
        )
        // A price of 9.9 renders as ¥9.9元/次; the feeding and exchange counts come straight from
        // exchangeBean.
        binding.tvPrice.text = "¥${productBean.price}元/次"
        binding.tvFeedCount.text = "${exchangeBean.feedings}次"
        binding.tvRedeemCount.text = "${exchangeBean.exchanges}次"
        ViewUtils.clickWithInterval(binding.ivClose) {
            dismiss()
        }
        // 投喂
        ViewUtils.clickWithInterval(binding.bdpTvConfirm) {
            EventTracker2.trackEvent(mAct, "20005", "type:$redName-$redId")
            // The callback runs when the user picks a payment platform and passes redId as typeId.
            // It reads the mAct and listener fields, so it still works after this dialog is
            // dismissed below.
            val payDialog = MemBuyPayDialog.getInstance(
                productBean.price
            ) { payPlatformType ->
                createPayOrder(
                    mAct,
                    payPlatformType,
                    productBean.goodsUuid,
                    productBean.aliContinuePayGoods,
                    redId
                )

            }
            payDialog.show(mAct.supportFragmentManager)
            dismiss()
        }
    }

    /**
     * Builds the WeChat Pay request from the server's order fields; if WxApiHolder.api is null,
     * nothing is sent.
     */
    fun launchWeChatPay(data: PayInfoBean.PayDataObj) {
        val api = WxApiHolder.api // 获取 IWXAPI 实例
        val request = PayReq().apply {
            appId = data.appId
            partnerId = data.partnerId
            prepayId = data.prepayId
            packageValue = "Sign=WXPay" // 固定值
            nonceStr = data.nonceStr
            timeStamp = data.timeStamp
            sign = data.sign
        }
        api?.sendReq(request)
    }

    private fun createPayOrder(
        activity: Activity,
        payPlatformType: Int,
        goodsUuid: String?,
        aliContinuePayGoods: Int,
        typeId: Any? = 0,
    ) {
        // A missing token becomes an empty string, so the single isEmpty check below covers both
        // cases. A missing goodsUuid is rejected first, even for a logged-out user.
        val token = getUserToken() ?: ""
        if (goodsUuid.isNullOrEmpty()) {
            ToastUtils.showShort("投喂失败，请重新发起投喂")
            return
        }
        if (token.isEmpty()) {
            ToastUtils.showShort(getAppString(R.string.more_tag_open_login).toString())
        } else {
            val deviceId = DeviceUtils.getAndroidID()

            val channel = ChannelUtils.getChannel(activity)
            // The common fields are serialized to JSON and signed with the current millisecond
            // time. The signed result travels as the data entry next to the payment parameters.
            val commonRequestMap = mapOf(
                "deviceId" to deviceId,
                "token" to token,
                "channelName" to channel,
                "packageName" to "com.mb.whalewidget",
                "versionCode" to 10000309,
                "versionName" to "1.0.3.9"
            )
            val body = RequestParamsFactory.signBody(
                Utils.getApp(),
                JsonUtils2.toJson(commonRequestMap),
                System.currentTimeMillis()
            )
            val requestMap = mapOf(
                "data" to body,
                "payPlatformType" to payPlatformType,
                "goodsUuid" to goodsUuid,
                "aliContinuePayGoods" to aliContinuePayGoods
            )
            // 发起请求
            WhaleApiServer.preDoPay(requestMap)
                .onSuccess { res ->
                    res?.data?.let {
                        // 根据支付方式调用对应的支付流程
                        if (payPlatformType == 0) {
                            // payDataObj is round-tripped through JSON to turn whatever type the
                            // response holds into a PayDataObj. A null result makes the !! below
                            // throw inside the success callback.
                            val payObj = JsonUtils2.fromJson(
                                JsonUtils2.toJson(it.payDataObj),
                                PayInfoBean.PayDataObj::class.java
                            )
                            launchWeChatPay(payObj!!)
                        } else {
                            startPayment(activity, it.payData, typeId)
                        }
                        // true is posted as soon as the order data arrives, before the WeChat or
                        // Alipay result is known; a response without data posts nothing.
                        EventBus.get("isPay").post(true)
                    }
                }
                .onError {
                    // A failed order request posts false and reports the failure to the listener.
                    EventBus.get("isPay").post(false)
                    listener.onFailed()
                }
        }
    }


    private fun startPayment(activity: Activity, payText: String, typeId: Any? = 0) {
        val helper = PayHelper(activity, object : PayHelper.Callback {

            override fun onSuccess() {
                ToastUtils.showShort(getAppString(R.string.pay_success).toString())
                // Success is always reported with the fixed argument 1.
                listener.onPaySuccess(1)
            }

            // If any error type is passed, the cancel toast is shown; with none, the generic
            // failure toast is shown. Both paths then call onFailed.
            override fun onFailure(vararg errType: String) {
                if (errType.isNotEmpty()) {
                    ToastUtils.showShort(getAppString(R.string.pay_cancel).toString())
                } else {
                    ToastUtils.showShort(getAppString(R.string.pay_failed).toString())
                }
                listener.onFailed()
            }
        })
        helper.pay(payText)
    }
}
