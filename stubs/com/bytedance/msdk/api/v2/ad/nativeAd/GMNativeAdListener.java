// Stand-in for the GroMore (msdk) SDK's GMNativeAdListener: a native ad was shown or clicked.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeAdListener {
    void onAdShow();

    void onAdClick();
}
