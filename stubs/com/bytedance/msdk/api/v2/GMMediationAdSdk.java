// Stand-in for the GroMore (msdk) SDK's GMMediationAdSdk: initialisation and the "config loaded" signal.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIn;

public final class GMMediationAdSdk {
    private static boolean configLoaded;
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();

    private GMMediationAdSdk() {
    }

    /** The stand-in has no remote config: it counts as loaded once the SDK is initialised. */
    public static void initialize(Context context, GMAdConfig config) {
        AdStandIn.log("GroMore initialised, app id " + config.appId);
        AdStandIn.post(() -> {
            List<GMSettingConfigCallback> waiting;
            synchronized (GMMediationAdSdk.class) {
                configLoaded = true;
                waiting = new ArrayList<>(callbacks);
            }
            for (GMSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        });
    }

    public static synchronized boolean configLoadSuccess() {
        return configLoaded;
    }

    public static synchronized void registerConfigCallback(GMSettingConfigCallback callback) {
        if (configLoaded) {
            AdStandIn.post(callback::configLoad);
        } else if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public static synchronized void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Gives a fixed string here, unlike GroMore, which reports the version of the SDK in use.
     */
    public static String getSdkVersion() {
        return "stand-in";
    }
}
