// Stand-in for the Baidu mobads SDK's SplashAd: a placeholder splash in the app's container, with a skip control.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import standin.AdStandIn;

public class SplashAd {
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private boolean loaded;
    private boolean destroyed;
    private View view;

    /**
     * The request parameters are dropped, and onLpClosed and onAdCacheFailed are never called,
     * since this stub has no landing page and no cache step.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (!AdStandIn.fills(adPlaceId)) {
                listener.onAdFailed(AdStandIn.NO_FILL_MESSAGE);
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!loaded || destroyed) {
            listener.onAdFailed("ad not ready");
            return;
        }
        loaded = false;
        view = AdStandIn.adView(container.getContext(), "Skip", () -> {
            if (!destroyed) {
                listener.onAdClick();
            }
        }, () -> {
            AdStandIn.remove(view);
            if (!destroyed) {
                listener.onAdDismissed();
            }
        });
        AdStandIn.whenShown(view, () -> {
            if (!destroyed) {
                listener.onAdPresent();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        destroyed = true;
        AdStandIn.remove(view);
    }
}
