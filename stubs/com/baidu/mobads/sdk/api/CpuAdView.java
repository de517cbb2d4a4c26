// Stand-in for the Baidu mobads SDK's CpuAdView: the content (CPU) video channel view; here it shows the placeholder ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import standin.AdStandIn;

public class CpuAdView extends FrameLayout {
    private final String appId;

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param) {
        super(context);
        this.appId = appId;
    }

    public void requestData() {
        removeAllViews();
        if (AdStandIn.fills(appId)) {
            addView(AdStandIn.adView(getContext(), null, null, null), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
