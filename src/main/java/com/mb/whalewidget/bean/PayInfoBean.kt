package com.mb.whalewidget.bean

/** An order (server "doPay"): the Alipay order text, or the WeChat request in payDataObj. */
data class PayInfoBean(val payData: String = "", val payDataObj: kotlin.Any? = null) {
    data class PayDataObj(
        val appId: String = "",
        val partnerId: String = "",
        val prepayId: String = "",
        val nonceStr: String = "",
        val timeStamp: String = "",
        val sign: String = "",
    )
}
