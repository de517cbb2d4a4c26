// Stand-in for the AnyThink/TopOn SDK's banner event listener of custom adapters (their mImpressionEventListener).
package com.anythink.banner.unitgroup.api;

public interface CustomBannerEventListener {
    void onBannerAdShow();

    void onBannerAdClicked();

    void onBannerAdClose();
}
