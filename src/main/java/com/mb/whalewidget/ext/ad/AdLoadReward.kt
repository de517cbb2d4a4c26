/*
 * Loads and shows a rewarded video ad for one fixed slot id through AdManager. loadAdReward shows
 * an ad that is already ready; otherwise it falls back to preLoadAdReward with autoShow on.
 * preLoadAdReward registers a listener that shows the ad once it is loaded, and calls block(true)
 * only after the ad closes with a verified reward.
 */
package com.mb.whalewidget.ext.ad

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import z2.AdCallback
import z2.AdManager

// 释放激励视频广告
fun releaseAdReward(act: Activity) {
    if (act.isDestroyed || act.isFinishing) return
    AdManager.instance.release(act, "110002")
}

/**
 * 预load获取后立马显示
 */
fun loadAdReward(act: Activity, block: (Boolean) -> Unit = {}) {
    // When the slot is already ready, it shows directly without a new listener, so block is not
    // passed on in this path.
    if (AdManager.instance.isReady(act, "110002")) {
        AdManager.instance.show(act, "110002")
    } else {
        preLoadAdReward(act, true, block)
    }
}

/**
 * 预load好广告，手动控制显示
 */
fun preLoadAdReward(act: Activity, autoShow: Boolean, block: (Boolean) -> Unit = {}) {
    if (act.isDestroyed || act.isFinishing) return
    // Captured by the listener below: onRewardVerify sets it and onClosed reads it, so block never
    // receives false from this code.
    var isVerify = false
    AdManager.instance.load(act, "110002", 1, "激励视频", object : AdCallback.RewardListener {
        override fun onLoadFailed(code: Int, message: String) {
            // Only autoShow loads tell the user; a silent preload fails quietly.
            if (autoShow) ToastUtils.showShort("广告获取失败，请稍后再试！")
        }

        override fun onRewardVerify(element: Boolean, extra: String) {
            isVerify = element
        }

        override fun onVideoComplete() {}

        override fun onAdSkip() {}

        override fun onClick() {}

        override fun onClosed() {
            if (isVerify) {
                block(true)
            }
        }

        override fun onError(code: Int, message: String) {
            if (autoShow) ToastUtils.showShort("广告获取失败，请稍后再试！")
        }

        override fun onLoaded() {
            // With autoShow off, the loaded ad stays ready for a later loadAdReward call to show.
            if (AdManager.instance.isReady(act, "110002")) {
                if (autoShow) {
                    AdManager.instance.show(act, "110002")
                }
            }
        }

        override fun onShow() {}
    })
}
