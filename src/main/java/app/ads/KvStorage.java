package app.ads;

import androidx.annotation.NonNull;

/** What AppInitFacade keeps: the app's id and key on the backend, its version, the session and the user. */
public class KvStorage extends ConfigStore2 {

    @NonNull
    @Override
    public String getPrefix() {
        return "app_init.";
    }

    /** APP_ID and APP_KEY are read back by RequestParamsFactory to make the body key. */
    public void saveAppInfo(long appId, String appKey, String packageName, String versionName, int versionCode) {
        putLong("APP_ID", appId);
        putString("APP_KEY", appKey);
        putString("PACKAGE_NAME", packageName);
        putString("VERSION_NAME", versionName);
        putInt("VERSION_CODE", versionCode);
    }

    public void setSessionId(String sessionId) {
        putString("SESSION_ID", sessionId);
    }

    public void setUserId(String userId) {
        putString("USER_ID", userId);
    }

    public void setUid(String uid) {
        putString("UID", uid);
    }
}
