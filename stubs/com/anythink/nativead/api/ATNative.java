// Stand-in for the AnyThink/TopOn SDK's ATNative: requests a placeholder native ad or fails through the network listener.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;

import standin.AdStandIn;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills(placementId)) {
                if (listener != null) {
                    listener.onNativeAdLoadFail(new AdError(String.valueOf(AdStandIn.NO_FILL_CODE), AdStandIn.NO_FILL_MESSAGE));
                }
                return;
            }
            loaded = new NativeAd(placementId);
            if (listener != null) {
                listener.onNativeAdLoaded();
            }
        });
    }

    /** The loaded ad, handed out once. */
    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
