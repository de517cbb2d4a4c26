package app.ads

import android.app.Activity

/**
 * The app's ad facade: the reward video that unlocks content and the interstitial, both through
 * [AdSdk]. The screens reach it as AdManager2, common.AdManager and z2.AdManager.
 *
 * A screen may preload the reward video with a listener that stays for its positions (the
 * preload forms), then play it with a listener for that play (the show forms). Both hear how the
 * play goes; the reward goes to the staying listener where there is one, else to the play's, so
 * that a screen is told once.
 */
object AdManager2 {
    /** The app's reward video position. */
    const val REWARD_POSITION = "110002"
    private const val REWARD_NAME = "激励视频"

    /** The app names no interstitial position; it takes the one after its splash and reward. */
    const val INTERSTITIAL_POSITION = "110003"

    private var staying: AdListener? = null
    private var stayingOwner: Activity? = null
    private var playing: AdListener? = null
    private var showWhenLoaded = false
    private var rewarded = false

    /** The z2 callers reach the facade as AdManager.instance. */
    val instance: AdManager2
        get() = this

    // Reward video: preload forms (the listener stays for the screen).

    fun loadRewardAd(activity: Activity, preload: Boolean, isVip: Boolean, listener: AdListener) {
        if (preload) {
            staying = listener
            stayingOwner = activity
            listener.started()
            loadReward(activity, false)
        } else {
            showRewardAd(activity, isVip, listener)
        }
    }

    fun preloadRewardAd(activity: Activity, preload: Boolean, isVip: Boolean, listener: AdListener) =
        loadRewardAd(activity, preload, isVip, listener)

    fun init(activity: Activity, preload: Boolean, isVip: Boolean, listener: AdListener) =
        loadRewardAd(activity, preload, isVip, listener)

    fun load(activity: Activity, preload: Boolean, listener: AdListener) =
        loadRewardAd(activity, preload, false, listener)

    // Reward video: show forms (VIP content is gated by the screens before they get here).

    fun showRewardAd(activity: Activity, isVip: Boolean, listener: AdListener) {
        playing = listener
        if (AdSdk.RewardVideoAd.isRewardVideoLoaded2(activity, REWARD_POSITION)) {
            AdSdk.RewardVideoAd.showRewardVideo2(activity, REWARD_POSITION)
        } else {
            listener.started()
            loadReward(activity, true)
        }
    }

    fun loadRewardAd(activity: Activity, isVip: Boolean, listener: AdListener) = showRewardAd(activity, isVip, listener)

    fun showAd(activity: Activity, isVip: Boolean, listener: AdListener) = showRewardAd(activity, isVip, listener)

    private fun loadReward(activity: Activity, show: Boolean) {
        showWhenLoaded = show
        AdSdk.RewardVideoAd.loadRewardVideo2(activity, REWARD_POSITION, 1, REWARD_NAME, rewardEvents(activity))
    }

    private fun rewardEvents(activity: Activity) = object : AdCallbacks.AdListener {
        override fun onLoaded() {
            hearing().forEach { it.loaded() }
            if (showWhenLoaded) {
                showWhenLoaded = false
                AdSdk.RewardVideoAd.showRewardVideo2(activity, REWARD_POSITION)
            }
        }

        override fun onFail(code: Int, message: String?) = failed()

        override fun onError(code: Int, message: String?) = failed()

        override fun onShow() {
            rewarded = false
            hearing().forEach { it.shown() }
        }

        override fun onClick() = hearing().forEach { it.onAdClick() }

        override fun onAdSkip() {}

        override fun onVideoComplete() {}

        override fun onRewardVerify(verified: Boolean, extra: String?) {
            if (verified && !rewarded) {
                rewarded = true
                (staying ?: playing)?.let {
                    it.onReward(true)
                    it.onRewarded(true)
                }
            }
        }

        override fun onClosed() {
            val listeners = hearing()
            playing = null
            listeners.forEach {
                it.onAdClosed(rewarded)
                it.onAdClosed()
            }
            rewarded = false
        }

        private fun failed() {
            val listeners = hearing()
            playing = null
            showWhenLoaded = false
            listeners.forEach { it.failed() }
        }
    }

    private fun hearing(): List<AdListener> = listOfNotNull(playing, staying).distinct()

    // Interstitial.

    /** Loads the interstitial and shows it as soon as it is ready. */
    fun loadAd(activity: Activity, listener: AdListener) {
        listener.started()
        AdSdk.InterstitialAd.loadInterstitial2(activity, INTERSTITIAL_POSITION, object : AdCallbacks.AdEventCallback {
            override fun onLoaded() = listener.loaded()

            override fun onAdReady() {
                AdSdk.InterstitialAd.showInterstitial2(activity, INTERSTITIAL_POSITION)
            }

            override fun onAdShow() = listener.shown()

            override fun onAdClicked() = listener.onAdClick()

            override fun onAdSkip() {}

            override fun onAdDismiss() {
                listener.onAdClosed(false)
                listener.onAdClosed()
            }

            override fun onError(code: Int, message: String?) = listener.failed()
        })
    }

    // Release.

    fun release(activity: Activity) {
        if (stayingOwner === activity) {
            staying = null
            stayingOwner = null
        }
        AdSdk.RewardVideoAd.destroy8(activity, REWARD_POSITION)
        AdSdk.InterstitialAd.destroy6(activity, INTERSTITIAL_POSITION)
    }

    fun destroy(activity: Activity) = release(activity)

    /** The app is left through the main screen: its ads go. */
    fun onBackPressed(activity: Activity) = release(activity)

    // The z2 form: a position's reward video with the caller's own listener, straight through AdSdk.

    fun load(activity: Activity, position: String, adPriority: Int, rewardName: String, listener: AdCallbacks.AdListener) =
        AdSdk.RewardVideoAd.loadRewardVideo2(activity, position, adPriority, rewardName, listener)

    fun isReady(activity: Activity, position: String): Boolean = AdSdk.RewardVideoAd.isRewardVideoLoaded2(activity, position)

    fun show(activity: Activity, position: String) = AdSdk.RewardVideoAd.showRewardVideo2(activity, position)

    fun release(activity: Activity, position: String) = AdSdk.RewardVideoAd.destroy8(activity, position)

    private fun AdListener.started() {
        onAdStartLoad()
        onAdLoading()
        onLoadStart()
    }

    private fun AdListener.loaded() {
        onAdLoaded()
        onAdLoadSuccess()
        onLoadFinished()
    }

    private fun AdListener.shown() {
        onAdShow()
        onAdShown()
    }

    private fun AdListener.failed() {
        onAdError()
        onAdFailed()
        onLoadFailed()
    }
}
