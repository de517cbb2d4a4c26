// Stand-in for the GroMore (msdk) SDK's TTBaseAd: one network's loaded ad, as the bidding adapters read it.
package com.bytedance.msdk.base;

public interface TTBaseAd {
    String getAdNetWorkName();

    double getServerBiddingShowCpm();

    double getCpm();

    String getAdNetworkSlotId();
}
