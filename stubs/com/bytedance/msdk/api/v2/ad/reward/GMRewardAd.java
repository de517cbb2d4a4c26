// Stand-in for the GroMore (msdk) SDK's GMRewardAd: a full-screen placeholder reward video; it never rewards by itself, only grantRewardForTest() does.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import standin.AdStandIn;

/**
 * The slot's reward name, amount, user id and orientation are ignored. onVideoComplete,
 * onSkippedVideo and onVideoError never fire, so a shown ad only reports show, click and close.
 */
public class GMRewardAd {
    private final String adUnitId;
    private GMRewardedAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (!AdStandIn.fills(adUnitId)) {
                callback.onRewardVideoLoadFail(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE));
                return;
            }
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void showRewardAd(Activity activity) {
        if (!isReady()) {
            if (listener != null) {
                listener.onRewardedAdShowFail(new AdError(AdStandIn.NO_FILL_CODE, "ad not ready"));
            }
            return;
        }
        ready = false;
        AdStandIn.showFullScreen(activity, () -> {
            if (listener != null) {
                listener.onRewardedAdShow();
            }
        }, () -> {
            if (listener != null) {
                listener.onRewardClick();
            }
        }, () -> {
            if (listener != null) {
                listener.onRewardedAdClosed();
            }
        });
    }

    /** Test hook: the reward this ad's listener gets as if the user had watched to the end. */
    public void grantRewardForTest() {
        if (listener != null) {
            listener.onRewardVerify(new RewardItem(true));
        }
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
