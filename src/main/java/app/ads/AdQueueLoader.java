/*
 * Loads every ad source in one configuration at once and keeps the highest-priority source that
 * succeeds. loadAds sends one request per configured source, keyed by its list position; each
 * source's callback from createCallback stores a ViewListHolder in adSlots under that key and
 * calls show. show waits until slot 0 has answered or the timeout has passed, then calls
 * dispatchSlots. dispatchSlots walks the slots from index 0, skips failures, and passes the first
 * success to the listener. createListener wraps the outer listener so that a configuration that
 * fails entirely moves on to the next entry of adList through requestAds.
 */
package app.ads;

import com.fentalix.inland.sdk.iad.open.AdItemConfig;
import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.google.gson.Gson;

import java.util.List;

/**
 * 按队列加载广告，并按优先级分发加载结果。
 */
public class AdQueueLoader extends BaseAdLoader {
    public AdInteractions.SplashRequest request; // 当前选中的广告
    public long lastLoadTime = 0; // 上次加载广告的时间戳，用以判断是否超时
    public long timeoutMs = 5000; // 等待广告时的超时时间。
    public boolean isLoading = false; // 是否已选中要显示的广告
    public SparseArray<ViewListHolder> adSlots = new SparseArray<>(); // 加载结果，按优先级顺序存放

    /**
     * 将{@link AdSource}转型为{@link DrawRequest}，失败返回null。
     */
    public final DrawRequest asNativeAd(AdSource adInfo) {
        if (adInfo == null) return null;
        if (adInfo instanceof DrawRequest)
            return (DrawRequest) adInfo;
        return null;
    }

    /**
     * 按优先级分发已加载的广告位。
     */
    public final void dispatchSlots(Activity activity,
                               final AdCallbacks.DrawCallback listener) {
        Logger3.log(getTag() + KeyTable.decode("") + adSlots.toString()); // 打印当前的广告位缓存表，便于调试。

        // Slots are read in key order, and the walk stops at the first position whose key differs
        // from it, so a higher-priority source that has not answered yet holds back lower ones;
        // e.g. with keys 0 and 2 only slot 0 is examined.
        for (int id = 0; id < adSlots.size(); id++) {
            if (adSlots.keyAt(id) != id) {
                break;
            }

            final ViewListHolder slot = adSlots.valueAt(id);
            final AdInteractions.SplashRequest adInfo = slot.getData();
            if (adInfo == null) {
                // Only the last request index, requestCount - 1, turns an empty slot into an error
                // for the listener; an earlier one falls through to the next priority.
                if (id == requestCount - 1) {
                    // 优先级最低的广告位也没有广告，返回加载广告失败状态。
                    cancelTimeout();
                    if (listener != null)
                        listener.onError(slot.getErrorCode(), slot.getErrorMessage());
                    return;
                }
                continue;
            }
            final int type = AdTypes.toPlatformId(adInfo.getPlatform());

            // While isLoading is true a visited slot is only reported, so dispatchSlots never
            // shows a second ad once one is picked.
            if (isLoading) {
                // 已选中广告时，其余广告只上报，不再显示。
                reportEvent(activity, type, adInfo.getPlacementId(), KeyTable.decode(""));
                continue;
            } else if (!slot.isSuccess()) {
                // 该广告位未加载到广告，若是最后一个则返回失败。
                if (id == requestCount - 1) {
                    cancelTimeout();
                    if (listener != null)
                        listener.onError(slot.getErrorCode(), slot.getErrorMessage());
                }
                continue;
            }

            // Marking the pick, clearing adSlots and zeroing requestCount ends this loop, because
            // size() is now 0; later callbacks from slower sources see isLoading and only report.
            isLoading = true;
            adSlots.clear();
            requestCount = 0;

            reportRewardTime(activity, type, adInfo.getPlacementId());

            // 记录选中的广告。
            request = adInfo;

            // 上报选中事件。
            AdEventTracker.getInstance().trackSelected(
                    activity,
                    adUnitId,
                    type,
                    7,
                    request.getPlacementId());

            cancelTimeout();
            if (listener != null)
                listener.onAdLoaded(slot.getViews());
        }
    }

    /**
     * 按配置加载其中的所有广告。
     */
    public final void loadAds(final Activity activity,
                            AdConfigResponse item,
                            AdSource adInfo,
                            final AdCallbacks.DrawCallback listener) {
        // Only a DrawRequest supplies the width, height and count copied into each per-source
        // request below, so any other source type fails at once.
        DrawRequest adRequest = asNativeAd(adInfo);

        if (adRequest == null) {
            if (listener != null)
                listener.onError(0x80000000, KeyTable.decode(""));
            return;
        }

        List<AdItemConfig> dataWrapper = item.getAds();
        timeoutMs = item.getTimeoutMs();

        if (dataWrapper == null || dataWrapper.isEmpty()) {
            if (listener != null)
                listener.onError(0x80000000, KeyTable.decode(""));
            return;
        }

        // lastLoadTime and requestCount must be set before any source is requested, because show
        // measures the timeout from lastLoadTime and dispatchSlots treats index requestCount - 1
        // as the last.
        lastLoadTime = System.currentTimeMillis();
        requestCount = dataWrapper.size();
        loadWithTimeout(activity, listener, timeoutMs);

        for (int i = 0; i < dataWrapper.size(); i++) {
            // The list position becomes the slot key, so priority follows configuration order,
            // lowest index first, whatever order the callbacks arrive in.
            final int index = i;
            AdItemConfig slot = dataWrapper.get(i);

            if (slot == null) continue;

            AdItem2 avo = null;
            String avoJson = "";
            try {
                // The item's data is round-tripped through JSON to map it onto AdResponseItem; if
                // that throws, the failure is tracked and this source is skipped.
                avoJson = new Gson().toJson(slot.getData());
                avo = new Gson().fromJson(avoJson, AdResponseItem.class);
            } catch (Exception e) {
                e.printStackTrace();
                // 转换json为实体类失败，上报事件。
                AdEventTracker.getInstance().trackParseError(activity, adUnitId, KeyTable.decode("") + avoJson);
            }
            if (avo == null) continue;

            avo.setExtra(slot.getPrice());

            final AdInteractions.SplashRequest info = AdInteractions.SplashRequest.create();
            info.setAppId(avo.getAppId());
            info.setPlatform(AdTypes.toPlatform(avo.getPlatformId()));
            info.setPlacementId(avo.getPlacementId());
            info.setWidth(adRequest.getWidth());
            info.setHeight(adRequest.getHeight());
            info.setAdCount(adRequest.getAdCount());
            boolean analytical = adRequest.isAnalytical();
            info.setAnalytical(analytical);

            logEvent(KeyTable.decode(""), avo.getPlatformId(), avo.getPlacementId(), "");

            // 上报此次广告请求事件
            AdEventTracker.getInstance().trackRequest(
                    activity,
                    adType,
                    adUnitId,
                    avo.getPlatformId(),
                    7,
                    avo.getPlacementId(),
                    !analytical);

            // Each source gets its own holder, which its callback fills and adds to adSlots only
            // when a result arrives.
            final ViewListHolder cache = new ViewListHolder();
            cache.setData(info);
            // 记录当前时间戳
            String logId = KeyTable.decode("");
            putTimestamp(logId, avo.getPlatformId(), info.getPlacementId(), System.currentTimeMillis());

            AdClubSdk.loadAd(activity, info, createCallback(activity, index, cache,
                    listener));
        }
    }

    /**
     * 创建广告回调代理。
     */
    public final AdCallbacks2.ShowCallback createCallback(Activity activity, final int index,
                                                    final ViewListHolder cache,
                                                    final AdCallbacks.DrawCallback listener) {
        // The platform id is computed once here and shared by every callback event of this source.
        final AdInteractions.SplashRequest info = cache.getData();
        final int type = AdTypes.toPlatformId(info.getPlatform());
        return new AdCallbacks2.ShowCallback() {
            @Override
            public void onAdLoaded(List<View> views) {
                if (views != null && !views.isEmpty()) {
                    logEvent(KeyTable.decode(""), type, info.getPlacementId(), "");
                    AdEventTracker.getInstance().trackLoad(
                            activity,
                            adType,
                            adUnitId,
                            type,
                            7,
                            info.getPlacementId(),
                            info.getExtra(),
                            !info.isAnalytical());

                    reportClickTime(activity, type, info.getPlacementId(), info.getExtra());

                    // 加载到广告，存入缓存，等待分发。
                    if (!isLoading && !timedOut) {
                        cache.setSuccess(true);
                        cache.setViews(views);
                        // append keeps the keys sorted even when a lower index arrives after a
                        // higher one, which lets show and dispatchSlots read slots in priority
                        // order.
                        adSlots.append(index, cache);
                        show(activity, listener);
                    } else {
                        // 已选中广告或已超时，只上报不显示。
                        reportEvent(activity, type, info.getPlacementId(), KeyTable.decode(""));
                    }
                } else {
                    // A source without views has failed, as one that reports an error.
                    onError(0x80000000, KeyTable.decode(""));
                }
            }

            @Override
            public void onAdShow(View adView) {
                logEvent(KeyTable.decode(""), type, info.getPlacementId(), "");

                AdEventTracker.getInstance().trackShow(
                        activity,
                        adType,
                        adUnitId,
                        type,
                        7,
                        info.getPlacementId(),
                        info.getExtra(),
                        !info.isAnalytical());

                reportCloseTime(activity, type, info.getPlacementId(), info.getExtra());

                if (listener != null)
                    listener.onAdShow(adView);
            }

            @Override
            public void onError(int code, String msg) {
                logEvent(KeyTable.decode(""), type, info.getPlacementId(), KeyTable.decode("") + msg);
                AdEventTracker.getInstance().trackError(
                        activity,
                        adType,
                        adUnitId,
                        type,
                        7,
                        info.getPlacementId(),
                        code,
                        msg);

                reportExposureTime(activity, type, info.getPlacementId());

                // An error that arrives after a pick or after the timeout is still logged and
                // tracked but leaves adSlots unchanged.
                if (!isLoading && !timedOut) {
                    cache.setSuccess(false);
                    cache.setErrorCode(code);
                    cache.setErrorMessage(msg);
                    adSlots.append(index, cache);
                    show(activity, listener);
                }
            }

            @Override
            public void onClick(View adView) {
                logEvent(KeyTable.decode(""), type, info.getPlacementId(), "");

                AdEventTracker.getInstance().trackClick(
                        activity,
                        adType,
                        adUnitId,
                        type,
                        7,
                        info.getPlacementId(),
                        info.getExtra());
                if (listener != null)
                    listener.onClick(adView);
            }
        };
    }

    /**
     * 返回当前监听器，若不是{@link AdCallbacks.DrawCallback}则返回null。
     */
    public final AdCallbacks.DrawCallback getListener() {
        if (listener != null) {
            if (listener instanceof AdCallbacks.DrawCallback)
                return (AdCallbacks.DrawCallback) listener;
        }
        return null;
    }

    /**
     * 创建广告回调的代理，失败时切换到下一个配置重新请求。
     */
    public final AdCallbacks.DrawCallback createListener(final Activity activity,
                                                    final AdSource adInfo) {
        return new AdCallbacks.DrawCallback() {
            @Override
            public void onAdLoaded(List<View> views) {
                // loading is cleared only on a final success or a final error, not when a fallback
                // retry starts.
                loading = false;
                if (getListener() != null)
                    getListener().onAdLoaded(views);
            }

            @Override
            public void onAdShow(View adView) {
                if (getListener() != null)
                    getListener().onAdShow(adView);
            }

            @Override
            public void onClick(View adView) {
                if (getListener() != null)
                    getListener().onClick(adView);
            }

            @Override
            public void onError(int code, String msg) {
                // While more than one configuration remains, the failed one is removed from the
                // head of adList, adType goes up by one, and the next configuration is requested;
                // only the error of the last configuration reaches the outer listener.
                if (adList.size() > 1) {
                    adList.remove(0);
                    adType++;
                    requestAds(activity, adInfo);
                    return;
                }

                loading = false;
                if (getListener() != null)
                    getListener().onError(code, msg);
            }
        };
    }

    @Override
    public int getAdType() {
        return 7;
    }

    @Override
    public String loadCachedJson(Context context) {
        // Configuration JSON lives in the shared config store; it is read back under adUnitId,
        // while saveCache writes under the key it is given.
        return ServiceLocator.get(context).getConfigStore().getConfigJson(adUnitId);
    }

    @Override
    public void saveCache(Activity activity,
                          String key,
                          String value) {
        ServiceLocator.get(activity).getConfigStore().putConfigJson(key, value);
    }

    @Override
    public String getTag() {
        return KeyTable.decode("");
    }

    @Override
    public void show(Activity activity,
                     AdCallbacks.AdCallback listener) {
        // The cast requires a DrawCallback; any other AdCallback type throws ClassCastException
        // here.
        final AdCallbacks.DrawCallback listener2 = (AdCallbacks.DrawCallback) listener;

        // Once more than timeoutMs has passed since lastLoadTime, each request index i for which
        // indexOfKey(i) is not i, as when key i is missing and the result is negative, gets a
        // failure slot, so the walk in dispatchSlots can reach index requestCount - 1 and end with
        // an error if nothing succeeded.
        if (System.currentTimeMillis() - lastLoadTime > timeoutMs) {
            Logger3.log(getTag() + KeyTable.decode(""));
            for (int i = 0; i < requestCount; i++) {
                if (adSlots.indexOfKey(i) != i) {
                    ViewListHolder slot = new ViewListHolder();
                    slot.setSuccess(false);
                    slot.setErrorCode(0x80000000);
                    slot.setErrorMessage(KeyTable.decode(""));
                    adSlots.append(i, slot);
                }
            }
            dispatchSlots(activity, listener2);
        } else if (adSlots.size() > 0) {
            // Before the timeout, nothing is dispatched until slot 0 is present; e.g. with three
            // sources, if index 1 loads first this returns, and when index 0 later fails,
            // dispatchSlots skips 0 and shows index 1.
            if (adSlots.keyAt(0) != 0) return;
            Logger3.log(getTag() + KeyTable.decode(""));
            dispatchSlots(activity, listener2);
        }
    }

    @Override
    public void requestAds(final Activity activity,
                           final AdSource adInfo) {
        // Each configuration attempt starts without the previous attempt's timeout flag or slots;
        // adList must not be empty, since get(0) throws otherwise.
        timedOut = false;
        adSlots.clear();

        final AdConfigResponse item = adList.get(0);
        Logger3.log(KeyTable.decode(""));
        loadAds(activity, item, adInfo, createListener(activity, adInfo));
    }

    @Override
    public void onLoadCleanup(Activity activity) {
        if (adList != null)
            adList.clear();
        if (request != null) {
            // A selected request that is still held is reported once before it is dropped.
            reportEvent(activity, AdTypes.toPlatformId(request.getPlatform()), request.getPlacementId(), KeyTable.decode(""));
            request = null;
        }
        if (adSlots != null)
            adSlots.clear();

        // adType goes back to 1, undoing the increments made by fallbacks in createListener.
        adType = 1;
        timedOut = false;
        isLoading = false;
        lastLoadTime = 0;

        cancelTimeout();
    }
}
