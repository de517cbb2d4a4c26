// Stand-in for the Pangle (CSJ) SDK's TTCustomController: what the app lets the SDK read.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }
}
