package app.ads;

import android.content.Context;

/**
 * The news config requests to the ad server. The server's address and paths are hidden in this
 * code, so a request cannot go out: it answers with an error, and the news screens show their
 * no-data view.
 */
public class MemoryStore {
    public static final int NOT_REACHABLE = -1;

    public void fetchNewsInfo(Context context, String channelId, AdDataCallback<NewsInfo> callback) {
        Logger3.info("news config of channel " + channelId + " not reachable");
        callback.onResult(NOT_REACHABLE, "news config server not reachable", null);
    }
}
