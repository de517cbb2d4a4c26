/*
 * Stores each video position's ad settings under keys built from a kind word plus the position id,
 * so channel_ plus p1 holds position p1's content network. hasConfig, clear and the position
 * getters share four such keys; the enabled, request, platform, app and updated keys are kept by
 * name and clear leaves them untouched.
 */
package app.ads;

import androidx.annotation.NonNull;

/** The video screens' ad settings per position, as the ad config gives them (MMKV). */
public class AdConfigStore extends ConfigStore2 {

    @NonNull
    @Override
    public String getPrefix() {
        return "video_ad_";
    }

    /**
     * True once a non-zero channel or any ad position id is stored; channel 0 with no position id
     * counts as unconfigured.
     */
    public boolean hasConfig(String posId) {
        return getInt("channel_" + posId, 0) != 0 || getString("pos_" + posId) != null;
    }

    /**
     * Writes zero and null over the four keys that hasConfig and the position getters read.
     */
    public void clear(String posId) {
        putInt("channel_" + posId, 0);
        putString("pos_" + posId, null);
        putInt("interval_" + posId, 0);
        putString("interstitial_" + posId, null);
    }

    /** The content network of the position: 11 DP, 13 Baidu, others through the video feed loader. */
    public int getAdChannel(String posId) {
        return getInt("channel_" + posId, 0);
    }

    public void setAdChannel(String posId, int channel) {
        putInt("channel_" + posId, channel);
    }

    public String getAdPosId(String posId) {
        return getString("pos_" + posId);
    }

    public void setAdPosId(String posId, String adPosId) {
        putString("pos_" + posId, adPosId);
    }

    /** An interstitial every this many pages (0: none). */
    public int getInterstitialInterval(String posId) {
        return getInt("interval_" + posId, 0);
    }

    public void setInterstitialInterval(String posId, int interval) {
        putInt("interval_" + posId, interval);
    }

    public String getInterstitialPosId(String posId) {
        return getString("interstitial_" + posId);
    }

    public void setInterstitialPosId(String posId, String interstitialPosId) {
        putString("interstitial_" + posId, interstitialPosId);
    }

    /**
     * Defaults to false for a name never set.
     */
    public boolean isEnabled(String name) {
        return getBoolean("enabled_" + name, false);
    }

    public void setEnabled(String name, boolean enabled) {
        putBoolean("enabled_" + name, enabled);
    }

    public String getRequestId(String name) {
        return getString("request_" + name);
    }

    public void setRequestId(String name, String requestId) {
        putString("request_" + name, requestId);
    }

    /**
     * Platform and app id are only written here; this class has no getter for either.
     */
    public void setPlatform(String name, int platform) {
        putInt("platform_" + name, platform);
    }

    public void setAppId(String name, String appId) {
        putString("app_" + name, appId);
    }

    /** When the position's settings last arrived. */
    public void markUpdated(String name) {
        // Stores the device's wall-clock milliseconds at the moment of the call, not a time taken
        // from the config.
        putLong("updated_" + name, System.currentTimeMillis());
    }
}
