package app.ads;

import android.content.Context;

/**
 * The video ad config requests to the ad server. The server's address and paths are hidden in
 * this code, so a request cannot go out: it answers with an error, and the video screens show
 * their no-data view.
 */
public class DiskStore {
    public static final int NOT_REACHABLE = -1;

    public void requestAdConfig(Context context, String posId, AdDataCallback<AdDataResponse> callback) {
        Logger3.info("video ad config of " + posId + " not reachable");
        callback.onResult(NOT_REACHABLE, "ad config server not reachable", null);
    }

    public void loadAdConfig(Context context, String name, AdDataCallback<AdDataResponse> callback) {
        requestAdConfig(context, name, callback);
    }
}
