package app.ads;

/** What AppInitFacade.start needs: the app's id and key on the backend (-1 / empty: not set) and the user id. */
public class InitConfig {
    private final long appId;
    private final String appKey;
    private final String userId;

    public InitConfig(long appId, String appKey, String userId) {
        this.appId = appId;
        this.appKey = appKey;
        this.userId = userId;
    }

    public long getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUserId() {
        return userId;
    }
}
