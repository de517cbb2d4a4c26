// Stand-in for the GroMore (msdk) SDK's GMPrivacyConfig: what the app lets the SDK read.
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public boolean isCanUseAndroidId() {
        return true;
    }
}
