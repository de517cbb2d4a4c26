/*
 * Loads one tier of ad configs at a time and requests every ad in the tier at once. Each result is
 * stored in pendingAds under its position in the config list, and the first ad in list order that
 * loads becomes loadedAd. showLoadedAd walks the results in that order, so a later ad wins only
 * after every earlier one has failed. Once an ad is chosen, adSelected makes every other result be
 * reported and dropped. When a whole tier fails, the proxy callback removes it from adList and
 * requests the next tier; canShow and showAd act on loadedAd, and onLoadCleanup resets the shared
 * state.
 */
package app.ads;

import com.fentalix.inland.sdk.iad.open.AdItemConfig;
import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.anythink.core.api.ATAdInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.google.gson.Gson;

import java.util.List;

/**
 * 级联广告加载器
 */
public class CascadeAdLoader extends BaseAdLoader {
    /**
     * 广告请求时间
     */
    public long lastLoadTime = 0L;
    /**
     * Replaced by the current tier's timeout in loadAds. show compares the time since lastLoadTime
     * against it.
     */
    public long timeoutMillis = 5000L;
    /**
     * Set once an ad is chosen. From then on, late ready callbacks and leftover slots are released
     * instead of used, until onLoadCleanup clears it.
     */
    public boolean adSelected = false;

    //缓存的广告
    public SparseArray<PendingAd> pendingAds = new SparseArray<>();

    /**
     * 已加载成功的广告
     */
    public AdInteractions.SplashShowRequest loadedAd;

    /**
     * Returns source only when it is a FullScreenVideoRequest, otherwise null, which loadAds
     * reports as an error.
     */
    public final FullScreenVideoRequest castToNativeAd(AdSource source) {
        if (source == null || !(source instanceof FullScreenVideoRequest)) {
            return null;
        }
        return (FullScreenVideoRequest) source;
    }

    public final void showLoadedAd(Activity activity, AdCallbacks.AdInteractionListener listener) {
        Logger3.log(getTag() + StringUtil.decode("") + pendingAds.toString());
        for (int i = 0; i < pendingAds.size(); i++) {
            // Results are used strictly in config order, and the walk stops at the first slot that
            // has not answered. E.g. with results for 0 and 2 only, slot 0 is handled, then key 2
            // sits at position 1 and the walk returns.
            if (pendingAds.keyAt(i) != i) {
                return;
            }

            PendingAd pendingAd = pendingAds.valueAt(i);
            AdInteractions.SplashShowRequest request = pendingAd.getRequest();
            // A slot with no request, such as a timeout placeholder, is passed over unless it is
            // the last slot, where the tier's error is reported.
            if (request == null) {
                //请求为空，说明该位置的广告未加载成功
                if (i == requestCount - 1) {
                    cancelTimeout();
                    if (listener != null) {
                        listener.onError(pendingAd.getErrorCode(), pendingAd.getErrorMessage());
                    }
                    return;
                }
                continue;
            }
            int adType = AdTypes.toCode(request.getPlatform());
            // Another ad was already chosen, so this one is reported via reportEvent and left
            // unused.
            if (adSelected) {
                //已选中其他广告，释放当前广告
                reportEvent(activity, adType, request.getAdId(), StringUtil.decode(""));
            } else if (pendingAd.isLoaded()) {
                // Choosing an ad clears pendingAds and zeroes requestCount, which ends the loop on
                // its next check, so at most one ad is chosen per tier.
                adSelected = true;
                pendingAds.clear();
                requestCount = 0;
                loadedAd = request;
                //广告预加载成功
                AdEventTracker.getInstance().trackAdReady(activity, adUnitId, adType, 3, loadedAd.getAdId());
                cancelTimeout();
                if (listener != null) {
                    listener.onReady();
                }
            } else {
                //当前广告加载失败
                //且当前广告是最后一个请求的广告，通知加载广告出错
                if (i == requestCount - 1) {
                    cancelTimeout();
                    if (listener != null) {
                        listener.onError(pendingAd.getErrorCode(), pendingAd.getErrorMessage());
                    }
                }
            }
        }
    }

    public final void loadAds(Activity activity, AdConfigResponse config, AdSource source, AdCallbacks.AdInteractionListener listener) {
        FullScreenVideoRequest nativeRequest = castToNativeAd(source);
        if (nativeRequest == null) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, StringUtil.decode(""));
            }
            return;
        }
        List<AdItemConfig> ads = config.getAds();
        // The timeout comes from this tier's config and is set before any request starts.
        timeoutMillis = config.getTimeoutMs();
        //---------------------请求广告  start-----------------------
        if (ads != null && !ads.isEmpty()) {
            // lastLoadTime and requestCount are set before any request goes out, because each
            // callback re-runs show, which reads them.
            lastLoadTime = System.currentTimeMillis();
            // requestCount counts every entry, including null or unparsable ones that are skipped
            // below. Their slots stay empty until the timeout path in show fills them, so the walk
            // cannot pass them any sooner.
            requestCount = ads.size();
            loadWithTimeout(activity, listener, timeoutMillis);
            List<AdItemConfig> adResponses = ads;

            for (int j = 0; j < adResponses.size(); j++) {
                AdItemConfig ad = adResponses.get(j);
                if (ad == null) {
                    continue;
                }

                String adJson = "";
                AdUnitInfo adItem = null;
                try {
                    // The entry's data is turned into JSON and parsed back as AdUnitData. On
                    // failure the raw JSON is tracked and the entry is skipped.
                    adJson = new Gson().toJson(ad.getData());
                    adItem = new Gson().fromJson(adJson, AdUnitData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    AdEventTracker.getInstance().trackParseError(activity, adUnitId, StringUtil.decode("") + adJson);
                }
                if (adItem == null) {
                    continue;
                }
                adItem.setExtra(ad.getPrice());

                AdInteractions.SplashShowRequest request = AdInteractions.SplashShowRequest.create();
                request.setPlatform(AdTypes.fromCode(adItem.getPlatformCode()));
                request.setAdId(adItem.getAdId());
                request.setExtraData(adItem.getExtraData());
                // The option flag is copied from the source request, and the trackers receive its
                // negation.
                boolean optionEnabled = nativeRequest.isOptionEnabled();
                request.setOptionEnabled(optionEnabled);
                logEvent(StringUtil.decode(""), adItem.getPlatformCode(), adItem.getAdId(), "");
                AdEventTracker.getInstance().trackRequest(activity, this.adType, adUnitId, adItem.getPlatformCode(), 3, adItem.getAdId(), !optionEnabled);

                //将请求结果封装起来，缓存，用于后处理
                PendingAd pending = new PendingAd();
                // pending keeps the request until a callback stores it in pendingAds under index
                // j.
                pending.setRequest(request);
                putTimestamp(StringUtil.decode(""), adItem.getPlatformCode(), request.getAdId(), System.currentTimeMillis());
                //加载广告
                AdClubSdk.load(activity, request, createListener(activity, j, pending, listener));
            }
        } else if (listener != null) {
            // A missing or empty ad list fails at once, without setting a timeout.
            listener.onError(Integer.MIN_VALUE, StringUtil.decode(""));
        }
        //---------------------请求广告  end-----------------------
    }

    @Override
    public void requestAds(Activity activity, AdSource source) {
        // Each tier starts with timedOut false and no stored results. The head of adList is the
        // current tier, so adList must not be empty.
        timedOut = false;
        pendingAds.clear();
        AdConfigResponse config = adList.get(0);
        Logger3.log(StringUtil.decode(""));
        // The proxy callback lets a failed tier fall through to the next one.
        loadAds(activity, config, source, createProxyCallback(activity, source));
    }

    @Override
    public void onLoadCleanup(Activity activity) {
        if (adList != null) {
            adList.clear();
        }

        // An ad that loaded but was never shown is reported before it is dropped.
        if (loadedAd != null) {
            reportEvent(activity, AdTypes.toCode(loadedAd.getPlatform()), loadedAd.getAdId(), StringUtil.decode(""));
            loadedAd = null;
        }
        if (pendingAds != null) {
            pendingAds.clear();
        }
        // adType returns to 1, and the fallback path adds one for each further tier tried.
        adType = 1;
        timedOut = false;
        adSelected = false;
        lastLoadTime = 0L;
        cancelTimeout();
    }

    /**
     * Without a chosen ad this is false; otherwise the SDK decides whether the ad is ready.
     */
    public boolean canShow(Activity activity) {
        if (loadedAd == null) {
            return false;
        }
        return AdClubSdk.isReady(activity, loadedAd);
    }

    /**
     * With no chosen ad, the error goes to the outer callback and false is returned.
     */
    public boolean showAd(Activity activity) {
        if (loadedAd == null) {
            if (getCallback() != null) {
                getCallback().onError(Integer.MIN_VALUE, StringUtil.decode(""));
            }
            return false;
        }
        return AdClubSdk.show(activity, loadedAd);
    }

    public final AdCallbacks.AdInteractionListener getCallback() {
        // Returns null unless the base listener is an AdInteractionListener.
        if (listener == null || !(listener instanceof AdCallbacks.AdInteractionListener)) {
            return null;
        } else {
            return (AdCallbacks.AdInteractionListener) listener;
        }
    }

    @Override
    public void show(Activity activity, AdCallbacks.AdCallback callback) {
        // callback must be an AdInteractionListener or null, or the cast throws.
        AdCallbacks.AdInteractionListener listener = (AdCallbacks.AdInteractionListener) callback;
        // Past the tier's timeout, every slot still missing gets a failed placeholder so the
        // ordered walk can run to the end.
        long loadDiff = System.currentTimeMillis() - lastLoadTime;
        if (loadDiff > timeoutMillis) {
            Logger3.log(getTag() + StringUtil.decode(""));
            for (int i = 0; i < requestCount; i++) {
                // A slot counts as present only when key i sits at position i. Any other slot gets
                // a placeholder with code Integer.MIN_VALUE and no request.
                if (pendingAds.indexOfKey(i) != i) {
                    PendingAd pendingAd = new PendingAd();
                    pendingAd.setLoaded(false);
                    pendingAd.setErrorCode(Integer.MIN_VALUE);
                    pendingAd.setErrorMessage(StringUtil.decode(""));
                    pendingAds.append(i, pendingAd);
                }
            }
            showLoadedAd(activity, listener);
        } else if (pendingAds.size() > 0) {
            // Before the timeout, the walk runs only once slot 0 has answered, since no later slot
            // can be chosen before it.
            if (pendingAds.keyAt(0) != 0) {
                return;
            }
            Logger3.log(getTag() + StringUtil.decode(""));
            showLoadedAd(activity, listener);
        }
    }

    /**
     * The cache is read by adUnitId, while saveCache stores under whatever adId it is given.
     */
    @Override
    public String loadCachedJson(Context context) {
        //加载缓存字符串
        return ServiceLocator.getInstance(context).getStore().getAdCache(adUnitId);
    }

    @Override
    public void saveCache(Activity activity, String adId, String json) {
        ServiceLocator.getInstance(activity).getStore().saveAdCache(adId, json);
    }

    @Override
    public int getAdType() {
        // The same 3 is passed as a literal to every tracker call in this class.
        return 3;
    }

    @Override
    public String getTag() {
        return StringUtil.decode("");
    }

    /**
     * Builds the SDK callback for slot index. The local adType is this request's platform code,
     * while CascadeAdLoader.this.adType is the loader's field sent to the trackers.
     */
    public final AdCallbacks2.SplashCallback createListener(Activity activity, int index, PendingAd cachedAd, AdCallbacks.AdInteractionListener listener) {
        AdInteractions.SplashShowRequest request = cachedAd.getRequest();
        int adType = AdTypes.toCode(request.getPlatform());
        return new AdCallbacks2.SplashCallback() {
            @Override
            public void onAdClicked() {
                logEvent(StringUtil.decode(""), adType, request.getAdId(), "");
                AdEventTracker.getInstance().trackClick(activity, CascadeAdLoader.this.adType, adUnitId, adType, 3, request.getAdId(), request.getExtraInfo());
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            /**
             * 广告展示时调用，在此处做自定义的广告展示时的统计等逻辑
             */
            @Override
            public void onAdShown(GMAdEcpmInfo ecpmInfo, ATAdInfo adInfo) {
                logEvent(StringUtil.decode(""), adType, request.getAdId(), "");
                //上报广告展示统计
                if (ecpmInfo != null) {
                    // Show tracking picks GroMore fields when ecpmInfo is present, TopOn fields
                    // when only adInfo is present, and the plain event otherwise.
                    AdEventTracker.getInstance().trackShowGroMore(activity, CascadeAdLoader.this.adType, adUnitId, adType, 3, request.getAdId(), request.getExtraInfo(), !request.isOptionEnabled(), ecpmInfo.getAdNetworkRitId(), ecpmInfo.getPreEcpm(), ecpmInfo.getRequestId());
                } else if (adInfo != null) {
                    AdEventTracker.getInstance().trackShowTopOn(activity, CascadeAdLoader.this.adType, adUnitId, adType, 3, request.getAdId(), request.getExtraInfo(), !request.isOptionEnabled(), adInfo.getTopOnPlacementId(), String.valueOf(adInfo.getEcpm()), adInfo.getNetworkPlacementId());
                } else {
                    AdEventTracker.getInstance().trackShow(activity, CascadeAdLoader.this.adType, adUnitId, adType, 3, request.getAdId(), request.getExtraInfo(), !request.isOptionEnabled());
                }
                reportCloseTime(activity, adType, request.getAdId(), request.getExtraInfo());
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            /**
             * 广告被关闭时调用
             */
            @Override
            public void onAdDismiss() {
                logEvent(StringUtil.decode(""), adType, request.getAdId(), "");
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }

            /**
             * 广告成功加载后调用，在此处做自定义的广告加载成功时的统计等逻辑
             */
            @Override
            public void onAdReady() {
                //上报广告加载成功统计事件
                logEvent(StringUtil.decode(""), adType, request.getAdId(), "");
                AdEventTracker.getInstance().trackLoaded(activity, CascadeAdLoader.this.adType, adUnitId, adType, 3, request.getAdId(), request.getExtraInfo(), !request.isOptionEnabled());

                // A ready ad that arrives after a choice or after the timeout is reported and
                // discarded rather than stored.
                if (adSelected || timedOut) {
                    reportEvent(activity, adType, request.getAdId(), StringUtil.decode(""));
                    return;
                }
                // The ad is stored as loaded, then show re-runs the ordered walk, which picks it
                // only if every earlier slot has failed.
                cachedAd.setLoaded(true);
                pendingAds.append(index, cachedAd);
                show(activity, listener);
            }

            @Override
            public void onAdSkip() {
                //记录广告跳过事件
                logEvent(StringUtil.decode(""), adType, request.getAdId(), "");
                if (listener != null) {
                    listener.onAdSkip();
                }
            }

            /**
             * 广告加载失败时调用，在此处做自定义的加载失败时的统计等逻辑
             *
             * @param code    错误码
             * @param message 错误信息
             */
            @Override
            public void onError(int code, String message) {
                //上报广告错误统计事件
                logEvent(StringUtil.decode(""), adType, request.getAdId(), StringUtil.decode("") + message);
                AdEventTracker.getInstance().trackError(activity, CascadeAdLoader.this.adType, adUnitId, adType, 3, request.getAdId(), code, message);
                reportExposureTime(activity, adType, request.getAdId());

                // Errors that arrive after a choice or after the timeout are tracked but not
                // stored.
                if (adSelected || timedOut) {
                    return;
                }
                // Storing the failure lets the walk step past this slot.
                cachedAd.setLoaded(false);
                cachedAd.setErrorCode(code);
                cachedAd.setErrorMessage(message);
                pendingAds.append(index, cachedAd);
                show(activity, listener);
            }

            /**
             * 广告加载完成时调用
             */
            @Override
            public void onLoaded() {
                logEvent(StringUtil.decode(""), adType, request.getAdId(), "");
                if (listener != null) {
                    listener.onLoaded();
                }
            }
        };
    }

    /**
     * 真实listener的代理实现
     */
    public final AdCallbacks.AdInteractionListener createProxyCallback(Activity activity, AdSource source) {
        return new AdCallbacks.AdInteractionListener() {
            @Override
            public void onLoaded() {
                if (getCallback() != null) {
                    getCallback().onLoaded();
                }
            }

            @Override
            public void onError(int code, String message) {
                // While more tiers remain, the failed one is removed and the next is requested
                // with a new proxy, and adType counts the step. Only the last tier's error reaches
                // the outer callback.
                if (adList.size() > 1) {
                    adList.remove(0);
                    adType = adType + 1;
                    requestAds(activity, source);
                } else {
                    // loading is cleared only on a final outcome: the last tier's error or a ready
                    // ad.
                    loading = false;
                    if (getCallback() != null) {
                        getCallback().onError(code, message);
                    }
                }
            }

            @Override
            public void onReady() {
                loading = false;
                if (getCallback() != null) {
                    getCallback().onReady();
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
            public void onAdDismiss() {
                if (getCallback() != null) {
                    getCallback().onAdDismiss();
                }
            }

            @Override
            public void onAdSkip() {
                if (getCallback() != null) {
                    getCallback().onAdSkip();
                }
            }
        };
    }

}
