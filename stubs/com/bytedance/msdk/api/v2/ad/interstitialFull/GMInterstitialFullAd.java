// Stand-in for the GroMore (msdk) SDK's GMInterstitialFullAd: a full-screen placeholder that shows, takes clicks and closes; it never rewards.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import standin.AdStandIn;

/**
 * The activity given to the constructor and the slot given to loadAd are both ignored. Besides
 * never rewarding, the placeholder never calls onVideoComplete, onSkippedVideo, onVideoError,
 * onAdOpened or onAdLeftApplication.
 */
public class GMInterstitialFullAd {
    private final String adUnitId;
    private GMInterstitialFullAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (!AdStandIn.fills(adUnitId)) {
                callback.onInterstitialFullLoadFail(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE));
                return;
            }
            ready = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void showAd(Activity activity) {
        if (!isReady()) {
            if (listener != null) {
                listener.onInterstitialFullShowFail(new AdError(AdStandIn.NO_FILL_CODE, "ad not ready"));
            }
            return;
        }
        ready = false;
        AdStandIn.showFullScreen(activity, () -> {
            if (listener != null) {
                listener.onInterstitialFullShow();
            }
        }, () -> {
            if (listener != null) {
                listener.onInterstitialFullClick();
            }
        }, () -> {
            if (listener != null) {
                listener.onInterstitialFullClosed();
            }
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(adUnitId);
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
