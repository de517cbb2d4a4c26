/*
 * Loads and shows one splash ad through a waterfall of configured tiers. requestAd gets the tier
 * config from the file cache or from the network and passes it to handleResponse. requestAds loads
 * every slot of the first tier in adList at once via loadAds. Each slot's listener stores its
 * result in adCache under its index and calls show. show walks the cache in index order: it
 * displays the first successful ad once all earlier indexes have answered, or fails the tier when
 * the last index fails. createWaterfallCallback drops a failed tier and tries the next one;
 * onLoadCleanup resets the shared state.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import app.ads.AdCallbacks.AdCallback;
import app.ads.AdCallbacks.SplashCallback;
import app.ads.AdInteractions.DrawRequest;

import com.anythink.core.api.ATAdInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.google.gson.Gson;
import com.fentalix.inland.sdk.iad.open.AdItemConfig;

import java.util.List;

/**
 * 瀑布流广告加载器（开屏广告）
 * 用于开屏广告的瀑布流逻辑，支持从服务器获取广告配置并展示
 */
public class WaterfallAdLoader4 extends BaseAdLoader {

    /**
     * The ad that was displayed; onLoadCleanup reports an event for it before clearing it.
     */
    public DrawRequest selectedAd; // 已展示的广告
    /**
     * Set when loadAds starts a tier; show compares the time elapsed since then with
     * cacheExpireMillis to decide whether the tier has run out of time.
     */
    public long lastLoadTime = 0; // 最后一次加载时间戳
    /**
     * Overwritten by each tier's getTimeoutMs in loadAds. For example, with lastLoadTime 1000 and
     * a 5000 ms timeout, a show call at 6001 treats every slot that has not answered yet as
     * failed.
     */
    public long cacheExpireMillis = 5 * 1000L; // 等待加载结果的超时时间
    /**
     * Once true, later results are only reported and never displayed, until onLoadCleanup clears
     * it.
     */
    public boolean adShown = false; // 是否已展示广告
    /**
     * Results keyed by slot index. SparseArray keeps its keys sorted, and showCachedAds relies on
     * keys 0, 1, 2 and so on having no gaps.
     */
    public SparseArray<DrawSlotResult> adCache = new SparseArray<>(); // 广告缓存

    /**
     * 转换广告为SplashAd
     */
    public final SplashRequest asSplashAd(AdSource adSource) {
        // instanceof already rejects null; any other source type yields null, which makes loadAds
        // fail.
        if (adSource != null && adSource instanceof SplashRequest) {
            return (SplashRequest) adSource;
        }
        return null;
    }

    /**
     * 展示缓存的广告
     */
    public final void showCachedAds(Activity context, SplashCallback callback) {
        Logger3.log(getTag() + StringUtil.decode("") + adCache.toString());
        // Walks the slots in index order. With keys 0 and 2 but no 1, keyAt(1) is 2, so the walk
        // stops and waits for slot 1 instead of showing a lower-priority ad ahead of it.
        for (int index = 0; index < adCache.size(); index++) {
            if (adCache.keyAt(index) != index) {
                return;
            }
            SlotResult slot = adCache.valueAt(index);
            DrawRequest splashAd = (DrawRequest) slot.getAd();
            // A slot without an ad, such as one filled in by show's deadline, ends the walk only
            // when it is the last expected index; otherwise the loop moves on.
            if (splashAd == null) {
                if (index == requestCount - 1) {
                    cancelTimeout();
                    if (callback != null) {
                        callback.onError(slot.getErrorCode(), slot.getErrorMessage());
                    }
                    return;
                }
            } else {
                int thirdAdType = AdTypes.toThirdType(splashAd.getType());
                // After an ad has been shown, any remaining successful slots are only reported.
                if (adShown) {
                    reportEvent(context, thirdAdType, splashAd.getId(), StringUtil.decode(""));
                    continue;
                } else if (!slot.isSuccess()) {
                    if (index == requestCount - 1 && callback != null) {
                        cancelTimeout();
                        callback.onError(slot.getErrorCode(), slot.getErrorMessage());
                    }
                } else {
                    // When showAd returns false, the next index is tried; at the last index the
                    // callback gets onError with Integer.MIN_VALUE.
                    boolean shown = AdClubSdk.showAd(context, splashAd);
                    if (shown) {
                        reportRewardTime(context, thirdAdType, splashAd.getId());
                        AdEventTracker.getInstance().reportExposure(context, adUnitId, thirdAdType, 5, splashAd.getId());
                        cancelTimeout();
                        if (callback != null) {
                            callback.onLoaded(); // 展示成功
                        }
                    } else {
                        reportEvent(context, thirdAdType, splashAd.getId(), StringUtil.decode(""));
                        if (index != requestCount - 1) {
                            continue;
                        }
                        cancelTimeout();
                        if (callback != null) {
                            callback.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                        }
                        return;
                    }
                    // After a successful display, the cleared cache and zero requestCount leave
                    // nothing for later show calls to walk.
                    adShown = true;
                    adCache.clear();
                    requestCount = 0;
                    this.selectedAd = splashAd;
                    return;
                }
            }
        }
    }

    /**
     * 加载广告
     */
    public final void loadAds(Activity act, AdConfigResponse config, AdSource adSource, SplashCallback callback) {
        // A source that is not a SplashRequest fails at once with Integer.MIN_VALUE.
        SplashRequest splashAd = asSplashAd(adSource);
        if (splashAd == null) {
            if (callback != null) {
                callback.onError(Integer.MIN_VALUE, StringUtil.decode(""));
            }
            return;
        }
        List<AdItemConfig> ads = config.getAds();
        // The timeout is taken from this tier before the empty check, so even an empty tier
        // changes cacheExpireMillis.
        cacheExpireMillis = config.getTimeoutMs();
        if (ads == null || ads.isEmpty()) {
            if (callback != null) {
                callback.onError(Integer.MIN_VALUE, StringUtil.decode(""));
            }
            return;
        }
        lastLoadTime = System.currentTimeMillis();
        // requestCount counts every config entry, including null or unparsable ones. Those entries
        // never get a listener, so their index stays empty until show's deadline marks it as
        // failed.
        requestCount = ads.size();
        // The tier timer starts before any slot request is sent.
        loadWithTimeout(act, callback, cacheExpireMillis);
        for (int i = 0; i < ads.size(); i++) {
            AdItemConfig adData = ads.get(i);
            if (adData != null) {
                AdSlotConfig response = null;
                String adSlot = "";
                try {
                    // The entry data is turned into JSON and parsed back as AdSlotConfig to get a
                    // typed slot. If that fails, the JSON is reported as a parse error and the
                    // slot is skipped.
                    adSlot = new Gson().toJson(adData.getData());
                    response = new Gson().fromJson(adSlot, AdSlotConfig.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    AdEventTracker.getInstance().reportParseError(act, adUnitId, StringUtil.decode("") + adSlot);
                }
                if (response != null) {
                    response.setSource(adData.getPrice());
                    // The request copies type, price, id and name from the slot config, and
                    // timeout, container and the direct flag from the splash source.
                    DrawRequest drawRequest = DrawRequest.create();
                    drawRequest.setType(AdTypes.toRequestType(response.getType()));
                    drawRequest.setPrice(response.getPrice());
                    drawRequest.setTimeout(splashAd.getTimeout());
                    drawRequest.setContainer(splashAd.getContainer());
                    boolean isDirect = splashAd.isDirect();
                    drawRequest.setDirect(isDirect);
                    drawRequest.setId(response.getId());
                    drawRequest.setName(response.getName());
                    logEvent(StringUtil.decode(""), response.getType(), response.getId(), "");
                    AdEventTracker.getInstance().reportRequest(act, adType, adUnitId, response.getType(), 5, response.getId(), !isDirect);
                    DrawSlotResult cachedSlot = new DrawSlotResult();
                    cachedSlot.setAd(drawRequest);
                    putTimestamp(StringUtil.decode(""), response.getType(), drawRequest.getId(), System.currentTimeMillis());
                    // Index i ties this listener's result to its cache key, so display order
                    // follows config order, not the order in which responses arrive.
                    AdCallbacks2.DrawCallback listener = createAdListener(act, i, cachedSlot, callback);
                    AdClubSdk.loadAd(act, drawRequest, listener);
                }
            }
        }
    }

    /**
     * 预加载广告
     */
    public final void prefetchAds(Context context, AdSource adSource) {
        // Refreshes the cached config for the placement without showing anything. The result is
        // written to the file cache only when resultCode is 0 and config is non-null.
        if (context == null) {
            return;
        }
        Logger3.log(StringUtil.decode(""));
        AdEventTracker.getInstance().reportStart(context, adUnitId);
        putTimestamp(StringUtil.decode(""), -1, adUnitId, System.currentTimeMillis());
        ConfigLoaderFactory.getInstance().getLoader().requestConfig(context, adUnitId, new AdDataCallback<AdConfig2>() {
            @Override
            public void onResult(int resultCode, String errorMessage, AdConfig2 config) {
                AdEventTracker.getInstance().reportLoadResult(context, adUnitId, resultCode, errorMessage);
                Logger3.log(StringUtil.decode("") + resultCode + StringUtil.decode("") + errorMessage);
                reportLoadTime(context, adUnitId);
                if (resultCode == 0 && config != null) {
                    String configJson = new Gson().toJson(config);
                    ServiceLocator.getInstance(context).getFileCache().putConfig(adUnitId, configJson);
                }
            }
        });
    }

    /**
     * 初始化广告位
     */
    public void initPlacement(Context context, String adUnitId2) {
        // Fetches a config only when none is cached; requestAd then reads whichever config is
        // stored.
        this.adUnitId = adUnitId2;
        String cached = ServiceLocator.getInstance(context).getFileCache().getConfig(adUnitId2);
        if (TextUtils.isEmpty(cached)) {
            prefetchAds(context, null);
        }
    }

    /**
     * 从网络加载广告配置
     */
    public final void loadAdFromNetwork(Activity activity, AdSource adSource) {
        Logger3.log(StringUtil.decode(""));
        AdEventTracker.getInstance().reportStart(activity, adUnitId);
        putTimestamp(StringUtil.decode(""), -1, adUnitId, System.currentTimeMillis());
        ConfigLoaderFactory.getInstance().getLoader().requestConfig(activity, adUnitId, new AdDataCallback<AdConfig2>() {
            @Override
            public void onResult(int resultCode, String errorMessage, AdConfig2 config) {
                // If the activity is gone or finishing, loading ends with an error instead of
                // showing on it.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    loading = false;
                    if (getCallback() != null) {
                        getCallback().onError(Integer.MIN_VALUE, StringUtil.decode(""));
                    }
                    return;
                }
                AdEventTracker.getInstance().reportLoadResult(activity, adUnitId, resultCode, errorMessage);
                Logger3.log(StringUtil.decode("") + resultCode + StringUtil.decode("") + errorMessage);
                reportLoadTime(activity, adUnitId);
                if (resultCode == 0 && config != null) {
                    String configJson = new Gson().toJson(config);
                    ServiceLocator.getInstance(activity).getFileCache().putConfig(adUnitId, configJson);
                    handleResponse(activity, config, adSource);
                } else {
                    // On network failure, a config from parseCachedResponse is stored and used
                    // instead. If there is none, the listener gets an error built from resultCode
                    // and errorMessage.
                    AdConfig2 parsedResponse = parseCachedResponse(activity, resultCode, errorMessage);
                    if (parsedResponse != null) {
                        String configJson = new Gson().toJson(parsedResponse);
                        ServiceLocator.getInstance(activity).getFileCache().putConfig(adUnitId, configJson);
                        handleResponse(activity, parsedResponse, adSource);
                    } else {
                        loading = false;
                        if (listener != null) {
                            listener.onError(Integer.MIN_VALUE, String.format(StringUtil.decode(""), resultCode, errorMessage));
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取回调接口
     */
    public final SplashCallback getCallback() {
        // A listener of any other type yields null, and callers then skip the callback.
        if (listener != null && listener instanceof SplashCallback) {
            return ((SplashCallback) listener);
        }
        return null;
    }

    /**
     * 展示广告
     */
    @Override
    public void show(Activity activity, AdCallback listener) {
        // The cast requires the caller to pass a SplashCallback; any other AdCallback throws
        // ClassCastException.
        SplashCallback cb = (SplashCallback) listener;
        // Past the deadline, each index below requestCount that has no result gets a failure, so
        // the walk can reach the last index and settle the tier. For example, with requestCount 3
        // and only slot 0 answered, failures are added at 1 and 2.
        if (System.currentTimeMillis() - lastLoadTime > cacheExpireMillis) {
            Logger3.log(getTag() + StringUtil.decode(""));
            for (int i = 0; i < requestCount; i++) {
                // 超时后把尚未返回结果的广告位记为失败
                if (adCache.indexOfKey(i) < 0) {
                    DrawSlotResult failedSlot = new DrawSlotResult();
                    failedSlot.setSuccess(false);
                    failedSlot.setErrorCode(Integer.MIN_VALUE);
                    failedSlot.setErrorMessage(StringUtil.decode(""));
                    adCache.append(i, failedSlot);
                }
            }
            showCachedAds(activity, cb);
        } else if (adCache.size() > 0) {
            if (adCache.keyAt(0) != 0) {
                return;
            }
            Logger3.log(getTag() + StringUtil.decode(""));
            showCachedAds(activity, cb);
        }
    }

    /**
     * 请求广告（瀑布流）
     */
    @Override
    public void requestAds(Activity activity, AdSource adSource) {
        // Starts a fresh tier: clears the timed-out flag and old results, then loads the first
        // entry of adList. The waterfall callback moves on to the next tier on failure.
        timedOut = false;
        adCache.clear();
        // adList must hold at least one tier here; an empty list throws.
        AdConfigResponse response = adList.get(0);
        Logger3.log(StringUtil.decode(""));
        loadAds(activity, response, adSource, createWaterfallCallback(activity, adSource));
    }

    /**
     * 重置状态
     */
    @Override
    public void onLoadCleanup(Activity activity) {
        // Clears the tiers and returns all per-load state to its starting values, with adType back
        // to 1, so the next requestAd starts from scratch. The shown ad gets one last event report
        // first.
        if (adList != null) {
            adList.clear();
        }
        if (selectedAd != null) {
            int thirdAdType = AdTypes.toThirdType(selectedAd.getType());
            reportEvent(activity, thirdAdType, selectedAd.getId(), StringUtil.decode(""));
        }
        selectedAd = null;
        adCache.clear();
        adType = 1;
        timedOut = false;
        adShown = false;
        lastLoadTime = 0;
        requestCount = 0;
        cancelTimeout();
    }

    /**
     * 获取广告类型
     */
    @Override
    public int getAdType() {
        // The constant 5 is also the type value that this class passes to every AdEventTracker
        // report.
        return 5;
    }

    @Override
    public void requestAd(Activity activity, AdSource adSource) {
        // loading stays true until a tier loads or the last tier fails with an error.
        loading = true;
        String cachedConfig = ServiceLocator.getInstance(activity).getFileCache().getConfig(adUnitId);
        if (TextUtils.isEmpty(cachedConfig)) {
            loadAdFromNetwork(activity, adSource);
        } else {
            Logger3.log(getTag() + StringUtil.decode("") + cachedConfig);
            // The cached config drives this load, while prefetchAds refreshes the cache, using the
            // application context, for the next load.
            AdConfig2 cachedResponse = new Gson().fromJson(cachedConfig, AdConfig2.class);
            Context appContext = activity.getApplicationContext();
            handleResponse(activity, cachedResponse, adSource);
            prefetchAds(appContext, adSource);
        }
    }

    /**
     * 创建广告监听器
     */
    public final AdCallbacks2.DrawCallback createAdListener(Activity act, int index, DrawSlotResult cached, SplashCallback cb) {
        // Each listener captures its slot index, cache entry and request, so its result lands in
        // the right slot.
        DrawRequest splashAd = (DrawRequest) cached.getAd();
        int thirdAdType = AdTypes.toThirdType(splashAd.getType());
        AdCallbacks2.DrawCallback listener = new AdCallbacks2.DrawCallback() {
            @Override
            public void onSuccess(int resultCode, Object data) {
                // A fill that arrives after the activity is gone is dropped without being stored,
                // so its slot stays empty until show's deadline fills it.
                if (act == null || act.isFinishing() || act.isDestroyed()) {
                    return;
                }
                logEvent(StringUtil.decode(""), thirdAdType, splashAd.getId(), "");
                AdEventTracker.getInstance().reportSuccess(act, adType, adUnitId, thirdAdType, 5, splashAd.getId(), splashAd.getPrice(), !splashAd.isDirect());
                reportClickTime(act, thirdAdType, splashAd.getId(), splashAd.getPrice());
                // Once an ad has been shown or the tier has timed out, a late fill is only
                // reported and its slot is not stored.
                if (adShown || timedOut) {
                    reportEvent(act, thirdAdType, splashAd.getId(), StringUtil.decode(""));
                    return;
                } else {
                    cached.setSuccess(true);
                    cached.getAd().setData(data);
                    // Storing the slot and then calling show lets an earlier index, once it
                    // answers, unlock the display of later ones.
                    adCache.append(index, cached);
                    show(act, cb);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                logEvent(StringUtil.decode(""), thirdAdType, splashAd.getId(), StringUtil.decode("") + errorMsg);
                AdEventTracker.getInstance().reportError(act, adType, adUnitId, thirdAdType, 5, splashAd.getId(), errorCode, errorMsg);
                reportExposureTime(act, thirdAdType, splashAd.getId());
                // Late failures after a display or timeout are not stored, so the walk is not
                // restarted.
                if (adShown || timedOut) {
                    return;
                }
                cached.setSuccess(false);
                cached.setErrorCode(errorCode);
                cached.setErrorMessage(errorMsg);
                adCache.append(index, cached);
                show(act, cb);
            }

            @Override
            public void onTimeout() {
                logEvent(StringUtil.decode(""), thirdAdType, splashAd.getId(), "");
                // A slot timeout is recorded as a failure with Integer.MIN_VALUE, the same way an
                // error is.
                String noFill = StringUtil.decode("");
                AdEventTracker.getInstance().reportError(act, adType, adUnitId, thirdAdType, 5, splashAd.getId(), Integer.MIN_VALUE, noFill);
                reportExposureTime(act, thirdAdType, splashAd.getId());
                if (adShown || timedOut) {
                    return;
                }
                cached.setSuccess(false);
                cached.setErrorCode(Integer.MIN_VALUE);
                cached.setErrorMessage(noFill);
                adCache.append(index, cached);
                show(act, cb);
            }

            @Override
            public void onAdShowInfo(GMAdEcpmInfo gmAdEcpmInfo, ATAdInfo atAdInfo) {
                logEvent(StringUtil.decode(""), thirdAdType, splashAd.getId(), "");
                // eCPM data from either mediation SDK is reported when present, otherwise a plain
                // show event; the splash callback then gets onAdShow.
                if (gmAdEcpmInfo != null) {
                    AdEventTracker.getInstance().reportEcpm(act, adType, adUnitId, thirdAdType, 5, splashAd.getId(), splashAd.getPrice(), !splashAd.isDirect(), gmAdEcpmInfo.getAdNetworkRitId(),
                            gmAdEcpmInfo.getPreEcpm(), gmAdEcpmInfo.getRequestId());
                } else if (atAdInfo != null) {
                    AdEventTracker.getInstance().reportTopOnEcpm(act, adType, adUnitId, thirdAdType, 5, splashAd.getId(), splashAd.getPrice(), !splashAd.isDirect(),
                            atAdInfo.getTopOnPlacementId(), String.valueOf(atAdInfo.getEcpm()), atAdInfo.getNetworkPlacementId());
                } else {
                    AdEventTracker.getInstance().reportShow(act, adType, adUnitId, thirdAdType, 5, splashAd.getId(), splashAd.getPrice(), !splashAd.isDirect());
                }
                reportCloseTime(act, thirdAdType, splashAd.getId(), splashAd.getPrice());
                if (cb != null) {
                    cb.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                logEvent(StringUtil.decode(""), thirdAdType, splashAd.getId(), "");
                AdEventTracker.getInstance().reportClick(act, adType, adUnitId, thirdAdType, 5, splashAd.getId(), splashAd.getPrice());
                if (cb != null) {
                    cb.onAdClicked();
                }
            }

            @Override
            public void onAdSkip() {
                logEvent(StringUtil.decode(""), thirdAdType, splashAd.getId(), "");
                if (cb != null) {
                    cb.onAdSkip();
                }
            }

            @Override
            public void onAdTimeOver() {
                logEvent(StringUtil.decode(""), thirdAdType, splashAd.getId(), "");
                if (cb != null) {
                    cb.onAdTimeOver();
                }
            }
        };
        return listener;
    }

    /**
     * 返回日志标签
     */
    @Override
    public String getTag() {
        return StringUtil.decode("");
    }

    /**
     * 创建瀑布流回调
     */
    public final SplashCallback createWaterfallCallback(final Activity act, final AdSource adSource) {
        // Wraps the outer SplashCallback. Load and display events pass straight through. onTimeout
        // and onError drop the current tier, increment adType and call requestAds again while more
        // than one tier remains.
        SplashCallback callback = new SplashCallback() {
            @Override
            public void onLoaded() {
                loading = false;
                if (getCallback() != null) {
                    getCallback().onLoaded();
                }
            }

            @Override
            public void onTimeout() {
                if (adList.size() > 1) {
                    adList.remove(0);
                    // adType counts the tier being tried, starting from 1 after onLoadCleanup, and
                    // goes into every tracker report.
                    adType++;
                    requestAds(act, adSource);
                } else {
                    if (getCallback() != null) {
                        getCallback().onTimeout();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                if (adList.size() > 1) {
                    adList.remove(0);
                    adType++;
                    requestAds(act, adSource);
                } else {
                    loading = false;
                    if (getCallback() != null) {
                        getCallback().onError(code, message);
                    }
                }
            }

            @Override
            public void onAdShow() {
                if (getCallback() != null) {
                    getCallback().onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (getCallback() != null) {
                    getCallback().onAdClicked();
                }
            }

            @Override
            public void onAdSkip() {
                if (getCallback() != null) {
                    getCallback().onAdSkip();
                }
            }

            @Override
            public void onAdTimeOver() {
                if (getCallback() != null) {
                    getCallback().onAdTimeOver();
                }
            }
        };
        return callback;
    }

    /**
     * 读取缓存
     */
    @Override
    public String loadCachedJson(Context context) {
        // The JSON is stored per adUnitId in the file cache, apart from the config entry that
        // requestAd reads.
        return ServiceLocator.getInstance(context).getFileCache().getCachedJson(adUnitId);
    }

    /**
     * 保存缓存
     */
    @Override
    public void saveCache(Activity activity, String adUnitId2, String json) {
        // The entry is keyed by the id passed in, which need not equal the adUnitId field.
        ServiceLocator.getInstance(activity).getFileCache().putCachedJson(adUnitId2, json);
    }
}
