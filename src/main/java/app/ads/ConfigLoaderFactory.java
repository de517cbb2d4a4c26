package app.ads;

import android.content.Context;

import com.fentalix.inland.sdk.iad.open.AdItemConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Where the ad classes get their configs: each position's waterfall and the synced settings. The
 * ad config server's addresses are hidden in this code, so the loader answers with the default
 * the loaders are built for: every position loads one GroMore slot, the position id itself, and
 * the synced settings set up GroMore with the client's app key.
 */
public class ConfigLoaderFactory {
    private static final ConfigLoaderFactory INSTANCE = new ConfigLoaderFactory();
    private final DefaultLoader loader = new DefaultLoader();

    public static ConfigLoaderFactory getInstance() {
        return INSTANCE;
    }

    public DefaultLoader getLoader() {
        return loader;
    }

    public static class DefaultLoader {

        /** The config of one position (code 0 with the config, as a server would answer). */
        public void requestConfig(Context context, String positionId, AdDataCallback<AdConfig2> callback) {
            callback.onResult(0, "", positionConfig(positionId));
        }

        public void loadConfig(Context context, String positionId, AdDataCallback<AdConfig2> callback) {
            requestConfig(context, positionId, callback);
        }

        /** Fetches a position's config ahead of its first load and keeps it. */
        public void loadConfig(Context context, String positionId) {
            ServiceLocator.getInstance(context).getFileCache().putConfig(positionId, new Gson().toJson(positionConfig(positionId)));
        }

        public void refreshConfig(Context context, String positionId) {
            loadConfig(context, positionId);
        }

        /** The synced settings. */
        public void loadConfig(Context context, ResultCallback<SyncConfig> callback) {
            SyncConfig config = new SyncConfig();
            AdClubConfig client = AdClubSdk.getConfig();
            if (client != null && client.getAppKey() != null) {
                config.tagList = Collections.singletonList(new ClubEntry(client.getAppKey(), String.valueOf(AdTypes.GROMORE)));
            }
            callback.onResult(0, "", config);
        }

        public void loadItems(Context context, ResultCallback<ArrayList<ConfigItem>> callback) {
            callback.onResult(0, "", new ArrayList<>());
        }

        private AdConfig2 positionConfig(String positionId) {
            JsonObject slot = new JsonObject();
            slot.addProperty("type", AdTypes.GROMORE);
            slot.addProperty("id", positionId);
            AdItem group = new AdItem();
            group.ads = Collections.singletonList(new AdItemConfig(slot, 0f));
            AdConfig2 config = new AdConfig2();
            config.status = 1;
            config.groups = Collections.singletonList(group);
            return config;
        }
    }
}
