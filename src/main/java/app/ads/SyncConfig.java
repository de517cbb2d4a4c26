/*
 * Plain holder whose public fields are filled from the synced config and handed back as they are
 * by same-named getters, with no checks or copies. Fields the sync leaves out keep their defaults:
 * the three switches start on and timeoutMillis starts at 5000 ms, while every other number is 0
 * and every list, array and nullableBoolean is null. The list and array getters return the stored
 * objects themselves, so a change made through them changes this config.
 */
package app.ads;

import java.util.List;

/**
 * The ad layer's settings as the config sync hands them down ({@link ConfigSync}): switches and
 * timings for the stores, and the ad networks to set up ({@link #getTagList()}).
 */
public class SyncConfig {
    /**
     * These three default to true, so a config that omits them leaves sync, preload and the flag
     * on.
     */
    public boolean syncEnabled = true;
    public boolean preloadEnabled = true;
    public boolean enabledFlag = true;
    public long refreshInterval;
    public int maxRetries;
    /**
     * Five seconds unless the sync sets another value.
     */
    public long timeoutMillis = 5000L;
    public long cacheTtl;
    public int batchSize;
    public int prefetchCount;
    public long retryDelay;
    public int minVersion;
    public boolean booleanFlag;
    public boolean booleanValue;
    public boolean booleanSetting;
    /**
     * Boxed, so it can be null besides true or false; unboxing it without a check throws on null.
     */
    public Boolean nullableBoolean;
    public long longField;
    public long longValue;
    public int intValue;
    public List<Integer> integerList;
    public int[] intArray;
    public List<ClubEntry> tagList;
    public List<IndexedSetting> longIndexList;

    public boolean getSyncEnabled() {
        return syncEnabled;
    }

    public boolean getPreloadEnabled() {
        return preloadEnabled;
    }

    public boolean getEnabledFlag() {
        return enabledFlag;
    }

    public long getRefreshInterval() {
        return refreshInterval;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public long getCacheTtl() {
        return cacheTtl;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getPrefetchCount() {
        return prefetchCount;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public boolean getBooleanFlag() {
        return booleanFlag;
    }

    public boolean getBooleanValue() {
        return booleanValue;
    }

    public boolean getBooleanSetting() {
        return booleanSetting;
    }

    public Boolean getNullableBoolean() {
        return nullableBoolean;
    }

    public long getLongField() {
        return longField;
    }

    public long getLongValue() {
        return longValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public List<Integer> getIntegerList() {
        return integerList;
    }

    public int[] getIntArray() {
        return intArray;
    }

    /** The ad networks to set up, each with its app id. */
    public List<ClubEntry> getTagList() {
        return tagList;
    }

    public List<IndexedSetting> getLongIndexList() {
        return longIndexList;
    }
}
