/*
 * Process-wide singleton that gives the host framework this network's name and SDK version.
 * getInstance uses double-checked locking on a volatile field, so concurrent first calls create
 * only one instance. initSDK has an empty body and never invokes its callback.
 */
package com.fentalix.inland.sdk.adclub.gm_adapter;

import android.content.Context;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.Map;

import app.ads.StringUtil;

public class GMInitManager extends ATInitMediation {

    public static volatile GMInitManager sInstance;


    public static GMInitManager getInstance() {
        if (sInstance == null) {
            synchronized (GMInitManager.class) {
                if (sInstance == null) {
                    sInstance = new GMInitManager();
                }
            }
        }
        return sInstance;
    }

    @Override
    public String getNetworkVersion() {
        // Any Throwable from the SDK call, including a missing class, is caught, and an empty
        // version string is returned.
        try {
            return GMMediationAdSdk.getSdkVersion();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getNetworkName() {
        return StringUtil.decode("");
    }

    @Override
    public void initSDK(Context context, Map<String, Object> serviceExtras, MediationInitCallback callback) {

    }
}
