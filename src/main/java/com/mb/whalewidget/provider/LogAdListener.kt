/*
 * Ad listener that only logs each ad lifecycle callback under the "Smart" tag, including whether a
 * closed ad granted its reward.
 */
package com.mb.whalewidget.provider

import com.blankj.utilcode.util.LogUtils
import app.ads.AdListener

class LogAdListener : AdListener{
    override fun onAdStartLoad() {
        LogUtils.iTag("Smart","onAdStartLoad")
    }

    override fun onAdClosed(isRewarded: Boolean) {
        LogUtils.iTag("Smart","-> onAdClosed 关闭广告 isRewarded $isRewarded")
    }

    override fun onAdError() {
        LogUtils.iTag("Smart","onAdError-->")
    }

    override fun onAdLoadSuccess() {
        LogUtils.iTag("Smart","onAdLoadSuccess -->")
    }
}
