package app.ads

/**
 * What the app's ad facade ([AdManager2]) tells a screen. Screens name the same event in several
 * ways; each override picks the names it wants and the rest do nothing. A reward is granted only
 * through [onReward] / [onRewarded] with true; a failure comes through the error names, never as
 * a reward call.
 */
interface AdListener {
    /** A load started. */
    fun onAdStartLoad() {}
    fun onAdLoading() {}
    fun onLoadStart() {}

    /** The ad is loaded. */
    fun onAdLoaded() {}
    fun onAdLoadSuccess() {}
    fun onLoadFinished() {}

    /** The ad is on screen. */
    fun onAdShow() {}
    fun onAdShown() {}

    fun onAdClick() {}

    /** The ad could not be loaded or shown. */
    fun onAdError() {}
    fun onAdFailed() {}
    fun onLoadFailed() {}

    /** The user earned the reward. */
    fun onReward(rewarded: Boolean) {}
    fun onRewarded(rewarded: Boolean) {}

    /** The ad left the screen; [rewarded] tells whether the reward was earned while it showed. */
    fun onAdClosed(rewarded: Boolean) {}
    fun onAdClosed() {}

    // The splash screen also uses it as its permission listener.
    fun onStart() {}
    fun onResult(granted: Boolean) {}
    fun onDenied() {}
    fun onGranted() {}
}
