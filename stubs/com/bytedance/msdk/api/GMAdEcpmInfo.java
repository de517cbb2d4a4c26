// Stand-in for the GroMore (msdk) SDK's GMAdEcpmInfo: which network slot showed an ad, at what eCPM.
package com.bytedance.msdk.api;

import java.util.UUID;

public class GMAdEcpmInfo {
    private final String adNetworkRitId;
    private final String requestId = UUID.randomUUID().toString();

    public GMAdEcpmInfo(String adNetworkRitId) {
        this.adNetworkRitId = adNetworkRitId;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    /** The stand-in's ads are not priced. */
    public String getPreEcpm() {
        return "0";
    }

    public String getRequestId() {
        return requestId;
    }
}
