// Stand-in for the Pangle (CSJ) SDK's TTAdSdk: initialisation and the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.AdStandIn;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    /**
     * This stub never calls fail; the real SDK can report init failure.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        AdStandIn.log("Pangle initialised, app id " + config.appId);
        if (callback != null) {
            AdStandIn.post(callback::success);
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
