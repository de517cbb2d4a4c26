package app.ads;

import android.content.Context;

/**
 * Holds one shared set of stores, built together from the first context it is given.
 */
public class ServiceLocator {
    public static volatile ServiceLocator instance;
    
    public PreferenceStore preferenceStore;
    public DataCache dataCache;
    public FileCache fileCache;
    public SettingsStore networkClient;
    
    public ServiceLocator(Context context) {
        this.preferenceStore = new PreferenceStore(context);
        this.dataCache = new DataCache();
        this.fileCache = new FileCache(context);
        this.networkClient = new SettingsStore(context);
    }
    
    public static ServiceLocator getInstance(Context context) {
        // Checked once without the lock and again inside it, so two racing first calls build only
        // one instance. Later calls ignore their context argument.
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator(context);
                }
            }
        }
        return instance;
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
}
