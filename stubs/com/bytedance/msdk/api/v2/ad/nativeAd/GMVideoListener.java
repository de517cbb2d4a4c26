// Stand-in for the GroMore (msdk) SDK's GMVideoListener: video progress of a native ad (the placeholder has no video).
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.AdError;

public interface GMVideoListener {
    void onVideoStart();

    void onProgressUpdate(long current, long duration);

    void onVideoError(AdError adError);

    void onVideoCompleted();

    void onVideoPause();

    void onVideoResume();
}
