package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The last config each ad position was given (JSON, by position id), kept on disk so that a load
 * can start from it while a fresh one is asked for. The loaders read and write it under several
 * names.
 */
public class FileCache {
    private static final String ASSET_CONFIG_LOADED = "asset_config_loaded";
    private final SharedPreferences prefs;

    public FileCache(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ad_position_configs", Context.MODE_PRIVATE);
    }

    public String getString(String positionId) {
        return positionId == null ? null : prefs.getString(positionId, null);
    }

    public void putString(String positionId, String json) {
        if (positionId != null) {
            prefs.edit().putString(positionId, json).apply();
        }
    }

    public String getValue(String positionId) {
        return getString(positionId);
    }

    public void putValue(String positionId, String json) {
        putString(positionId, json);
    }

    public String read(String positionId) {
        return getString(positionId);
    }

    public void write(String positionId, String json) {
        putString(positionId, json);
    }

    public void put(String positionId, String json) {
        putString(positionId, json);
    }

    public String readConfig(String positionId) {
        return getString(positionId);
    }

    public void saveConfig(String positionId, String json) {
        putString(positionId, json);
    }

    public String getConfig(String positionId) {
        return getString(positionId);
    }

    public void putConfig(String positionId, String json) {
        putString(positionId, json);
    }

    public String getCachedJson(String positionId) {
        return getString(positionId);
    }

    public void putCachedJson(String positionId, String json) {
        putString(positionId, json);
    }

    public String getConfigJson(String positionId) {
        return getString(positionId);
    }

    public void putConfigJson(String positionId, String json) {
        putString(positionId, json);
    }

    public String getAdCache(String positionId) {
        return getString(positionId);
    }

    public void saveAdCache(String positionId, String json) {
        putString(positionId, json);
    }

    /** Whether the configs bundled with the app were copied in (done once). */
    public boolean isAssetConfigLoaded() {
        return prefs.getBoolean(ASSET_CONFIG_LOADED, false);
    }

    public void setAssetConfigLoaded(boolean loaded) {
        prefs.edit().putBoolean(ASSET_CONFIG_LOADED, loaded).apply();
    }
}
