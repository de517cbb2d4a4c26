// Stand-in for the AnyThink/TopOn SDK's interstitial event listener of custom adapters (their mImpressListener).
package com.anythink.interstitial.unitgroup.api;

public interface CustomInterstitialEventListener {
    void onInterstitialAdShow();

    void onInterstitialAdClicked();

    void onInterstitialAdClose();

    void onInterstitialAdVideoEnd();

    void onInterstitialAdVideoError(String code, String message);
}
