/*
 * Each setter stores its value as a string through ConfigStore2.putString under a fixed key, with
 * no check for null or empty values. getPrefix supplies the prefix this store reports to
 * ConfigStore2.
 */
package app.ads;

import androidx.annotation.NonNull;

/** The content SDK settings NewsSdkManager.init writes: user, channel, API host and the ad script (MMKV). */
public class AdSettings extends ConfigStore2 {

    @NonNull
    @Override
    public String getPrefix() {
        return "content_settings_";
    }

    public void setUserId(String userId) {
        putString("user_id", userId);
    }

    public void setChannel(String channel) {
        putString("channel", channel);
    }

    public void setApiHost(String apiHost) {
        putString("api_host", apiHost);
    }

    public void setAdSdkVersion(String version) {
        putString("ad_sdk_version", version);
    }

    public void setJsUrl(String jsUrl) {
        putString("js_url", jsUrl);
    }

    public void setAdInfoUrl(String adInfoUrl) {
        putString("ad_info_url", adInfoUrl);
    }
}
