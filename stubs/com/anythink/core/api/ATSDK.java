// Stand-in for the AnyThink/TopOn SDK's ATSDK: initialisation and privacy settings.
package com.anythink.core.api;

import android.content.Context;

import standin.AdStandIn;

public final class ATSDK {
    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void init(Context context, String appId, String appKey) {
        AdStandIn.log("AnyThink initialised, app id " + appId);
    }
}
