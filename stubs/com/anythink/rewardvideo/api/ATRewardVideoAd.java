// Stand-in for the AnyThink/TopOn SDK's ATRewardVideoAd: a full-screen placeholder reward video; it never rewards by itself, only grantRewardForTest() does.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.AdStandIn;

public class ATRewardVideoAd {
    private final String placementId;
    private final ATAdInfo adInfo;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
        this.adInfo = new ATAdInfo(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills(placementId)) {
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(new AdError(String.valueOf(AdStandIn.NO_FILL_CODE), AdStandIn.NO_FILL_MESSAGE));
                }
                return;
            }
            ready = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Unlike the SDK, this stub never sends onRewardedVideoAdPlayEnd, since there is no video to
     * finish, so code that waits for the end of playback never runs here.
     */
    public void show(Activity activity) {
        if (!ready) {
            if (listener != null) {
                listener.onRewardedVideoAdPlayFailed(new AdError(String.valueOf(AdStandIn.NO_FILL_CODE), "ad not ready"), adInfo);
            }
            return;
        }
        ready = false;
        AdStandIn.showFullScreen(activity, () -> {
            if (listener != null) {
                listener.onRewardedVideoAdPlayStart(adInfo);
            }
        }, () -> {
            if (listener != null) {
                listener.onRewardedVideoAdPlayClicked(adInfo);
            }
        }, () -> {
            if (listener != null) {
                listener.onRewardedVideoAdClosed(adInfo);
            }
        });
    }

    /** Test hook: the reward this ad's listener gets as if the user had watched to the end. */
    public void grantRewardForTest() {
        if (listener != null) {
            listener.onReward(adInfo);
        }
    }
}
