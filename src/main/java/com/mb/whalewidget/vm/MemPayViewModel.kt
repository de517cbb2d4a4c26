/*
 * Runs the membership purchase screen: it holds fixed image lists for the UI, loads the product
 * list into memberInfo and starts payments. createPayOrder checks the login token and goods id,
 * signs a device payload, asks the server to pre-create an order, then hands off to WeChat
 * (payType 0) or Alipay. On Alipay success, AlipayCallback calls refreshInfo. refreshInfo fetches
 * the user's token and VIP state again, saves them locally and broadcasts the new VIP expiry. The
 * caller's block receives true on rejection or Alipay failure and false on Alipay success.
 */
package com.mb.whalewidget.vm

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ads.AlipayHelper
import app.ads.ChannelUtils
import app.ads.EventBus
import app.ads.EventTracker2
import app.ads.JsonUtils2
import app.ads.WxApiHolder
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ColorsBean
import com.mb.whalewidget.bean.MemberInfoBean
import com.mb.whalewidget.bean.PayInfoBean
import com.mb.whalewidget.dao.getTokenTime
import com.mb.whalewidget.dao.getUserToken
import com.mb.whalewidget.dao.setMember
import com.mb.whalewidget.dao.setUserInfo
import com.mb.whalewidget.dao.setUserToken
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.net.RequestParamsFactory
import com.mb.whalewidget.net.WhaleApiServer
import com.tencent.mm.opensdk.modelpay.PayReq

class MemPayViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Set by getProductList with the server's product payload. setValue is LiveData's main-thread
     * setter, so observers receive each non-null result.
     */
    val memberInfo: MutableLiveData<MemberInfoBean> = MutableLiveData()
    /**
     * Each tab pairs an unselected icon with a selected icon and a title, and every tab starts
     * unselected (false).
     */
    val memberTabs = listOf(
        ColorsBean(R.mipmap.icon_more_mem_item1, false,R.mipmap.icon_more_mem_item1_sel, "会员权益"),
        ColorsBean(R.mipmap.icon_more_mem_item2, false,R.mipmap.icon_more_mem_item2_sel, "原创主题"),
        ColorsBean(R.mipmap.icon_more_mem_item3, false,R.mipmap.icon_more_mem_item3_sel, "随心DIY"),
        ColorsBean(R.mipmap.icon_more_mem_item4, false,R.mipmap.icon_more_mem_item4_sel, "超级组件"),
        ColorsBean(R.mipmap.icon_more_mem_item5, false,R.mipmap.icon_more_mem_item5_sel, "灵动养宠"),
        ColorsBean(R.mipmap.icon_more_mem_item6, false,R.mipmap.icon_more_mem_item6_sel, "更多权益"),
    )
    /**
     * Six backgrounds, the same count as memberTabs.
     */
    val lavenderBackgrounds = listOf(R.mipmap.icon_mem_lav_bg_1,R.mipmap.icon_mem_lav_bg_2,R.mipmap.icon_mem_lav_bg_3,R.mipmap.icon_mem_lav_bg_4,R.mipmap.icon_mem_lav_bg_5,R.mipmap.icon_mem_lav_bg_6)

    /**
     * themes, themeWidgets, smallWidgets and mediumWidgets are each six preview images, all
     * starting with the selection flag false.
     */
    val themes = listOf(
        ColorsBean(R.mipmap.icon_mem_theme1, false),
        ColorsBean(R.mipmap.icon_mem_theme2, false),
        ColorsBean(R.mipmap.icon_mem_theme3, false),
        ColorsBean(R.mipmap.icon_mem_theme4, false),
        ColorsBean(R.mipmap.icon_mem_theme5, false),
        ColorsBean(R.mipmap.icon_mem_theme6, false),
    )
    val themeWidgets = listOf(
        ColorsBean(R.mipmap.icon_mem_theme_widget1, false),
        ColorsBean(R.mipmap.icon_mem_theme_widget2, false),
        ColorsBean(R.mipmap.icon_mem_theme_widget3, false),
        ColorsBean(R.mipmap.icon_mem_theme_widget4, false),
        ColorsBean(R.mipmap.icon_mem_theme_widget5, false),
        ColorsBean(R.mipmap.icon_mem_theme_widget6, false),
    )
    val smallWidgets = listOf(
        ColorsBean(R.mipmap.icon_mem_widget_s1, false),
        ColorsBean(R.mipmap.icon_mem_widget_s2, false),
        ColorsBean(R.mipmap.icon_mem_widget_s3, false),
        ColorsBean(R.mipmap.icon_mem_widget_s4, false),
        ColorsBean(R.mipmap.icon_mem_widget_s5, false),
        ColorsBean(R.mipmap.icon_mem_widget_s6, false),
    )
    val mediumWidgets = listOf(
        ColorsBean(R.mipmap.icon_mem_widget_m1, false),
        ColorsBean(R.mipmap.icon_mem_widget_m2, false),
        ColorsBean(R.mipmap.icon_mem_widget_m3, false),
        ColorsBean(R.mipmap.icon_mem_widget_m4, false),
        ColorsBean(R.mipmap.icon_mem_widget_m5, false),
        ColorsBean(R.mipmap.icon_mem_widget_m6, false),
    )
    /**
     * Nothing loads on owner creation; product data arrives only when getProductList is called.
     */
    override fun onOwnerCreate(lifecycleOwner: LifecycleOwner) { }

    /**
     * payType 0 selects WeChat and any other value selects Alipay. isContinue is sent as
     * aliContinuePayGoods. type, mPrice and typeId reach only the Alipay result callback, for
     * analytics.
     */
    fun createPayOrder(
        activity: Activity,
        payType: Int,
        Uuid: String,
        isContinue: Int,
        type: Any? = 0,
        mPrice: Float? = 0f,
        typeId: Any? = 0,
        block: (Boolean) -> Unit
    ) {
        // A null token becomes an empty string, so one isEmpty check covers both a logged-out user
        // and an empty stored token.
        val wxToken = getUserToken() ?: ""
        // Each guard reports true to the caller, shows a toast and returns before any network
        // request is made.
        if (Uuid.isEmpty()) {
            block.invoke(true)
            ToastUtils.showShort("支付失败，请重新选择支付商品")
            return
        }
        if (wxToken.isEmpty()) {
            block.invoke(true)
            ToastUtils.showShort(getAppString(R.string.more_tag_open_login).toString())
            return
        }
        val deviceId = DeviceUtils.getAndroidID()
        val channelName = ChannelUtils.getChannelName(activity)
        // This map is JSON-encoded and signed with the current time. The signed string travels
        // under "data", while the payment fields sit beside it unsigned.
        val jsonData = mapOf(
            "deviceId" to deviceId,
            "token" to wxToken,
            "channelName" to channelName,
            "packageName" to "com.mb.whalewidget",
            "versionCode" to 10000309,
            "versionName" to "1.0.3.9",
        )
        val reqParams = mapOf(
            "data" to RequestParamsFactory.signBody(
                Utils.getApp(),
                JsonUtils2.toJson(jsonData),
                System.currentTimeMillis()
            ),
            "payPlatformType" to payType,
            "goodsUuid" to Uuid,
            "aliContinuePayGoods" to isContinue,
        )
        // If the response or its data is null, onSuccess returns without posting "isPay" and
        // without calling block.
        WhaleApiServer.preDoPay(reqParams).onSuccess {
            val data = it?.data ?: return@onSuccess
            // WeChat data arrives as payDataObj and is round-tripped through JSON to become a
            // PayDataObj. Alipay instead gets the payData string as is. Only the Alipay branch
            // receives block.
            if (payType == 0) {
                val bean = JsonUtils2.fromJson(
                    JsonUtils2.toJson(data.payDataObj),
                    PayInfoBean.PayDataObj::class.java
                )
                sendWechatPay(bean!!)
            } else {
                payByAlipay(activity, data.payData, type, typeId, mPrice, block)
            }
            // "isPay" true is posted as soon as the payment app has been invoked, before the user
            // finishes paying; a request error posts false instead.
            EventBus.EventKey.with<Boolean>("isPay").post(true)
        }.onComplete {

        }.onError {
            EventBus.EventKey.with<Boolean>("isPay").post(false)
        }


    }
    private fun payByAlipay(
        mActivity: Activity,
        payInfo: String,
        type: Any? = 0,
        typeId: Any? = 0,
        mPrice: Float? = 0f,
        block: (Boolean) -> Unit

    ) {
        // The callback captures the activity, this view model, block and the analytics values, so
        // it can report and refresh once Alipay returns a result.
        val helper = AlipayHelper(mActivity,AlipayCallback(mActivity,this,block,type,typeId,mPrice))
        helper.pay(payInfo)
    }

    /**
     * Unlike the payment calls, this request sends only the device id and channel, with no token.
     */
    fun getProductList(context: Context) {
        val deviceId = DeviceUtils.getAndroidID()
        val channelName = ChannelUtils.getChannelName(context)
        val reqParams = mapOf(
            "deviceId" to deviceId,
            "channelName" to channelName,
        )
        WhaleApiServer.productList(
            reqParams
        ).onComplete {
        }.onSuccess {
            val data = it?.data
            if (data != null) {
                memberInfo.setValue(data)
            } else {
                // A null payload sends the same request again with the same context.
                getProductList(context)
            }
        }.onError {
        }
    }

    /**
     * Turns the Alipay outcome into a block result, a toast and a tracked event.
     */
    private class AlipayCallback(
        private val mActivity: Activity,
        private val viewModel: MemPayViewModel,
        private val block: (Boolean) -> Unit,
        private val type: Any?,
        private val typeId: Any?,
        private val mPrice: Float?,
    ): AlipayHelper.Callback {
        override fun onSuccess() {
            block.invoke(false)
            ToastUtils.showShort(getAppString(R.string.pay_success).toString())
            // For example, type 1 with typeId 42 gives "Widget_id:42" and type 2 gives
            // "Theme_id:42". Type 3 gives a fixed label that ignores typeId, and any other type
            // gives just the typeId text.
            val sourceStr = if (type == 1){
                "Widget_id:$typeId"
            }else if (type == 2){
                "Theme_id:$typeId"
            }else if (type == 3){
                "启动页"
            }else{
                "$typeId"
            }

            // sku and money are built with toString, so a null type or price is sent as the text
            // "null".
            val objMap = hashMapOf(
                Pair("source", sourceStr),
                Pair("sku", type.toString()),
                Pair("money", mPrice.toString()),
                Pair("type", "支付宝")
            )
            EventTracker2.trackEventMap(mActivity, "10025", objMap)
            // Refreshing after payment updates the stored token, VIP flag and user info.
            viewModel.refreshInfo()
        }

        /**
         * Any argument in parms selects the cancel toast, and no arguments selects the failure
         * toast. This event carries no sku field.
         */
        override fun onFailure(vararg parms: String) {
            block.invoke(true)
            val sourceStr = if (type == 1){
                "Widget_id:$typeId"
            }else if (type == 2){
                "Theme_id:$typeId"
            }else if (type == 3){
                "启动页"
            }else{
                "$typeId"
            }
            val objMap = hashMapOf(
                Pair("source", sourceStr),
                Pair("money", mPrice.toString()),
                Pair("type", "支付宝")
            )
            EventTracker2.trackEventMap(mActivity, "10026", objMap)
            if (parms.isNotEmpty()) {
                ToastUtils.showShort(getAppString(R.string.pay_cancel).toString())
            } else {
                ToastUtils.showShort(getAppString(R.string.pay_failed).toString())
            }
        }
    }

    /***
     * 微信支付
     */
    private fun sendWechatPay(bean: PayInfoBean.PayDataObj) {
        // A null API or an uninstalled WeChat shows a toast, and no request is sent.
        val api = WxApiHolder.api()
        if (api == null || !api.isWXAppInstalled) {
            ToastUtils.showShort(getAppString(R.string.toast_no_wechat).toString())
        } else {
            val req = PayReq()
            //调起微信App支付
            req.appId = bean.appId
            req.partnerId = bean.partnerId // 商户号
            req.prepayId = bean.prepayId // 预支付交易会话ID
            req.packageValue = "Sign=WXPay"
            req.nonceStr = bean.nonceStr // 随机字符串
            req.timeStamp = bean.timeStamp // 时间戳
            req.sign = bean.sign
            //发送支付请求
            api.sendReq(req)
        }
    }

    /**
     * Without a token this returns silently. Otherwise it sends the token, the device id and the
     * stored token expiry time.
     */
    fun refreshInfo() {
        val wxToken = getUserToken() ?: ""
        if (wxToken.isEmpty()) {
            return
        }
        val deviceId = DeviceUtils.getAndroidID()
        val tokenTime = getTokenTime()
        val reqParams2 = mapOf(
            "token" to wxToken,
            "deviceId" to deviceId,
            "tokenExpireTime" to tokenTime
        )
        WhaleApiServer.refreshInfo(
            reqParams2
        ).onComplete {
        }.onSuccess {
            val data = it?.data ?: return@onSuccess
            // State changes only when both a non-empty token and resultData arrive. The token is
            // saved first, then the VIP flag, then the whole resultData as JSON. Last, the expiry
            // time is sent on "UPDATE_VIP_INFO".
            if (!data.token.isNullOrEmpty() && data.resultData != null) {
                setUserToken(data.token)
                setMember(data.resultData.isVip)
                val userInfo = JsonUtils2.toJson(data.resultData)
                setUserInfo(userInfo)
                EventBus.EventKey.with<Long>("UPDATE_VIP_INFO").send(data.resultData.vipExpireTime)
            }
        }.onError {
        }
    }
}
