package app.ads;

import android.content.Context;

/**
 * The content screens' stores: the news settings and counts per channel, the video ad settings per
 * position, and the content SDK settings.
 */
public class AdSdkProvider {
    private static final AdSdkProvider INSTANCE = new AdSdkProvider();
    private final AdCountStore store = new AdCountStore();
    private final AdConfigStore configStore = new AdConfigStore();
    private final AdSettings settings = new AdSettings();

    public static AdSdkProvider getInstance(Context context) {
        return INSTANCE;
    }

    public static AdSdkProvider get(Context context) {
        return INSTANCE;
    }

    public AdCountStore getStore() {
        return store;
    }

    public AdCountStore getCountStore() {
        return store;
    }

    /** The news list layouts, kept with the news settings. */
    public AdCountStore getLayoutConfig() {
        return store;
    }

    public AdConfigStore getConfigStore() {
        return configStore;
    }

    public AdSettings getSettings() {
        return settings;
    }
}
