// Stand-in for the Baidu mobads SDK's SplashInteractionListener: load outcome and what happens to a shown splash.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdPresent();

    void onAdFailed(String message);

    void onAdDismissed();

    void onAdClick();

    void onLpClosed();

    void onAdCacheSuccess();

    void onAdCacheFailed();
}
