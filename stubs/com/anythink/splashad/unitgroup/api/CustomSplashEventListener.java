// Stand-in for the AnyThink/TopOn SDK's splash event listener of custom adapters (their mImpressionListener).
package com.anythink.splashad.unitgroup.api;

import com.anythink.core.api.AdError;

public interface CustomSplashEventListener {
    void onSplashAdShow();

    void onSplashAdShowFail(AdError adError);

    void onSplashAdClicked();

    void onSplashAdDismiss();
}
