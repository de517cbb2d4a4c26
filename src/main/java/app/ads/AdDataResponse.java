/*
 * Carries one video position's ad settings as plain fields with getters. Its eight fields line up
 * with the values AdConfigStore keeps per position, and any field left unset reads as 0, false or
 * null.
 */
package app.ads;

/** A video position's ad config from the ad server: its content network, positions and interstitial rhythm. */
public class AdDataResponse {
    public int adChannel;
    public String adPosId;
    public int interstitialInterval;
    public String interstitialPosId;
    public boolean enabled;
    public String requestId;
    public int platform;
    public String appId;

    public int getAdChannel() {
        return adChannel;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public int getInterstitialInterval() {
        return interstitialInterval;
    }

    public String getInterstitialPosId() {
        return interstitialPosId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getPlatform() {
        return platform;
    }

    public String getAppId() {
        return appId;
    }
}
