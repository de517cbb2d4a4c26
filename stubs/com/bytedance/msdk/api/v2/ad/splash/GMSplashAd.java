// Stand-in for the GroMore (msdk) SDK's GMSplashAd: a placeholder splash in the app's container, with a skip control.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import standin.AdStandIn;

/**
 * The slot is ignored, including its timeout, so onAdLoadTimeout never fires. Ending the splash
 * through the skip control calls onAdSkip but never onAdDismiss.
 */
public class GMSplashAd {
    private final String adUnitId;
    private GMSplashAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (!AdStandIn.fills(adUnitId)) {
                callback.onSplashAdLoadFail(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE));
                return;
            }
            ready = true;
            callback.onSplashAdLoadSuccess();
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void showAd(ViewGroup container) {
        if (!isReady()) {
            if (listener != null) {
                listener.onAdShowFail(new AdError(AdStandIn.NO_FILL_CODE, "ad not ready"));
            }
            return;
        }
        ready = false;
        View[] view = new View[1];
        view[0] = AdStandIn.adView(container.getContext(), "Skip", () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            AdStandIn.remove(view[0]);
            if (listener != null) {
                listener.onAdSkip();
            }
        });
        AdStandIn.whenShown(view[0], () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        container.addView(view[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(adUnitId);
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
