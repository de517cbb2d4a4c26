package app.ads;

import android.content.Context;

/** Holds the one {@link ConfigStore}, under the names the ad classes reach it by. */
public class ConfigStoreProvider {
    private static final ConfigStoreProvider INSTANCE = new ConfigStoreProvider();
    private final ConfigStore store = new ConfigStore();

    public static ConfigStoreProvider getInstance(Context context) {
        return INSTANCE;
    }

    public static ConfigStoreProvider get(Context context) {
        return INSTANCE;
    }

    public ConfigStore getConfigStore() {
        return store;
    }

    public ConfigStore getConfig() {
        return store;
    }
}
