/*
 * Runs a waterfall of ad requests. loadAds sends one load request for every ad item in the front
 * config response. Each request is tagged with its index, and its answer is stored in slots under
 * that index. show and dispatchResults take answers strictly in index order, so a later success
 * waits until every earlier slot has failed. Once the timeout has passed, unanswered slots are
 * filled as failures and the walk goes on. The first success becomes loadedAd and sets loaded. A
 * final error reaches createProxyListener, which drops the front response and tries the next one.
 * onLoadCleanup resets the shared state.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.anythink.core.api.ATAdInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.google.gson.Gson;
import com.fentalix.inland.sdk.iad.open.AdItemConfig;

import java.util.List;

/**
 * A waterfall ad loader that supports multiple ad sources.
 * Loads ads from multiple sources and keeps the first successful one in order.
 * If no ads are available, handles timeout and error cases.
 */
public class WaterfallAdLoader extends BaseAdLoader {


    /**
     * Wall-clock start of the current attempt, which show compares against to detect a timeout. It
     * is zero until loadAds sets it.
     */
    public long lastLoadTime = 0L;
    /**
     * Replaced by each response's getTimeoutMs, so 5000 ms holds only until the first loadAds.
     */
    public long timeoutMillis = 5000L;
    /**
     * Set when a slot wins. After that, other successes are only reported, never used.
     */
    public boolean loaded = false;
    public AdInteractions.LoadedAd loadedAd;

    /**
     * Answers keyed by request index. SparseArray keeps its keys sorted, so keyAt(i) == i holds
     * exactly when indices 0 to i have all answered.
     */
    public SparseArray<AdSlot3> slots = new SparseArray<>();

    @Override
    public int getAdType() {
        // 8 is also the ad-type argument passed to every tracker call in this class.
        return 8;
    }

    @Override
    public String getTag() {
        return KeyTable.decode("");
    }
    @Override
    public String loadCachedJson(Context context) {
        // Reads by adUnitId, while saveCache writes under whatever signature it is given.
        return ServiceLocator.getInstance(context).getFileCache().getString(adUnitId);
    }

    @Override
    public void saveCache(Activity activity, String cacheSignature, String cacheContent) {
        ServiceLocator.getInstance(activity).getFileCache().putString(cacheSignature, cacheContent);
    }

    @Override
    public void requestAds(final Activity activity, final AdSource adSource) {
        // Each attempt clears the timeout flag and earlier answers. The front of adList is the
        // response being tried.
        timedOut = false;
        slots.clear();
        AdConfigResponse adResponse = adList.get(0);
        Logger3.log(KeyTable.decode(""));
        // The proxy listener stands between the per-slot callbacks and the outer listener, so a
        // final error can move on to the next response.
        loadAds(activity, adResponse, adSource, createProxyListener(activity, adSource));
    }

    public final AdCallbacks.AdListener createProxyListener(final Activity mActivity, final AdSource adSource) {
        return new AdCallbacks.AdListener() {

            @Override
            public void onLoaded() {
                // loading is cleared on load and fail, and on an error only when no response is
                // left to retry.
                loading = false;
                if (getListener() != null) {
                    getListener().onLoaded();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                loading = false;
                if (getListener() != null) {
                    getListener().onFail(errorCode, errorMessage);
                }
            }

            @Override
            public void onShow() {
                if (getListener() != null) {
                    getListener().onShow();
                }
            }

            @Override
            public void onClosed() {
                if (getListener() != null) {
                    getListener().onClosed();
                }
            }

            @Override
            public void onVideoComplete() {
                if (getListener() != null) {
                    getListener().onVideoComplete();
                }
            }

            @Override
            public void onRewardVerify(boolean isRewardValid, String rewardMsg) {
                if (getListener() != null) {
                    getListener().onRewardVerify(isRewardValid, rewardMsg);
                }
            }

            @Override
            public void onAdSkip() {
                if (getListener() != null) {
                    getListener().onAdSkip();
                }
            }

            @Override
            public void onClick() {
                if (getListener() != null) {
                    getListener().onClick();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Example: with three responses and adType starting at 1, two errors shift the
                // list twice and raise adType to 3 before the third is tried. Only an error on the
                // last response reaches the outer listener.
                if (adList.size() > 1) {
                    adList.remove(0);
                    adType++;
                    requestAds(mActivity, adSource);
                } else {
                    loading = false;
                    if (getListener() != null) {
                        getListener().onError(errorCode, errorMsg);
                    }
                }
            }
        };
    }

    public final AdCallbacks.AdListener getListener() {
        // Null when no listener is set or when it is some other callback type, so each caller
        // checks before use.
        if (listener != null && listener instanceof AdCallbacks.AdListener) {
            return ((AdCallbacks.AdListener) listener);
        }
        return null;
    }

    public final AdCallbacks2.AdInteractionListener createLoadListener(
            final Activity activity,
            final int slotIndex,
            final AdSlot3 adSlot,
            final AdCallbacks.AdListener adListener
    ) {
        // The ad and its platform id are captured once, so every callback reports against the same
        // item.
        final AdInteractions.LoadedAd ad = adSlot.getAd();
        final int platform = AdTypes.toPlatformId(ad.getPlatform());
        return new AdCallbacks2.AdInteractionListener() {
            @Override
            public void onLoaded() {
                logEvent(KeyTable.decode(""), platform, ad.getCodeId(), "");
                AdEventTracker.getInstance().trackLoaded(activity, adType, adUnitId, platform, 8, ad.getCodeId(), ad.getExtra(), !ad.isFallback());
                reportClickTime(activity, platform, ad.getCodeId(), ad.getExtra());
                // A success counts only before any winner and before the timeout. Otherwise it is
                // just reported.
                if (!loaded && !timedOut) {
                    adSlot.setSuccess(true);
                    slots.append(slotIndex, adSlot);
                    // Each answer runs show again, which moves the in-order walk forward as far as
                    // the answers allow.
                    WaterfallAdLoader.this.show(activity, adListener);
                } else {
                    reportEvent(activity, platform, ad.getCodeId(), KeyTable.decode(""));
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                logEvent(KeyTable.decode(""), platform,
                        ad.getCodeId(), KeyTable.decode("") + errorMessage);
                // onFail skips the slot table and goes straight to the proxy listener.
                if (adListener != null) {
                    adListener.onFail(errorCode, errorMessage);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                logEvent(KeyTable.decode(""), platform,
                        ad.getCodeId(), KeyTable.decode("") + errorMessage);
                AdEventTracker.getInstance().trackError(activity, adType, adUnitId,
                        platform, 8, ad.getCodeId(), errorCode, errorMessage);
                reportExposureTime(activity, platform, ad.getCodeId());

                // An error fills its slot as a failure, so later indices can proceed. After a win
                // or a timeout it is only logged and tracked.
                if (!loaded && !timedOut) {
                    adSlot.setSuccess(false);
                    adSlot.setErrorCode(errorCode);
                    adSlot.setErrorMessage(errorMessage);
                    slots.append(slotIndex, adSlot);
                    WaterfallAdLoader.this.show(activity, adListener);
                }
            }

            @Override
            public void onAdSkip() {
                logEvent(KeyTable.decode(""), platform, ad.getCodeId(), "");
                if (adListener != null) {
                    adListener.onAdSkip();
                }
            }

            @Override
            public void onVideoComplete() {
                logEvent(KeyTable.decode(""), platform, ad.getCodeId(), "");
                if (adListener != null) {
                    adListener.onVideoComplete();
                }
            }

            @Override
            public void onRewardVerify(boolean isRewardValid, String rewardMsg) {
                logEvent(KeyTable.decode(""), platform, ad.getCodeId(), "");
                if (adListener != null) {
                    adListener.onRewardVerify(isRewardValid, rewardMsg);
                }
            }

            @Override
            public void onAdShow(GMAdEcpmInfo gmAdEcpmInfo, ATAdInfo atAdInfo) {
                logEvent(KeyTable.decode(""), platform, ad.getCodeId(), "");
                // Show tracking uses whichever info came with the event: the first kind of eCPM
                // info, else the second, else a plain show event.
                if (gmAdEcpmInfo != null) {
                    AdEventTracker.getInstance()
                            .trackShowGm(activity, adType, adUnitId, platform, 8, ad.getCodeId(),
                                    ad.getExtra(), !ad.isFallback(),
                                    gmAdEcpmInfo.getAdNetworkRitId(), gmAdEcpmInfo.getPreEcpm(),
                                    gmAdEcpmInfo.getRequestId());
                } else if (atAdInfo != null) {
                    AdEventTracker.getInstance()
                            .trackShowTopOn(activity, adType, adUnitId, platform, 8, ad.getCodeId(),
                                    ad.getExtra(), !ad.isFallback(),
                                    atAdInfo.getTopOnPlacementId(), String.valueOf(atAdInfo.getEcpm()),
                                    atAdInfo.getNetworkPlacementId());
                } else {
                    AdEventTracker.getInstance()
                            .trackShow(activity, adType, adUnitId, platform, 8, ad.getCodeId(),
                                    ad.getExtra(), !ad.isFallback());
                }
                WaterfallAdLoader.this.reportCloseTime(activity, platform,
                        ad.getCodeId(), ad.getExtra());
                if (adListener != null) {
                    adListener.onShow();
                }
            }

            @Override
            public void onClick() {
                Logger3.log(KeyTable.decode("") + platform);
                AdEventTracker.getInstance()
                        .trackClick(activity, adType, adUnitId, platform, 8, ad.getCodeId(),
                                ad.getExtra());
                if (adListener != null) {
                    adListener.onClick();
                }
            }

            @Override
            public void onClosed() {
                logEvent(KeyTable.decode(""), platform, ad.getCodeId(), "");
                if (adListener != null) {
                    adListener.onClosed();
                }
            }
        };
    }


    public final void loadAds(final Activity mActivity, AdConfigResponse adReq,
                         final AdSource adSource, final AdCallbacks.AdListener loadListener) {
        // Only a BidAd source can be loaded. Anything else, null included, fails at once with
        // MIN_VALUE.
        final BidAd ad = asBidAd(adSource);
        if (ad == null) {
            if (loadListener != null) {
                loadListener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
            }
            return;
        }
        List<AdItemConfig> adDatas = adReq.getAds();
        // The response's timeout is stored before the empty check, so later timeout checks use it
        // even when nothing is requested.
        this.timeoutMillis = adReq.getTimeoutMs();
        if (adDatas == null || adDatas.isEmpty()) {
            if (loadListener != null) {
                loadListener.onError(Integer.MIN_VALUE,
                        KeyTable.decode(""));
            }
            return;
        }
        lastLoadTime = System.currentTimeMillis();
        // requestCount also counts null items and items that fail to parse. Those indices never
        // get an answer, so only the timeout fills them.
        requestCount = adDatas.size();
        // The timeout is armed before the first request goes out.
        loadWithTimeout(mActivity, loadListener, timeoutMillis);
        for (int i = 0; i < adDatas.size(); i++) {
            AdItemConfig adData = adDatas.get(i);
            if (adData == null) {
                continue;
            }
            AdItem2 adInfo = null;
            String json = "";
            try {
                // The item's data is turned into JSON and read back with Gson as an AdResponse. If
                // that fails, a parse error is tracked and the item is skipped.
                json = new Gson().toJson(adData.getData());
                adInfo = new Gson().fromJson(json, AdResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
                AdEventTracker.getInstance().trackParseError(mActivity, adUnitId,
                        KeyTable.decode("") + json);
            }
            if (adInfo != null) {
                // The item's price is carried along as the ad's extra value.
                adInfo.setExtra(adData.getPrice());
                AdInteractions.LoadedAd loadedAd = AdInteractions.LoadedAd.create();
                loadedAd.setPlatform(AdTypes.toPlatform(adInfo.getPlatform()));
                loadedAd.setSourceType(AdTypes.toSourceType(ad.getSourceType()));
                loadedAd.setSourceId(ad.getSourceId());
                loadedAd.setCodeId(adInfo.getCodeId());
                loadedAd.setParams(adInfo.getParams());
                boolean isFallback = ad.isFallback();
                loadedAd.setFallback(isFallback);
                logEvent(KeyTable.decode(""), adInfo.getPlatform(), adInfo.getCodeId(), "");
                AdEventTracker.getInstance().trackRequest(mActivity, adType, adUnitId,
                        adInfo.getPlatform(), 8, adInfo.getCodeId(), !isFallback);
                AdSlot3 adSlot = new AdSlot3();
                adSlot.setAd(loadedAd);
                putTimestamp(KeyTable.decode(""), adInfo.getPlatform(),
                        loadedAd.getCodeId(), System.currentTimeMillis());
                // Passing index i ties this callback to slot i, which fixes the order in which its
                // answer is considered.
                AdClubSdk.load(mActivity, loadedAd,
                        createLoadListener(mActivity, i, adSlot, loadListener));
            }
        }
    }

    @Override
    public void show(Activity activity, AdCallbacks.AdCallback adCallback) {
        AdCallbacks.AdListener listener = ((AdCallbacks.AdListener) adCallback);
        // Example: with lastLoadTime 1000 and timeoutMillis 5000, a call at 6001 counts as timed
        // out and one at 6000 does not.
        boolean isTimeout = System.currentTimeMillis() - lastLoadTime > timeoutMillis;
        if (isTimeout) {
            Logger3.log(getTag() + KeyTable.decode(""));
            // Fill every slot that has not answered yet with a failure
            for (int i = 0; i < requestCount; i++) {
                // A negative indexOfKey means index i has not answered yet.
                if (slots.indexOfKey(i) < 0) {
                    AdSlot3 adSlot = new AdSlot3();
                    adSlot.setSuccess(false);
                    adSlot.setErrorCode(Integer.MIN_VALUE);
                    adSlot.setErrorMessage(KeyTable.decode(""));
                    slots.append(i, adSlot);
                }
            }
            dispatchResults(activity, listener);
            return;
        }
        // Without an answer for index 0 nothing can be decided, because answers are only taken in
        // order.
        if (slots.size() == 0 || slots.keyAt(0) != 0) {
            return;
        }
        Logger3.log(getTag() + KeyTable.decode(""));
        dispatchResults(activity, listener);
    }

    public final void dispatchResults(Activity activity, AdCallbacks.AdListener listener) {
        Logger3.log(getTag() + KeyTable.decode("") +
                slots.toString());
        for (int i = 0; i < slots.size(); i++) {
            // Stops at the first gap. For example, with keys 0, 1 and 3, slots 0 and 1 are
            // examined and slot 3 waits.
            if (slots.keyAt(i) != i) {
                return;
            }
            AdSlot3 adSlot = slots.valueAt(i);
            AdInteractions.LoadedAd adResult = adSlot.getAd();
            // A slot with no ad is one filled by the timeout. It counts as a failure, and only the
            // last index turns it into an error.
            if (adResult == null) {
                if (i == requestCount - 1) {
                    cancelTimeout();
                    if (listener != null) {
                        listener.onError(adSlot.getErrorCode(), adSlot.getErrorMessage());
                    }
                    return;
                }
                continue;
            }
            int platform = AdTypes.toPlatformId(adResult.getPlatform());
            // If a winner already exists, any remaining successes are only reported.
            if (loaded) {
                reportEvent(activity, platform, adResult.getCodeId(),
                        KeyTable.decode(""));
                continue;
            }
            if (!adSlot.isSuccess()) {
                // For a failed slot, only the last index ends the attempt. Its error goes to the
                // proxy listener, which may retry with the next response.
                if (i == requestCount - 1 && listener != null) {
                    cancelTimeout();
                    listener.onError(adSlot.getErrorCode(), adSlot.getErrorMessage());
                }
                continue;
            }
            // On a win, slots and requestCount are reset, so later calls to show or
            // dispatchResults find nothing to hand out.
            loaded = true;
            slots.clear();
            requestCount = 0;
            loadedAd = adResult;
            AdEventTracker.getInstance().trackSelected(activity, adUnitId, platform, 8, loadedAd.getCodeId());
            cancelTimeout();
            if (listener != null) {
                listener.onLoaded();
            }
            break;
        }
    }


    public boolean isAdReady(Activity activity) {
        // Ready only when a winner exists and the SDK reports it as ready.
        return loadedAd != null && AdClubSdk.isReady(activity, loadedAd);
    }

    public void showAd(Activity activity) {
        // With no winner, the outer listener gets a MIN_VALUE error instead of a show.
        if (loadedAd == null) {
            if (getListener() != null) {
                getListener().onError(Integer.MIN_VALUE, KeyTable.decode(""));
            }
            return;
        }
        AdClubSdk.show(activity, loadedAd);
    }

    public final BidAd asBidAd(AdSource adSource) {
        if (adSource == null || !(adSource instanceof BidAd)) {
            return null;
        }
        return (BidAd) adSource;
    }

    @Override
    public void onLoadCleanup(Activity activity) {
        // Resets everything for the next round. A held winner is reported before it is dropped,
        // and the timeout is cancelled last.
        if (adList != null) {
            adList.clear();
        }
        if (loadedAd != null) {
            reportEvent(activity, AdTypes.toPlatformId(loadedAd.getPlatform()),
                    loadedAd.getCodeId(), KeyTable.decode(""));
            loadedAd = null;
        }
        if (slots != null)
            slots.clear();
        // adType starts again at 1, and each retried response adds one.
        adType = 1;
        timedOut = false;
        loaded = false;
        lastLoadTime = 0L;

        cancelTimeout();
    }
}
