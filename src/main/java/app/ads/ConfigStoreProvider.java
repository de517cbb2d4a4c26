package app.ads;

import android.content.Context;

/** Holds the one {@link ConfigStore} (under the names the ad classes reach it by) and the ad counts. */
public class ConfigStoreProvider {
    private static final ConfigStoreProvider INSTANCE = new ConfigStoreProvider();
    private final ConfigStore store = new ConfigStore();
    private final AdCountStore counts = new AdCountStore();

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

    public AdCountStore getStore() {
        return counts;
    }
}
