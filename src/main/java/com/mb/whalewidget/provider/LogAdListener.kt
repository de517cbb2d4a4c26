package com.mb.whalewidget.provider

import com.blankj.utilcode.util.f
import app.ads.AdListener

/**
 * Logs every ad callback under the "Smart" tag and takes no other action.
 */
class LogAdListener : AdListener{
    override fun onAdStartLoad() {
        f.F("Smart","onAdStartLoad")
    }

    override fun onAdClosed(isRewarded: Boolean) {
        f.F("Smart","-> onAdClosed 关闭广告 isRewarded $isRewarded")
    }

    override fun onAdError() {
        f.F("Smart","onAdError-->")
    }

    override fun onAdLoadSuccess() {
        f.F("Smart","onAdLoadSuccess -->")
    }
}
