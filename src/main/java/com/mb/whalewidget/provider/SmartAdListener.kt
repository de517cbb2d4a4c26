/*
 * Ad listener that warns the user with a toast when an ad fails to fill, logs load success and
 * close, and does nothing on start.
 */
package com.mb.whalewidget.provider

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import app.ads.AdListener

class SmartAdListener : AdListener{
    override fun onAdStartLoad() {
    }

    override fun onAdClosed(isRewarded: Boolean) {
        LogUtils.iTag("Smart","onAdClosed 关闭广告 isRewarded ${isRewarded}")

    }

    override fun onAdError() {
        ToastUtils.showShort("广告填充失败，请稍后再试！")
    }

    override fun onAdLoadSuccess() {
        LogUtils.iTag("Smart","onAdLoadSuccess")

    }
}
