/*
 * Drives loading of one ad unit: requestAd tries a cached config JSON from the subclass first and
 * otherwise fetches one through the config loader. handleResponse then screens the config, appends
 * its ads to adList, gives the source config to the AdSource and hands off to the subclass's
 * requestAds. The loading flag stops a second load from starting mid-flight, openCount counts
 * holders so only the last release cleans up, and timestamps holds event times. A main-thread
 * handler runs an optional timeout that calls show.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fentalix.inland.sdk.iad.internal.OpenApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告加载器基类
 *
 */
public abstract class BaseAdLoader {
    /**
     * Set back to 1 by each successful handleResponse; reportEvent passes it to the tracker
     * alongside getAdType().
     */
    public int adType = 1;
    /**
     * Holder count: the constructor calls acquire, so a new loader starts at 1, and release tears
     * down only when it returns to 0.
     */
    public int openCount = 0;
    public int requestCount = 0;
    /**
     * True from requestAd until a failure path or the last release clears it; while true, load
     * only stores the unit id. It stays true after a successful handleResponse.
     */
    public boolean loading = false;
    public boolean timedOut = false;
    public String adUnitId;
    public AdCallbacks.AdCallback listener;
    public Handler mainHandler;
    /**
     * At most one pending timeout; cancelTimeout removes it from mainHandler and nulls it.
     */
    public Runnable timeoutTask;
    /**
     * Keys are prefix, position id and request id concatenated, e.g. a prefix, 12 and "r7" give
     * prefix + "12r7"; values are System.currentTimeMillis() readings.
     */
    public Map<String, Long> timestamps = new ConcurrentHashMap<>();
    public final String loadKeyPrefix = KeyTable.decode("");
    public final String exposeKeyPrefix = KeyTable.decode("");
    public final String clickKeyPrefix = KeyTable.decode("");
    public final String closeKeyPrefix = KeyTable.decode("");
    public final String rewardKeyPrefix = KeyTable.decode("");
    public List<AdConfigResponse> adList = new ArrayList<>();

    /**
     * Counts the creator as the first holder and binds the handler to the main looper, so timeout
     * tasks run on the UI thread.
     */
    public BaseAdLoader() {
        acquire();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public abstract int getAdType();

    public abstract String getTag();

    public void setListener(AdCallbacks.AdCallback listener) {
        this.listener = listener;
    }

    public void acquire() {
        openCount++;
    }

    /**
     * Looks up loadKeyPrefix + scene and, if a time is stored, reports whole elapsed seconds
     * (integer division, so 2999 ms gives 2) with getAdType(); a missing key reports nothing.
     */
    public void reportLoadTime(Context context, String scene) {
        // 获取当前时间
        long currentTimestamp = System.currentTimeMillis();
        String key = loadKeyPrefix + scene;
        if (timestamps != null && timestamps.containsKey(key)) {
            long loadTimestamp =  timestamps.get(key);
            long duration = currentTimestamp - loadTimestamp;
            int stepSeconds = (int)(duration / 1000);
            AdEventTracker.getInstance().trackLoadDuration(context, scene, getAdType(), stepSeconds);
        }
    }

    // 记录的是当前时间，参数 timestamp 不参与
    public void putTimestamp(@NonNull String keyPrefix, @NonNull int positionId, @NonNull String requestId, long timestamp) {
        if (timestamps == null) {
            return;
        }
        // Keys are built the same way the report methods rebuild them, so a lookup must use the
        // same prefix, position id and request id.
        timestamps.put(keyPrefix + positionId + requestId, System.currentTimeMillis());
    }

    public void reportExposureTime(Context context, int positionId, String requestId) {
        // 获取当前时间
        long currentTimestamp = System.currentTimeMillis();
        String key = exposeKeyPrefix + positionId + requestId;
        if (timestamps != null && timestamps.containsKey(key)) {
            long exposeTimestamp =  timestamps.get(key);
            long duration = currentTimestamp - exposeTimestamp;
            long stepSeconds = duration / 1000;
        }
    }
    /**
     * A click time is stored only when an exposure time already exists for this position and
     * request.
     */
    public void reportClickTime(Context context, int positionId, String requestId, Float ration) {
        // 获取当前时间
        long currentTimestamp = System.currentTimeMillis();
        String key = exposeKeyPrefix + positionId + requestId;
        if (timestamps != null && timestamps.containsKey(key)) {
            long exposeTimestamp = timestamps.get(key);
            putTimestamp(clickKeyPrefix, positionId, requestId, currentTimestamp);
            long duration = currentTimestamp - exposeTimestamp;
            long stepSeconds = duration / 1000;
        }
    }

    public void reportCloseTime(Context context, int positionId, String requestId, Float ration) {
        // 获取当前时间
        long currentTimestamp = System.currentTimeMillis();
        String key = closeKeyPrefix + positionId + requestId;
        if (timestamps != null && timestamps.containsKey(key)) {
            long closeTimestamp =  timestamps.get(key);
            putTimestamp(rewardKeyPrefix, positionId, requestId, currentTimestamp);
            long duration = currentTimestamp - closeTimestamp;
            long stepSeconds = duration / 1000;
        }
    }

    /**
     * Stores a time under closeKeyPrefix only if reportClickTime has already stored a click time
     * for this position and request.
     */
    public void reportRewardTime(Context context, int positionId, String requestId) {
        // 获取当前时间
        long currentTimestamp = System.currentTimeMillis();
        String key = clickKeyPrefix + positionId + requestId;
        if (timestamps != null && timestamps.containsKey(key)) {
            long clickTimestamp =  timestamps.get(key);
            putTimestamp(closeKeyPrefix, positionId, requestId, currentTimestamp);
            long duration = currentTimestamp - clickTimestamp;
            long stepSeconds = duration / 1000;
        }
    }

    // 引用计数归零时重置加载状态
    public boolean release(Activity activity) {
        // Returns true only for the call that brings the count to exactly 0: with 2 → 1 → 0, the
        // first release returns false and the second runs onLoadCleanup, clears loading and drops
        // the listener.
        openCount--;
        if (openCount == 0) {
            loading = false;
            onLoadCleanup(activity);
            listener = null;
            return true;
        }
        return false;
    }

    public abstract String loadCachedJson(Context context);

    public abstract void saveCache(Activity activity, String adUnitId, String jsonResponse);


    public abstract void onLoadCleanup(Activity activity);

    public void loadWithTimeout(Activity activity, AdCallbacks.AdCallback listenerProxy, long defaultTimeout) {
        // Cancelling first keeps one timeout pending at most, so calling this again restarts the
        // countdown instead of adding a task.
        cancelTimeout();
        timeoutTask = new Runnable() {
            @Override
            public void run() {
                timedOut = true;
                show(activity, listenerProxy);
            }
        };
        // After defaultTimeout milliseconds the task marks timedOut and calls show with
        // listenerProxy, whether or not loading has finished.
        mainHandler.postDelayed(timeoutTask, defaultTimeout);
    }

    public void load(Activity activity, String adUnitId, AdSource adSource) {
        this.adUnitId = adUnitId;
        if (!loading) {
            onLoadCleanup(activity);
            requestAd(activity, adSource);
        }
    }

    public void logEvent(String event, int leadtime, String id, String str) {
        Logger3.log(getTag() + KeyTable.decode("") + event + KeyTable.decode("") + leadtime + KeyTable.decode("") + id + KeyTable.decode("") + str);
    }
    /**
     * 上报事件
     * @param activity 上下文
     * @param positionId 广告位id
     * @param requestId 请求id
     * @param info 业务信息
     */
    public void reportEvent(Activity activity, int positionId, String requestId, String info) {
        // Logs via logEvent (the position id fills its leadtime slot), records the event with both
        // the adType field and getAdType(), then forwards it to AdClubSdk.
        logEvent(KeyTable.decode(""), positionId, requestId, KeyTable.decode("") + info);
        AdEventTracker.getInstance().trackEvent(activity, adType, adUnitId, positionId, getAdType(), requestId, info);
        AdClubSdk.reportEvent(activity, positionId, requestId);
    }

    /**
     * 加载广告
     */
    public void requestAd(Activity activity, AdSource adSource) {
        // Set before any cache or network work so an overlapping load is skipped; each failure
        // path below clears it.
        loading = true;
        putTimestamp(loadKeyPrefix, -1, adUnitId, System.currentTimeMillis());
        String cachedJson = loadCachedJson(activity);
        if (TextUtils.isEmpty(cachedJson)) {
            fetchAd(activity, adSource);
        } else {
            AdConfig2 adConfig = null;
            try {
                adConfig = new Gson().fromJson(cachedJson, AdConfig2.class);
                Logger3.log(getTag() + KeyTable.decode("") + cachedJson);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // A cache that fails to parse leaves adConfig null and falls back to fetchAd; a parsed
            // one is handled at once, then refreshConfig is called on the config loader for this
            // unit.
            if (adConfig != null) {
                AdEventTracker.getInstance().trackCacheUsed(activity, adUnitId);
                handleResponse(activity, adConfig, adSource);
                ConfigLoaderFactory.getInstance().getLoader().refreshConfig(activity, adUnitId);
            } else {
                fetchAd(activity, adSource);
            }
        }
    }

    /**
     * The result is used only while the activity is neither finishing nor destroyed; otherwise
     * loading is cleared and the listener gets an error, leaving the cache untouched.
     */
    public final void fetchAd(final Activity activity, final AdSource adSource) {
        AdEventTracker.getInstance().trackRequestStart(activity, adUnitId);
        ConfigLoaderFactory.getInstance().getLoader().requestConfig(activity, adUnitId, new AdDataCallback<AdConfig2>() {
            @Override
            public void onResult(int errorCode, String description, AdConfig2 adConfig) {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    Logger3.log(getTag() + KeyTable.decode("") + errorCode + KeyTable.decode("") + description);
                    AdEventTracker.getInstance().trackResponse(activity, adUnitId, errorCode, description);
                    reportLoadTime(activity, adUnitId);
                    // Success needs errorCode 0 and a non-null config; it is serialized back with
                    // Gson and saved as the new cache before being handled.
                    if (errorCode == 0 && adConfig != null) {
                        String jsonStr = new Gson().toJson(adConfig);
                        saveCache(activity, adUnitId, jsonStr);
                        handleResponse(activity, adConfig, adSource);
                    } else {
                        // On error the last cached config is used; only if that is also missing or
                        // unparsable does the load end with an error built from errorCode and
                        // description.
                        AdConfig2 cachedAdConfig = parseCachedResponse(activity, errorCode, description);
                        if (cachedAdConfig != null) {
                            handleResponse(activity, cachedAdConfig, adSource);
                        } else {
                            loading = false;
                            if (listener != null) {
                                // Integer.MIN_VALUE is the code for every loader-level error this
                                // class reports.
                                listener.onError(Integer.MIN_VALUE, String.format(KeyTable.decode(""), errorCode, description));
                            }
                        }
                    }
                } else {
                    loading = false;
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
                    }
                }
            }
        });
    }

    public void handleResponse(Activity activity, AdConfig2 adConfig, AdSource adSource) {
        // Checks run in order, and a failing one clears loading and reports an error: missing or
        // empty ad list, audit user or oversized screen, status other than 1.
        if (adConfig == null || adConfig.getAdList() == null || adConfig.getAdList().isEmpty()) {
            loading = false;
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
            }
            AdEventTracker.getInstance().trackLoadFailed(activity, adUnitId, KeyTable.decode(""));
            return;
        }
        Logger3.log(getTag() + KeyTable.decode("") + adConfig.getStatus());
        int deviceWidth = AdClubSdk.getDeviceWidth(activity);
        int deviceHeight = AdClubSdk.getDeviceHeight(activity);
        int maxScreenWidth = ServiceLocator.get(activity).getConfig().getMaxScreenWidth();
        int maxScreenHeight = ServiceLocator.get(activity).getConfig().getMaxScreenHeight();
        // A limit of 0 disables that dimension; otherwise a device at or above it is rejected,
        // e.g. max width 1080 rejects a 1080-wide screen but not a 1079-wide one.
        boolean matchesMaxWidth = (maxScreenWidth != 0 && deviceWidth >= maxScreenWidth);
        boolean matchesMaxHeight = (maxScreenHeight != 0 && deviceHeight >= maxScreenHeight);
        if (OpenApi.getInstance().isAuditUser(activity) || matchesMaxWidth || matchesMaxHeight) {
            loading = false;
            AdEventTracker.getInstance().trackLoadFailed(activity, adUnitId, KeyTable.decode(""));
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
            }
            return;
        }
        if (adConfig.getStatus() != 1) {
            loading = false;
            AdEventTracker.getInstance().trackLoadFailed(activity, adUnitId, KeyTable.decode(""));
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
            }
            return;
        }
        // Appends to what adList already holds rather than replacing it.
        adList.addAll(adConfig.getAdList());
        Logger3.log(getTag() + KeyTable.decode("") + adList.size());
        if (adList.isEmpty()) {
            loading = false;
            if (listener != null) {
                AdEventTracker.getInstance().trackLoadFailed(activity, adUnitId, KeyTable.decode(""));
                listener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
            }
            return;
        }
        AdEventTracker.getInstance().trackLoadSuccess(activity, adUnitId);
        adType = 1;
        adSource.setSourceConfig(adConfig.getSourceConfig());
        requestAds(activity, adSource);
    }

    public abstract void requestAds(Activity activity, AdSource adSource);

    /**
     * Returns the cached config parsed with Gson, or null when the cache is empty or the JSON is
     * malformed.
     */
    public AdConfig2 parseCachedResponse(Context context, int errorCode, String description) {
        AdConfig2 adConfig = null;
        String cachedResponse = loadCachedJson(context);
        if (TextUtils.isEmpty(cachedResponse)) {
            return null;
        }
        KeyTable.decode("");
        try {
            adConfig = new Gson().fromJson(cachedResponse, AdConfig2.class);
            Logger3.log(getTag() + KeyTable.decode("") + cachedResponse);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            KeyTable.decode("");
        }
        if (adConfig == null) {
            return null;
        }
        return adConfig;
    }

    public abstract void show(Activity activity, AdCallbacks.AdCallback listener);

    public void cancelTimeout() {
        if (timeoutTask != null) {
            mainHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }
}
