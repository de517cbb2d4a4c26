// Stand-in for the GroMore (msdk) SDK's GMBannerAd: loads a placeholder banner; show, click and close reach the listener.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import standin.AdStandIn;

/**
 * The slot passed to loadAd is ignored, so no banner size is applied. Whether a load fills is
 * decided by AdStandIn.fills, not by a network request. onAdOpened, onAdLeftApplication and
 * onAdShowFail are never called.
 */
public class GMBannerAd {
    private final Activity activity;
    private final String adUnitId;
    private GMBannerAdListener listener;
    private View bannerView;
    private boolean destroyed;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (!AdStandIn.fills(adUnitId)) {
                callback.onAdFailedToLoad(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE));
                return;
            }
            View view = AdStandIn.adView(activity, "Close", () -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }, () -> {
                AdStandIn.remove(bannerView);
                if (listener != null) {
                    listener.onAdClosed();
                }
            });
            AdStandIn.whenShown(view, () -> {
                if (listener != null && !destroyed) {
                    listener.onAdShow();
                }
            });
            bannerView = view;
            callback.onAdLoaded();
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(adUnitId);
    }

    public void destroy() {
        destroyed = true;
        bannerView = null;
        listener = null;
    }
}
