// Stand-in for the Kuaishou ad SDK's KsAdSDK: initialisation and the load manager.
package com.kwad.sdk.api;

import android.content.Context;

import standin.AdStandIn;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig config) {
        AdStandIn.log("Kuaishou initialised, app id " + config.appId);
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
