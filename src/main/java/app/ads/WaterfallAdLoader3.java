/*
 * Loads two ads for a two-slot splash from a server-provided waterfall configuration, binds them
 * to two containers and forwards their events to the caller's DoubleSplashCallback. requestAd uses
 * the cached configuration and refreshes it in the background, or fetches it with a cache
 * fallback. requestAds then starts a load for every entry of the first response in adList at once
 * through AdClubSdk. Each per-ad listener stores its outcome in pendingAds under the entry's list
 * position and calls show, which walks results in that order so the earliest successes become
 * primaryAd and secondaryAd. A failed round reaches the forwarding listener, which drops that tier
 * and retries the next one, and onLoadCleanup resets this shared state for the next cycle.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.google.gson.Gson;
import com.fentalix.inland.sdk.iad.open.AdItemConfig;

import java.util.List;

/**
 * Holds one load cycle's state. primaryAd and secondaryAd are the first and second results
 * accepted by showPendingAds, each bound to its container. shownCount counts those acceptances
 * rather than displays and never exceeds 2. pendingAds maps a config entry's list position to its
 * outcome. A lastLoadTime of 0 means no tier has started. The inherited requestCount, timedOut,
 * loading, adList and adType are read and reset here too.
 */
public class WaterfallAdLoader3 extends BaseAdLoader {
    // 主要广告
    public DrawRequest primaryAd;
    // 次要广告
    public DrawRequest secondaryAd;
    // 主广告容器
    public ViewGroup primaryContainer;
    // 次广告容器
    public ViewGroup secondaryContainer;
    // 最后加载时间
    public long lastLoadTime = 0L;
    // 加载超时时间
    public long cacheTimeout = 5000L;
    // 已展示广告数量
    public int shownCount = 0;
    // 广告加载结果列表
    public SparseArray<AdLoadResult> pendingAds = new SparseArray<>();

    /**
     * Matches the 5 passed as the ad type to every AdEventTracker call in this class.
     */
    @Override
    public int getAdType() {
        return 5;
    }

    /**
     * Prefixed to the log lines written by showPendingAds, showLoadedAd, show and requestAd.
     */
    @Override
    public String getTag() {
        return KeyTable.decode("");
    }

    /**
     * Reads through the file cache's getValue under adUnitId, a different accessor from the
     * readConfig used by requestAd.
     */
    @Override
    public String loadCachedJson(Context context) {
        return ServiceLocator.getInstance(context).getFileCache().getValue(adUnitId);
    }

    /**
     * Writes under the caller's key rather than adUnitId, so the caller chooses the cache slot.
     */
    @Override
    public void saveCache(Activity activity, String key, String value) {
        ServiceLocator.getInstance(activity).getFileCache().putValue(key, value);
    }

    // 将广告来源转换为双开屏请求
    public final DoubleSplashRequest asContainerRequest(AdSource source) {
        // Returns null for a null source or any other AdSource type; loadAdsFromResponse reads
        // both containers from the result right away, so it expects a DoubleSplashRequest.
        if (source != null && source instanceof DoubleSplashRequest) {
            return (DoubleSplashRequest) source;
        }
        return null;
    }

    /**
     * Records the unit id and refreshes the stored configuration with no source; no ad load starts
     * here.
     */
    public void initPlacement(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
        fetchAdConfig(activity, null);
    }

    /**
     * 展示广告
     * @param activity
     * @param callbacks
     */
    public final void showPendingAds(Activity activity, AdCallbacks.DoubleSplashCallback callbacks) {
        Logger3.log(getTag() + KeyTable.decode("") + pendingAds.toString());
        // 遍历广告加载结果，展示广告
        for (int i = 0; i < pendingAds.size(); i++) {
            // Only the unbroken run of keys 0, 1, 2 and so on is processed. With requestCount 3
            // and keys {0,2}, position 1 holds key 2, so the walk stops and slot 2 waits until
            // slot 1 answers; this makes config order the priority order.
            if (pendingAds.keyAt(i) != i) {
                return;
            }
            // 取出广告加载结果
            AdLoadResult result = pendingAds.valueAt(i);
            // Filler results from show()'s timeout path never get setData, unlike those built in
            // loadAdsFromResponse.
            DrawRequest ad = result.getData();
            // 判断是否展示广告
            if (ad == null) {
                // 没有广告，跳过
                if (i == requestCount - 1) {
                    // A missing ad in the last slot ends the round. Clearing pendingAds and
                    // zeroing requestCount lets the next tier start fresh, and onError on the
                    // forwarding listener drives the tier retry.
                    pendingAds.clear();
                    requestCount = 0;
                    cancelTimeout();
                    if (callbacks != null) {
                        callbacks.onError(result.getErrorCode(), result.getErrorMessage());
                    }
                    return;
                }
            } else {
                // The platform's numeric id feeds both the ready tracker and the report for
                // surplus ads.
                int type = AdTypes.toId(ad.getPlatform());
                // Results arriving after two ads were accepted are reported and not bound to any
                // container.
                if (shownCount >= 2) {
                    // 已展示广告数量达到2，上报错误事件
                    reportEvent(activity, type, ad.getUnitId(),
                            KeyTable.decode(""));
                } else {
                    // 判断是否广告加载成功
                    if (result.isSuccess() && ad != primaryAd) {
                        // 广告加载成功（已作为第一个广告的不再计入）
                        shownCount++;
                        // show() re-walks from slot 0 on every callback, so the ad != primaryAd
                        // check above keeps the first ad from being counted twice. With null
                        // callbacks the count still rises, but no ad is stored or bound.
                        if (callbacks != null) {
                            // Example: slot 0 fails, slot 1 succeeds and slot 2 succeeds, so the
                            // primary comes from slot 1 and the secondary from slot 2.
                            if (shownCount == 1) {
                                primaryAd = ad;
                                ad.setContainer(primaryContainer);
                                AdEventTracker.getInstance().trackAdReady(activity, adUnitId, type, 5,
                                        primaryAd.getUnitId());
                                callbacks.onFirstAdLoaded();
                            } else if (shownCount == 2) {
                                secondaryAd = ad;
                                ad.setContainer(secondaryContainer);
                                AdEventTracker.getInstance().trackAdReady(activity, adUnitId, type, 5,
                                        secondaryAd.getUnitId());
                                // The second acceptance completes the cycle, so results are
                                // cleared and requestCount zeroed, and later walks find an empty
                                // array.
                                cancelTimeout();
                                callbacks.onSecondAdLoaded();
                                pendingAds.clear();
                                requestCount = 0;
                            }
                        }
                    } else {
                        // This branch also catches a re-walked slot that is already primaryAd; if
                        // that is the last slot, the round ends here with onError.
                        if (i == requestCount - 1) {
                            pendingAds.clear();
                            requestCount = 0;
                            cancelTimeout();
                            if (callbacks != null) {
                                callbacks.onError(result.getErrorCode(), result.getErrorMessage());
                            }
                            return;
                        }
                    }
                }
            }
        }

        // Only once every source has answered are fewer than two ads a failure
        if (shownCount < 2 && pendingAds.size() == requestCount) {
            // Example: requestCount 1 and one success gives onFirstAdLoaded, and then, in the same
            // call, shownCount 1 and size 1 == 1 lead here to onError. An empty array with
            // requestCount 0, as after an earlier clear, also matches.
            pendingAds.clear();
            requestCount = 0;
            cancelTimeout();
            if (callbacks != null) {
                callbacks.onError(Integer.MIN_VALUE,
                        KeyTable.decode(""));
            }
        }
    }

    /**
     * 根据广告配置请求广告
     * @param activity
     * @param response
     * @param source
     * @param callbacks
     */
    public final void loadAdsFromResponse(Activity activity, AdConfigResponse response,
                                          AdSource source, AdCallbacks.DoubleSplashCallback callbacks) {
        DoubleSplashRequest request = asContainerRequest(source);
        // Kept on the loader so showPendingAds can bind each accepted ad to its container.
        primaryContainer = request.getFirstContainer();// 主广告容器
        secondaryContainer = request.getSecondContainer();// 次广告容器
        // 广告位列表
        List<AdItemConfig> ads = response.getAds();
        // Replaces the 5000 ms default and is the limit show() compares elapsed time against.
        cacheTimeout = response.getTimeoutMs();// 加载超时时间
        // An empty tier fails at once; through the forwarding listener this moves on to the next
        // tier if one remains.
        if (ads == null || ads.isEmpty()) {
            if (callbacks != null) {
                callbacks.onError(Integer.MIN_VALUE,
                        KeyTable.decode(""));
            }
        } else {
            // Stamped before any load starts, so show() measures elapsed time from the start of
            // this tier.
            lastLoadTime = System.currentTimeMillis();// 最后加载时间
            // Counts every entry, including null or unparsable ones that never start a load; their
            // slots fill only through show()'s timeout path.
            requestCount = ads.size();// 请求广告数量
            // Receives cacheTimeout and the callbacks before the per-entry loads start.
            loadWithTimeout(activity, callbacks, cacheTimeout);
            // The loop index becomes the pendingAds key through createAdListener, so list order is
            // the order in which showPendingAds accepts results.
            for (int i = 0; i < ads.size(); i++) {
                AdItemConfig config = ads.get(i);
                if (config == null) {
                    continue;
                }

                // 创建广告请求
                String json = "";
                DrawAdConfig draw = null;
                try {
                    // Round-tripping the entry's data through Gson converts it to DrawAdConfig. On
                    // failure, json holds whatever was serialized before the exception and is
                    // appended to the parse-error report.
                    json = new Gson().toJson(config.getData());
                    draw = new Gson().fromJson(json, DrawAdConfig.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    AdEventTracker.getInstance().trackParseError(activity, adUnitId,
                            KeyTable.decode("") + json);
                }

                if (draw != null) {
                    // The price is stored as the priority but does not reorder anything here; the
                    // order comes from the list position.
                    draw.setPriority(config.getPrice());
                    DrawRequest request1 = DrawRequest.create();
                    request1.setAppId(draw.getAppId());
                    request1.setPlatform(AdTypes.fromId(draw.getPlatform()));
                    request1.setExtra(draw.getExtra());
                    // Every DrawRequest inherits the container request's primary flag, and the
                    // tracker calls receive its negation.
                    boolean isPrimary = request.isPrimary();
                    request1.setPrimary(isPrimary);
                    request1.setUnitId(draw.getUnitId());

                    logEvent(KeyTable.decode(""),
                            draw.getPlatform(), draw.getUnitId(), "");
                    AdEventTracker.getInstance().trackAdRequest(activity, adType, adUnitId,
                            draw.getPlatform(), 5, draw.getUnitId(), !isPrimary);

                    // This object is shared with the listener, which fills in success or error and
                    // then stores it under index i.
                    AdLoadResult result = new AdLoadResult();
                    result.setData(request1);
                    putTimestamp(KeyTable.decode(""),
                            draw.getPlatform(), request1.getUnitId(), System.currentTimeMillis());
                    // 发起广告请求
                    AdClubSdk.load(activity, request1, createAdListener(activity, i, result, callbacks));
                }
            }
        }
    }

    /**
     * 请求广告配置
     * @param context
     * @param source
     */
    public final void fetchAdConfig(Context context, AdSource source) {
        // A null context ends the call before any tracking or timestamp.
        if (context == null) {
            return;
        }
        Logger3.log(KeyTable.decode(""));
        AdEventTracker.getInstance().trackConfigRequest(context, adUnitId);
        putTimestamp(KeyTable.decode(""),
                -1, adUnitId, System.currentTimeMillis());
        // 请求广告配置
        ConfigLoaderFactory.getInstance().getLoader().loadConfig(context, adUnitId, new AdDataCallback<AdConfig2>() {
            @Override
            public void onResult(int code, String message, AdConfig2 icsData) {
                AdEventTracker.getInstance().trackConfigResponse(context, adUnitId, code, message);
                Logger3.log(KeyTable.decode("") + code
                        + KeyTable.decode("") + message);
                reportLoadTime(context, adUnitId);
                // Only a successful, non-null response is saved. This refresh never calls
                // handleResponse, so it affects only later reads of the cache.
                if (code == 0 && icsData != null) {
                    // 广告配置成功,
                    String json = new Gson().toJson(icsData);
                    ServiceLocator.getInstance(context).getFileCache()
                            .saveConfig(adUnitId, json);
                }
            }
        });
    }

    /**
     * Index 1 checks primaryAd and 2 checks secondaryAd; any other index yields false.
     */
    public boolean hasAdLoaded(int index) {
        if (index == 1) {
            return primaryAd != null;
        } else if (index == 2) {
            return secondaryAd != null;
        }
        return false;
    }

    /**
     * Returns false when that slot holds no ad; otherwise it returns AdClubSdk.show's result, with
     * the same logging for both slots.
     */
    public boolean showLoadedAd(Activity activity, int index) {
        DrawRequest ad = null;
        if (index == 1) {
            ad = primaryAd;
            if (ad == null) {
                Logger3.log(getTag() + KeyTable.decode(""));
                return false;
            }

            boolean have = AdClubSdk.show(activity, ad);
            Logger3.log(getTag() + KeyTable.decode("") + have);
            return have;
        } else if (index == 2) {
            ad = secondaryAd;
            if (ad == null) {
                Logger3.log(getTag() + KeyTable.decode(""));
                return false;
            }

            boolean have = AdClubSdk.show(activity, ad);
            Logger3.log(getTag() + KeyTable.decode("") + have);
            return have;
        }

        return false;
    }

    /**
     * Used when no cached configuration exists, so the configuration that is saved and handled
     * comes from this request or from parseCachedResponse.
     */
    public final void fetchAdConfigWithFallback(Activity hostActivity,
                                                AdSource source) {
        Logger3.log(KeyTable.decode(""));
        AdEventTracker.getInstance().trackConfigRequest(hostActivity, adUnitId);
        putTimestamp(KeyTable.decode(""),
                -1, adUnitId, System.currentTimeMillis());
        ConfigLoaderFactory.getInstance().getLoader().loadConfig(hostActivity, adUnitId, new AdDataCallback<AdConfig2>() {
            @Override
            public void onResult(int code, String message, AdConfig2 icsData) {
                // The host may have closed while the request was in flight; loading is cleared and
                // the outer listener gets an error instead of loads starting on a dead Activity.
                if (hostActivity == null || hostActivity.isFinishing()
                        || hostActivity.isDestroyed()) {
                    loading = false;
                    if (getCallbackListener() != null) {
                        getCallbackListener().onError(Integer.MIN_VALUE,
                                KeyTable.decode(""));
                    }
                    return;
                }

                AdEventTracker.getInstance().trackConfigResponse(hostActivity, adUnitId, code, message);
                Logger3.log(KeyTable.decode("") + code
                        + KeyTable.decode("") + message);
                reportLoadTime(hostActivity, adUnitId);
                if (code == 0 && icsData != null) {
                    // 广告配置成功
                    String json = new Gson().toJson(icsData);
                    ServiceLocator.getInstance(hostActivity).getFileCache()
                            .saveConfig(adUnitId, json);
                    handleResponse(hostActivity, icsData, source);
                } else {
                    // 广告配置失败
                    AdConfig2 fallback = parseCachedResponse(hostActivity, code, message);
                    if (fallback != null) {
                        // 缓存存在
                        String json = new Gson().toJson(fallback);
                        ServiceLocator.getInstance(hostActivity).getFileCache()
                                .saveConfig(adUnitId, json);
                        handleResponse(hostActivity, fallback, source);
                    } else {
                        // 缓存不存在
                        loading = false;
                        // Uses the raw listener rather than getCallbackListener, so an AdCallback
                        // of any type receives the formatted code and message.
                        AdCallbacks.AdCallback callback = listener;
                        if (callback != null) {
                            callback.onError(Integer.MIN_VALUE, String.format(
                                    KeyTable.decode(""),
                                    code, message));
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取原始监听器
     * @return
     */
    public final AdCallbacks.DoubleSplashCallback getCallbackListener() {
        // Returns listener only when it is a DoubleSplashCallback, else null, so forwarded events
        // are dropped for other listener types.
        AdCallbacks.AdCallback callback = listener;
        if (callback != null && callback instanceof AdCallbacks.DoubleSplashCallback) {
            return (AdCallbacks.DoubleSplashCallback) callback;
        }

        return null;
    }

    /**
     * The cast requires callback to be a DoubleSplashCallback or null, since any other type throws
     * ClassCastException. Each per-ad listener calls this right after storing its result.
     */
    @Override
    public void show(Activity activity, AdCallbacks.AdCallback callback) {
        AdCallbacks.DoubleSplashCallback callbacks = (AdCallbacks.DoubleSplashCallback) callback;
        // 检测是否超时
        if (System.currentTimeMillis() - lastLoadTime > cacheTimeout) {
            // Example: lastLoadTime 1000, cacheTimeout 5000 and now 6500 give 5500 > 5000, so
            // missing slots become failures and the walk runs to an outcome. A lastLoadTime of 0
            // lands here too unless cacheTimeout exceeds the current epoch time.
            Logger3.log(getTag() + KeyTable.decode(""));
            // 超时，填充未请求成功的广告
            for (int i = 0; i < requestCount; i++) {
                // indexOfKey returns a position or a negative number. With keys {0,2} and
                // requestCount 3, slots 0 and 2 are skipped and slot 1 is filled, giving keys
                // {0,1,2}.
                if (pendingAds.indexOfKey(i) == i) {
                    continue;
                }

                AdLoadResult result = new AdLoadResult();
                result.setSuccess(false);
                result.setErrorCode(Integer.MIN_VALUE);
                result.setErrorMessage(KeyTable.decode(""));
                pendingAds.append(i, result);
            }
            showPendingAds(activity, callbacks);
        } else {
            // 未超时
            if (pendingAds.size() == 0) {
                // With nothing stored yet there is nothing to walk, and no error is raised before
                // the timeout.
                return;
            }

            // With several sources, a walk waits until at least two results exist.
            if (requestCount > 1 && pendingAds.size() <= 1) {
                return;
            }

            // Example: keys {1,2} fail both checks and wait, while keys {0,2} pass because the
            // first key is 0, and the walk then stops after slot 0.
            int first = pendingAds.keyAt(0);
            if (requestCount > 1) {
                int second = pendingAds.keyAt(1);
                if (first != 0 && second != 1) {
                    return;
                }
            } else {
                if (first != 0) {
                    return;
                }
            }

            Logger3.log(getTag() + KeyTable.decode(""));
            // 展示广告
            showPendingAds(activity, callbacks);
        }
    }

    @Override
    public void requestAds(Activity activity, AdSource source) {
        timedOut = false;
        // 清除未决请求
        pendingAds.clear();

        // Only the head of adList is loaded; the forwarding listener's onError removes it and
        // calls back here for the next tier.
        AdConfigResponse response = adList.get(0);
        Logger3.log(KeyTable.decode(""));
        loadAdsFromResponse(activity, response, source, createForwardingListener(activity, source));
    }

    /**
     * Reports each ad still held, then resets every per-cycle field. adType returns to 1 because
     * tier retries raise it.
     */
    @Override
    public void onLoadCleanup(Activity activity) {
        // 释放资源
        if (adList != null) {
            adList.clear();
        }
        if (primaryAd != null) {
            reportEvent(activity, AdTypes.toId(primaryAd.getPlatform()),
                    primaryAd.getUnitId(), KeyTable.decode(""));
        }
        if (secondaryAd != null) {
            reportEvent(activity, AdTypes.toId(secondaryAd.getPlatform()),
                    secondaryAd.getUnitId(), KeyTable.decode(""));
        }

        primaryAd = null;
        secondaryAd = null;
        primaryContainer = null;
        secondaryContainer = null;
        pendingAds.clear();
        adType = 1;
        timedOut = false;
        shownCount = 0;
        lastLoadTime = 0L;
        requestCount = 0;
        cancelTimeout();
    }

    @Override
    public void requestAd(Activity activity, AdSource source) {
        // 请求广告配置
        loading = true;
        // A cached configuration is used at once and then refreshed in the background through
        // fetchAdConfig with the application context; without one, the request goes through
        // fetchAdConfigWithFallback.
        String json = ServiceLocator.getInstance(activity).getFileCache().readConfig(adUnitId);
        if (TextUtils.isEmpty(json)) {
            fetchAdConfigWithFallback(activity, source);
        } else {
            Logger3.log(getTag() + KeyTable.decode("") + json);
            AdConfig2 icsData = new Gson().fromJson(json, AdConfig2.class);
            Context context = activity.getApplicationContext();
            // 处理广告配置
            handleResponse(activity, icsData, source);
            // 异步重新请求数据更新缓存
            fetchAdConfig(context, source);
        }
    }

    /**
     * 广告加载监听器
     * @param hostActivity
     * @param index
     * @param result
     * @param callback
     * @return
     */
    public final AdCallbacks2.DrawCallback createAdListener(Activity hostActivity, int index,
                                                            AdLoadResult result, AdCallbacks.DoubleSplashCallback callback) {
        // The local adType is this ad's platform id and shadows the field.
        // WaterfallAdLoader3.this.adType, the tier counter, is what the tracker calls pass as
        // their first type.
        final DrawRequest request = result.getData();
        final int adType = AdTypes.toId(request.getPlatform());
        return new AdCallbacks2.DrawCallback() {
            @Override
            public void onError(int code, String message) {
                // 广告加载失败
                logEvent(KeyTable.decode(""), adType, request.getUnitId(),
                        KeyTable.decode("") + message);
                AdEventTracker.getInstance().trackAdError(hostActivity, WaterfallAdLoader3.this.adType,
                        adUnitId, adType, 5,
                        request.getUnitId(), code, message);
                reportExposureTime(hostActivity, adType, request.getUnitId());
                // Once two ads are accepted or timedOut is set, late failures are only tracked,
                // and show() is not run again.
                if (shownCount < 2 && !timedOut) {
                    result.setSuccess(false);
                    result.setErrorCode(code);
                    result.setErrorMessage(message);
                    pendingAds.append(index, result);

                    show(hostActivity, callback);
                }
            }

            @Override
            public void onAdLoaded(int code, Object obj) {
                // For a closed host no result is stored, so this slot stays empty until show()'s
                // timeout path fills it.
                if (hostActivity == null || hostActivity.isFinishing() ||
                        hostActivity.isDestroyed()) {
                    return;
                }

                // 广告加载成功
                logEvent(KeyTable.decode(""), adType,
                        request.getUnitId(), "");
                AdEventTracker.getInstance().trackAdLoaded(hostActivity, WaterfallAdLoader3.this.adType,
                        adUnitId, adType, 5, request.getUnitId(),
                        request.getLabel(), !request.isPrimary());
                reportClickTime(hostActivity, adType, request.getUnitId(), request.getLabel());
                reportRewardTime(hostActivity, adType, request.getUnitId());

                // Late successes are reported instead of stored. The ad object stays on the
                // request, where showLoadedAd later passes it to AdClubSdk.show.
                if (shownCount < 2 && !timedOut) {
                    result.setSuccess(true);
                    request.setAdObject(obj);
                    pendingAds.append(index, result);

                    show(hostActivity, callback);
                } else {
                    reportEvent(hostActivity, adType, request.getUnitId(), KeyTable.decode(""));
                }
            }

            @Override
            public void onAdShow(GMAdEcpmInfo gmAdEcpmInfo, ATAdInfo atAdInfo) {
                // 广告展示
                logEvent(KeyTable.decode(""), adType,
                        request.getUnitId(), "");
                // The tracker variant depends on which info object the SDK supplied, and the plain
                // call is used only when both are null.
                if (gmAdEcpmInfo != null) {
                    AdEventTracker.getInstance().trackAdShowGroMore(hostActivity, WaterfallAdLoader3.this.adType,
                            adUnitId, adType, 5, request.getUnitId(),
                            request.getLabel(), !request.isPrimary(), gmAdEcpmInfo.getAdNetworkRitId(),
                            gmAdEcpmInfo.getPreEcpm(), gmAdEcpmInfo.getRequestId());
                } else if (atAdInfo != null) {
                    AdEventTracker.getInstance().trackAdShowTopOn(hostActivity, WaterfallAdLoader3.this.adType,
                            adUnitId, adType, 5, request.getUnitId(),
                            request.getLabel(), !request.isPrimary(), atAdInfo.getTopOnPlacementId(),
                            String.valueOf(atAdInfo.getEcpm()), atAdInfo.getNetworkPlacementId());
                } else {
                    AdEventTracker.getInstance().trackAdShow(hostActivity, WaterfallAdLoader3.this.adType,
                            adUnitId, adType, 5, request.getUnitId(),
                            request.getLabel(), !request.isPrimary());
                }
                reportCloseTime(hostActivity, adType, request.getUnitId(), request.getLabel());
                if (callback == null) {
                    return;
                }

                // Events are routed by unit id, so if both ads share one unit id, the first-ad
                // callback wins; the click, skip and time-over handlers below route the same way.
                if (primaryAd != null && primaryAd.getUnitId().equals(request.getUnitId())) {
                    callback.onFirstAdShow();
                } else if (secondaryAd != null && secondaryAd.getUnitId().equals(request.getUnitId())) {
                    callback.onSecondAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                // 点击广告
                logEvent(KeyTable.decode(""),
                        adType, request.getUnitId(), "");
                AdEventTracker.getInstance().trackAdClick(hostActivity, WaterfallAdLoader3.this.adType,
                        adUnitId, adType, 5, request.getUnitId(),
                        request.getLabel());

                if (callback == null) {
                    return;
                }

                if (primaryAd != null && primaryAd.getUnitId().equals(request.getUnitId())) {
                    callback.onFirstAdClicked();
                } else if (secondaryAd != null && secondaryAd.getUnitId().equals(request.getUnitId())) {
                    callback.onSecondAdClicked();
                }
            }

            @Override
            public void onAdSkip() {
                // 广告跳过
                logEvent(KeyTable.decode(""), adType,
                        request.getUnitId(), "");

                if (callback == null) {
                    return;
                }

                if (primaryAd != null && primaryAd.getUnitId().equals(request.getUnitId())) {
                    callback.onFirstAdSkip();
                } else if (secondaryAd != null && secondaryAd.getUnitId().equals(request.getUnitId())) {
                    callback.onSecondAdSkip();
                }
            }

            @Override
            public void onAdTimeOver() {
                // 广告完成
                logEvent(KeyTable.decode(""),
                        adType, request.getUnitId(), "");

                if (callback == null) {
                    return;
                }

                if (primaryAd !=null && primaryAd.getUnitId().equals(request.getUnitId())) {
                    callback.onFirstAdTimeOver();
                } else if (secondaryAd != null && secondaryAd.getUnitId().equals(request.getUnitId())) {
                    callback.onSecondAdTimeOver();
                }
            }

            @Override
            public void onTimeout() {
                // 广告超时
                logEvent(KeyTable.decode(""), adType,
                        request.getUnitId(), "");
                String message = KeyTable.decode("");
                AdEventTracker.getInstance().trackAdError(hostActivity, WaterfallAdLoader3.this.adType,
                        adUnitId, adType, 5, request.getUnitId(),
                        Integer.MIN_VALUE, message);
                reportExposureTime(hostActivity, adType, request.getUnitId());
                // Handled like onError, with Integer.MIN_VALUE as the code and this listener's own
                // message.
                if (shownCount < 2 && !timedOut) {
                    result.setSuccess(false);
                    result.setErrorCode(Integer.MIN_VALUE);
                    result.setErrorMessage(message);
                    pendingAds.append(index, result);

                    show(hostActivity, callback);
                }
            }
        };
    }

    /**
     * 创建转发监听器
     * @param activity
     * @param source
     * @return
     */
    public final AdCallbacks.DoubleSplashCallback createForwardingListener(Activity activity,
                                                                          AdSource source) {
        // Sits between the per-ad listeners and the caller. Each event goes to
        // getCallbackListener() when one exists, and loading is cleared on load complete, load
        // stopped, second ad loaded and a final error.
        return new AdCallbacks.DoubleSplashCallback() {
            @Override
            public void onFirstAdTimeOver() {
                if (getCallbackListener() != null) {
                    getCallbackListener().onFirstAdTimeOver();
                }
            }

            @Override
            public void onSecondAdTimeOver() {
                if (getCallbackListener() != null) {
                    getCallbackListener().onSecondAdTimeOver();
                }
            }

            @Override
            public void onFirstAdShow() {
                if (getCallbackListener() != null) {
                    getCallbackListener().onFirstAdShow();
                }
            }

            @Override
            public void onSecondAdShow() {
                if (getCallbackListener() != null) {
                    getCallbackListener().onSecondAdShow();
                }
            }

            @Override
            public void onLoadComplete() {
                loading = false;
                if (getCallbackListener() != null) {
                    getCallbackListener().onLoadComplete();
                }
            }

            @Override
            public void onSecondAdSkip() {
                if (getCallbackListener() != null) {
                    getCallbackListener().onSecondAdSkip();
                }
            }

            @Override
            public void onFirstAdLoaded() {
                if (getCallbackListener() != null) {
                    getCallbackListener().onFirstAdLoaded();
                }
            }

            @Override
            public void onLoadStopped() {
                loading = false;
                if (getCallbackListener() != null) {
                    getCallbackListener().onLoadStopped();
                }
            }

            @Override
            public void onError(int code, String message) {
                // 加载失败，还有下一层配置时切换重试
                if (adList.size() > 1 && shownCount < 2) {
                    // Example: with three tiers and shownCount 0, the first failure removes tier
                    // one and sets adType to 2, and the second sets it to 3. The third failure
                    // finds size 1 and reaches the caller. shownCount and primaryAd carry over
                    // between tiers.
                    adList.remove(0);
                    adType++;
                    requestAds(activity, source);
                } else {
                    loading = false;
                    if (getCallbackListener() != null) {
                        getCallbackListener().onError(code, message);
                    }
                }
            }

            @Override
            public void onSecondAdClicked() {
                if (getCallbackListener() != null) {
                    getCallbackListener().onSecondAdClicked();
                }
            }

            @Override
            public void onFirstAdSkip() {
                if (getCallbackListener() != null) {
                    getCallbackListener().onFirstAdSkip();
                }
            }

            @Override
            public void onSecondAdLoaded() {
                loading = false;
                if (getCallbackListener() != null) {
                    getCallbackListener().onSecondAdLoaded();
                }
            }

            @Override
            public void onFirstAdClicked() {
                if (getCallbackListener() != null) {
                    getCallbackListener().onFirstAdClicked();
                }
            }
        };
    }
}
