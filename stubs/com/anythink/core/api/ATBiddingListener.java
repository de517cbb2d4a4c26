// Stand-in for the AnyThink/TopOn SDK's ATBiddingListener: where a custom adapter hands in its bid.
package com.anythink.core.api;

public interface ATBiddingListener {
    void onC2SBiddingResultWithCache(ATBiddingResult result, Object baseAd);
}
