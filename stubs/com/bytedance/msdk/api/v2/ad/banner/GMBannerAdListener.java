// Stand-in for the GroMore (msdk) SDK's GMBannerAdListener: what happens to a shown banner.
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdListener {
    void onAdClicked();

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();

    void onAdShow();

    void onAdShowFail(AdError adError);
}
