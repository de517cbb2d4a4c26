/*
 * Holds one shared instance of the app's preference store, data cache, file cache and two settings
 * stores, created on first request. getInstance builds it under a class lock with double-checked
 * locking, so the Context passed on that first call is the only one ever used. Several getters
 * hand back the same object under other names: getConfig returns the preference store, and
 * getAdConfigStore, getConfigStore and getStore all return the file cache.
 */
package app.ads;

import android.content.Context;

public class ServiceLocator {
    /**
     * volatile lets a thread that skips the lock still see a fully built instance.
     */
    public static volatile ServiceLocator instance;
    
    public PreferenceStore preferenceStore;
    public DataCache dataCache;
    public FileCache fileCache;
    public SettingsStore networkClient;
    public SettingsStore2 settingsStore = new SettingsStore2();
    
    public ServiceLocator(Context context) {
        this.preferenceStore = new PreferenceStore(context);
        this.dataCache = new DataCache();
        this.fileCache = new FileCache(context);
        this.networkClient = new SettingsStore(context);
    }
    
    public static ServiceLocator getInstance(Context context) {
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator(context);
                }
            }
        }
        return instance;
    }
    
    public static ServiceLocator get(Context context) {
        return getInstance(context);
    }

    public PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }
    
    public DataCache getDataCache() {
        return dataCache;
    }
    
    public FileCache getFileCache() {
        return fileCache;
    }
    
    public SettingsStore getNetworkClient() {
        return networkClient;
    }

    public SettingsStore2 getSettingsStore() {
        return settingsStore;
    }

    /** The preferences that hold the ad layer's limits. */
    public PreferenceStore getConfig() {
        return preferenceStore;
    }

    /** The position configs, under the names the loaders use. */
    public FileCache getAdConfigStore() {
        return fileCache;
    }

    public FileCache getConfigStore() {
        return fileCache;
    }

    public FileCache getStore() {
        return fileCache;
    }
}
