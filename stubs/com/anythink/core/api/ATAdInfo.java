// Stand-in for the AnyThink/TopOn SDK's ATAdInfo: which placement showed an ad, at what eCPM.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    /** The stand-in's ads are not priced. */
    public double getEcpm() {
        return 0;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public String getRewardUserCustomData() {
        return "";
    }
}
