package app.ads;

/** What the host gives NewsSdkManager.init: user, channel, API host and the custom ad script. */
public class SdkConfig2 {
    public String userId;
    public String channel;
    public String apiHost;
    public String adSdkVersion;
    public String jsUrl;
    public String adInfoUrl;

    public String getUserId() {
        return userId;
    }

    public String getChannel() {
        return channel;
    }

    public String getApiHost() {
        return apiHost;
    }

    public String getAdSdkVersion() {
        return adSdkVersion;
    }

    public String getJsUrl() {
        return jsUrl;
    }

    public String getAdInfoUrl() {
        return adInfoUrl;
    }
}
