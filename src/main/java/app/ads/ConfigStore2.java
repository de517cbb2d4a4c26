package app.ads;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

/** Settings kept in MMKV, each key under the store's prefix. */
public abstract class ConfigStore2 {

    @NonNull
    public abstract String getPrefix();

    private MMKV kv() {
        return MMKV.defaultMMKV();
    }

    public void putString(String key, String value) {
        kv().encode(getPrefix() + key, value);
    }

    public void putBoolean(String key, boolean value) {
        kv().encode(getPrefix() + key, value);
    }

    public void putInt(String key, int value) {
        kv().encode(getPrefix() + key, value);
    }

    public void putLong(String key, long value) {
        kv().encode(getPrefix() + key, value);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return kv().getString(getPrefix() + key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return kv().containsKey(getPrefix() + key) ? kv().decodeBool(getPrefix() + key) : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        return kv().decodeInt(getPrefix() + key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return kv().decodeLong(getPrefix() + key, defaultValue);
    }
}
