// Stand-in for the adsgreat SDK's AdsgreatSDK: initialisation and native ad loads that fill with a placeholder or fail.
package com.adsgreat.base.core;

import android.content.Context;

import com.adsgreat.base.callback.AdEventListener;

import standin.AdStandIn;

public final class AdsgreatSDK {
    private static boolean initialized;

    private AdsgreatSDK() {
    }

    public static void initialize(Context context, String appId) {
        AdStandIn.log("adsgreat initialised, app id " + appId);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * No request is sent, unlike the real SDK: the init flag and AdStandIn.fills decide the
     * outcome.
     */
    public static void getNativeAd(String slotId, Context context, AdEventListener listener) {
        AdStandIn.post(() -> {
            if (!initialized) {
                listener.d(new AGNative("sdk not initialized"));
            } else if (AdStandIn.fills(slotId)) {
                listener.e(new AdvanceNative());
            } else {
                listener.d(new AGNative(AdStandIn.NO_FILL_MESSAGE));
            }
        });
    }
}
