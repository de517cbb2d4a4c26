// Stand-in for the AnyThink/TopOn SDK's load listener of custom adapters (their mLoadListener).
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdLoadError(String code, String message);

    void onAdDataLoaded();

    void onAdCacheLoaded();
}
