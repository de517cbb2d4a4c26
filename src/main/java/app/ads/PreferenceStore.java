/*
 * Keeps the ad layer's flags and numbers, with getPrefix supplying "ad_pref_" to the base store.
 * Each getter names its own default for a key never written. Several methods share a key under
 * different names: getDeviceId returns the app id, isAuditEnabled returns the audit-user flag,
 * setSyncEnabled writes the key isAdOpenEnabled reads, setEnabledFlag writes the splash switch,
 * and setRetryDelay writes the first-load delay.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The ad layer's own settings (MMKV): who the user is to the ad layer (new, ad user, audit user),
 * the ad server, and the switches and timings that the config sync hands down.
 */
public class PreferenceStore extends ConfigStore2 {

    public PreferenceStore(Context context) {
    }

    @NonNull
    @Override
    public String getPrefix() {
        return "ad_pref_";
    }

    public boolean isNewUser() {
        // Defaults to true, so a fresh install counts as a new user until false is stored.
        return getBoolean("new_user", true);
    }

    public void setNewUser(boolean newUser) {
        putBoolean("new_user", newUser);
    }

    public long getFirstOpenTime() {
        return getLong("first_open_time");
    }

    public void setFirstOpenTime(long time) {
        putLong("first_open_time", time);
    }

    public boolean isAdUser() {
        // Defaults to true, so a user counts as an ad user unless false is stored.
        return getBoolean("ad_user", true);
    }

    public void setAdUser(boolean adUser) {
        putBoolean("ad_user", adUser);
    }

    public boolean isAuditUser() {
        // Defaults to false, so nobody is treated as an audit user until true is stored.
        return getBoolean("audit_user", false);
    }

    public void setAuditUser(boolean auditUser) {
        putBoolean("audit_user", auditUser);
    }

    /** The ad server the client was started with. */
    public String getAppId() {
        return getString("app_id");
    }

    public void setAppId(String appId) {
        putString("app_id", appId);
    }

    public String getDeviceId() {
        return getAppId();
    }

    /** Screens at least this wide (or high) get no ads; 0 sets no limit. */
    public int getMaxScreenWidth() {
        return getInt("max_screen_width", 0);
    }

    public int getMaxScreenHeight() {
        return getInt("max_screen_height", 0);
    }

    public void setSyncEnabled(boolean enabled) {
        // Writes "ad_open", the key isAdOpenEnabled reads with a default of true.
        putBoolean("ad_open", enabled);
    }

    public boolean isAdOpenEnabled() {
        return getBoolean("ad_open", true);
    }

    public void setPreloadEnabled(boolean enabled) {
        putBoolean("preload", enabled);
    }

    public boolean isPreloadEnabled() {
        return getBoolean("preload", true);
    }

    public void setEnabledFlag(boolean enabled) {
        // Writes "splash", so this sets the switch that isSplashEnabled reads.
        putBoolean("splash", enabled);
    }

    public boolean isSplashEnabled() {
        return getBoolean("splash", true);
    }

    public boolean isClickEnabled() {
        // The click, window and auto switches default to off.
        return getBoolean("click", false);
    }

    public boolean isShowEnabled() {
        return getBoolean("show", true);
    }

    public boolean isWindowEnabled() {
        return getBoolean("window", false);
    }

    public boolean isAutoEnabled() {
        return getBoolean("auto", false);
    }

    public boolean isAuditEnabled() {
        return isAuditUser();
    }

    public void setRefreshInterval(long millis) {
        putLong("refresh_interval", millis);
    }

    public void setMaxRetries(int retries) {
        putInt("max_retries", retries);
    }

    public void setTimeoutMillis(long millis) {
        putLong("timeout", millis);
    }

    public long getTimeout() {
        // Falls back to 5000 ms when no timeout has been stored.
        return getLong("timeout", 5000L);
    }

    public void setCacheTtl(long millis) {
        putLong("cache_ttl", millis);
    }

    public void setBatchSize(int size) {
        putInt("batch_size", size);
    }

    public void setPrefetchCount(int count) {
        putInt("prefetch_count", count);
    }

    public void setRetryDelay(long millis) {
        // Stored under "first_load_delay", the key getFirstLoadDelay reads with a default of 0.
        putLong("first_load_delay", millis);
    }

    public long getFirstLoadDelay() {
        return getLong("first_load_delay", 0L);
    }

    public void setMinVersion(int version) {
        putInt("min_version", version);
    }

    public void saveItems(ArrayList<ConfigItem> items) {
        // Stores the whole list as one Gson JSON array string under "items", replacing the earlier
        // list.
        putString("items", new Gson().toJson(items));
    }
}
