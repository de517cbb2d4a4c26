// Stand-in for the Pangrowth (DP) content SDK's IDPNewsListener: events of the news feed; the app overrides what it needs.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPNewsListener {
    public void onDPNewsItemClick(Map<String, Object> map) {
    }

    public void onDPRefreshFinish() {
    }
}
