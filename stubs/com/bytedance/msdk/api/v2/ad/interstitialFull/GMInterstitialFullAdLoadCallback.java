// Stand-in for the GroMore (msdk) SDK's GMInterstitialFullAdLoadCallback: the outcome of a full-screen interstitial load.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialFullAdLoadCallback {
    void onInterstitialFullCached();

    void onInterstitialFullAdLoad();

    void onInterstitialFullLoadFail(AdError adError);
}
