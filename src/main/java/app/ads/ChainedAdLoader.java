/*
 * Loads one batch of native ads from the first config in adList, starting a request for every
 * item, and hands at most one view to the caller until onLoadCleanup resets the state. Each item's
 * listener stores its outcome in cachedAds under the item's index and then calls show, which lets
 * showCachedAds walk the slots in index order and pick the first ready one; results after that are
 * only reported. Once cacheTimeout milliseconds have passed, show fills the unreported slots with
 * failure placeholders so the walk can finish. If the whole batch fails, the load listener drops
 * the head config and retries with the next one.
 */
package app.ads;

import app.ads.AdCallbacks2.AdLoadListener;
import android.app.Activity;
import app.ads.AdCallbacks2.AdLoadListener;
import android.content.Context;
import app.ads.AdCallbacks2.AdLoadListener;
import android.util.SparseArray;
import app.ads.AdCallbacks2.AdLoadListener;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.google.gson.Gson;
import com.fentalix.inland.sdk.iad.open.AdItemConfig;

import java.util.List;

public class ChainedAdLoader extends BaseAdLoader {

    /**
     * The ad picked by showCachedAds; onLoadCleanup reports it once more and then clears it.
     */
    public AdInteractions.BannerRequest currentAd;
    /**
     * Start of the current batch in epoch milliseconds; cleanup resets it to 0, which makes any
     * later show take the timed-out path.
     */
    public long lastLoadTime = 0L;
    /**
     * Batch time limit in milliseconds, overwritten by each config's timeout in loadAds; show
     * compares the elapsed time against it.
     */
    public long cacheTimeout = 5000;
    /**
     * Set once an ad view is handed out; while it is true, later slot results are only reported,
     * and only onLoadCleanup clears it.
     */
    public boolean adShown = false;
    /**
     * Per-item outcomes keyed by the item's index in the config's ad list; a key is present once
     * that item has reported, or once show has added a placeholder for it after the timeout.
     */
    public SparseArray<AdSlotHolder> cachedAds = new SparseArray<>();

    /**
     * Within the time limit, slots are walked only when slot 0 has reported, because a lower index
     * has priority. Past the limit, every missing index below requestCount first gets a failure
     * placeholder. Example with requestCount 3 and only slot 1 stored: index 0 is absent so a
     * placeholder is added, index 1 sits at position 1 and is kept, and index 2 is absent and gets
     * one, giving slots 0 to 2.
     */
    @Override
    public void show(Activity activity, AdCallbacks.AdCallback adListener) {
        AdCallbacks.NativeCallback listener = (AdCallbacks.NativeCallback) adListener;
        if (System.currentTimeMillis() - lastLoadTime > cacheTimeout) {
            Logger3.log(getTag() + KeyTable.decode("") );
            // Lower keys are filled first, so indexOfKey(i) equals i exactly when key i is already
            // present.
            for (int i = 0; i < requestCount; i++) {
                int index = cachedAds.indexOfKey(i);
                if (index != i) {
                    AdSlotHolder holder = new AdSlotHolder();
                    holder.setLoaded(false);
                    holder.setErrorCode(Integer.MIN_VALUE);
                    holder.setErrorMessage(KeyTable.decode(""));
                    cachedAds.append(i, holder);
                }
            }
            showCachedAds(activity, listener);
        } else {
            if (cachedAds.size() > 0 && cachedAds.keyAt(0) == 0) {
                Logger3.log(getTag() + KeyTable.decode(""));
                showCachedAds(activity, listener);
            }
        }
    }

    /**
     * Starts a fresh batch from the head of adList. The load listener built here retries through
     * this method with the next config on failure, which is why the cache is cleared on every
     * call.
     */
    @Override
    public void requestAds(Activity activity, AdSource adSource) {
        timedOut = false;
        cachedAds.clear();
        AdConfigResponse adConfig = adList.get(0);
        Logger3.log(KeyTable.decode(""));
        loadAds(activity, adConfig, adSource, createLoadListener(activity, adSource));
    }

    /**
     * 展示已经缓存的广告
     */
    public final void showCachedAds(Activity activity, AdCallbacks.NativeCallback adListener) {
        // Walks the slots in index order and stops at the first gap, so a slot is never chosen
        // while a lower-indexed one has not reported. Example with requestCount 2: slot 0 failed
        // and slot 1 ready picks slot 1, while slot 1 stored alone returns at once and waits for
        // slot 0.
        Logger3.log(getTag() + KeyTable.decode("") + cachedAds.toString());
        for (int i = 0; i < cachedAds.size(); i++) {
            int index = cachedAds.keyAt(i);
            if (index != i) {
                return;
            }

            AdSlotHolder slot = cachedAds.valueAt(i);
            AdInteractions.BannerRequest ad = slot.getRequest();
            // Placeholders from show carry no request; only the last slot turns that into an
            // error, and earlier ones let the walk move on.
            if (ad == null) {
                if (i == requestCount - 1) {
                    cancelTimeout();
                    if (adListener != null) {
                        adListener.onError(slot.getErrorCode(), slot.getErrorMessage());
                    }
                    return;
                }
            } else {
                int adType = AdTypes.toSdkType(ad.getAdType());
                // A view was already handed out, so this slot's ad is only reported.
                if (adShown) {
                    reportEvent(activity, adType, ad.getSlotId(), KeyTable.decode(""));
                } else if (!slot.isReady()) {
                    if (i == requestCount - 1 && adListener != null) {
                        cancelTimeout();
                        adListener.onError(slot.getErrorCode(), slot.getErrorMessage());
                    }
                } else {
                    // Clearing the cache drops the size to zero, which also ends this loop.
                    // Setting requestCount to 0 means no index ever matches requestCount - 1, so
                    // later walks never treat a slot as the last one.
                    adShown = true;
                    cachedAds.clear();
                    requestCount = 0;
                    reportRewardTime(activity, adType, ad.getSlotId());
                    currentAd = ad;
                    AdEventTracker.getInstance().reportSelected(activity, adUnitId, adType, 2, currentAd.getSlotId());

                    cancelTimeout();
                    if (adListener != null) {
                        adListener.onAdLoaded(slot.getView());
                    }
                }
            }
        }
    }

    /**
     * Checks the source and config, then starts one request per item, each with its own listener
     * bound to the item's index. Errors here go straight to adListener, which for requestAds is
     * the retry listener.
     */
    public final void loadAds(Activity activity, AdConfigResponse adConfig, AdSource adSource, AdCallbacks.NativeCallback adListener) {
        NativeRequest adConfig1 = castToAdConfig(adSource);
        if (adConfig1 == null) {
            if (adListener != null) {
                adListener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
            }
            return;
        }
        List<AdItemConfig> ads = adConfig.getAds();
        // This is assigned before the empty check, so even a config without items sets the time
        // limit.
        cacheTimeout = adConfig.getTimeoutMs();
        if (ads == null || ads.isEmpty()) {
            if (adListener != null) {
                adListener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
            }
            return;
        }

        lastLoadTime = System.currentTimeMillis();
        // This counts null and unparsable items too; those never report back, so their slots are
        // filled only by show's placeholders after the timeout.
        requestCount = ads.size();
        loadWithTimeout(activity, adListener, cacheTimeout);
        for (int i = 0; i < ads.size(); i++) {
            AdItemConfig info2 = ads.get(i);
            if (info2 != null) {
                String infoJson = "";
                AdInfoImpl info1 = null;
                try {
                    // Round-trips the item's data through JSON with Gson to map it onto
                    // AdInfoImpl; a failure reports the JSON built so far and skips the item.
                    infoJson = new Gson().toJson(info2.getData());
                    info1 = new Gson().fromJson(infoJson, AdInfoImpl.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    AdEventTracker.getInstance().reportException(activity, adUnitId, KeyTable.decode("") + infoJson);
                }

                if (info1 != null) {
                    info1.setExtraInfo(info2.getPrice());

                    AdInteractions.BannerRequest ad = AdInteractions.BannerRequest.create();
                    ad.setAdType(AdTypes.toAdType(info1.getType()));
                    ad.setSlotId(info1.getId());
                    ad.setWidth(adConfig1.getWidth());
                    ad.setHeight(adConfig1.getHeight());
                    ad.setSort(info1.getSort());
                    // The source's cacheable flag is stored on the request and passed to the
                    // tracker negated.
                    boolean neverExpire = adConfig1.isCacheable();
                    ad.setCacheable(neverExpire);

                    logEvent(KeyTable.decode(""), info1.getType(), info1.getId(), "");
                    AdEventTracker.getInstance().reportRequest(activity, adType, adUnitId, info1.getType(), 2, info1.getId(), !neverExpire);

                    AdSlotHolder holder = new AdSlotHolder();
                    holder.setRequest(ad);

                    putTimestamp(KeyTable.decode(""), info1.getType(), ad.getSlotId(), System.currentTimeMillis());
                    // The listener captures index i, so each outcome lands in its own slot
                    // whatever order the results arrive in.
                    AdClubSdk.display(activity, ad, createAdListener(activity, i, holder, adListener));
                }
            }
        }
    }

    /**
     * Returns null for a null source or a source of another type; loadAds turns that into an
     * error.
     */
    public final NativeRequest castToAdConfig(AdSource adSource) {
        if (adSource != null && adSource instanceof NativeRequest) {
            return (NativeRequest) adSource;
        }
        return null;
    }

    /**
     * Builds the per-slot listener. The request and its SDK type are read once here from the
     * holder, so the holder must already carry its request.
     */
    public final AdLoadListener createAdListener(Activity hostActivity, int index, AdSlotHolder holder, AdCallbacks.NativeCallback callback) {

        AdInteractions.BannerRequest ad = holder.getRequest();
        int sdkType = AdTypes.toSdkType(ad.getAdType());
        return new AdLoadListener() {
            @Override
            public void onAdLoaded(View view) {
                if (view == null) {
                    // An ad without a view has failed, as one that reports an error.
                    onError(Integer.MIN_VALUE, KeyTable.decode(""));
                } else {
                    logEvent(KeyTable.decode(""), sdkType, ad.getSlotId(), "");

                    AdEventTracker.getInstance().reportExposure(hostActivity, adType, adUnitId, sdkType, 2, ad.getSlotId(), ad.getPrice(), !ad.isCacheable());
                    reportClickTime(hostActivity, sdkType, ad.getSlotId(), ad.getPrice());

                    // Once a view has been handed out or the batch has timed out, a late result is
                    // only reported and never stored, so it cannot displace the chosen ad.
                    if (isAdShown(ChainedAdLoader.this) || timedOut) {

                        reportEvent(hostActivity, sdkType, ad.getSlotId(), KeyTable.decode(""));
                        return;
                    }
                    holder.setLoaded(true);
                    holder.setView(view);
                    // Storing the holder and calling show lets showCachedAds decide, in index
                    // order, whether this slot wins.
                    getCachedAds(ChainedAdLoader.this).append(index, holder);
                    show(hostActivity, callback);
                }
            }

            @Override
            public void onShow(GMAdEcpmInfo maxBiddingInfo, ATAdInfo adInfo) {
                logEvent(KeyTable.decode(""), sdkType, ad.getSlotId(), "");
                // Exposure is reported with whichever bidding info is present, preferring the
                // first argument, and without info when both are null.
                if (maxBiddingInfo != null) {
                    AdEventTracker.getInstance().reportEcpmExposure(hostActivity, adType, adUnitId, sdkType, 2, ad.getSlotId(), ad.getPrice(), !ad.isCacheable(), maxBiddingInfo.getAdNetworkRitId(), maxBiddingInfo.getPreEcpm(), maxBiddingInfo.getRequestId());
                } else if (adInfo != null) {
                    AdEventTracker.getInstance().reportTopOnExposure(hostActivity, adType, adUnitId, sdkType, 2, ad.getSlotId(), ad.getPrice(), !ad.isCacheable(), adInfo.getTopOnPlacementId(), String.valueOf(adInfo.getEcpm()), adInfo.getNetworkPlacementId());
                } else {
                    AdEventTracker.getInstance().reportExposureNoInfo(hostActivity, adType, adUnitId, sdkType, 2, ad.getSlotId(), ad.getPrice(), !ad.isCacheable());
                }

                reportCloseTime(hostActivity, sdkType, ad.getSlotId(), ad.getPrice());
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onClick() {
                logEvent(KeyTable.decode(""), sdkType, ad.getSlotId(), "");

                AdEventTracker.getInstance().reportClick(hostActivity, adType, adUnitId, sdkType, 2, ad.getSlotId(), ad.getPrice());

                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onClosed() {
                logEvent(KeyTable.decode(""), sdkType, ad.getSlotId(), "");
                if (callback != null) {
                    callback.onClosed();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                logEvent(KeyTable.decode(""), sdkType, ad.getSlotId(), KeyTable.decode("") + errorInfo);

                AdEventTracker.getInstance().reportFailure(hostActivity, adType, adUnitId, sdkType, 2, ad.getSlotId(), errorCode, errorInfo);

                reportExposureTime(hostActivity, sdkType, ad.getSlotId());
                // Same guard as in onAdLoaded: failures that arrive after the outcome is settled
                // are only reported.
                if (isAdShown(ChainedAdLoader.this) || timedOut) {
                    return;
                }
                holder.setLoaded(false);
                holder.setErrorCode(errorCode);
                holder.setErrorMessage(errorInfo);
                getCachedAds(ChainedAdLoader.this).append(index, holder);
                show(hostActivity, callback);
            }
        };
    }

    /**
     * Returns the base listener only when it is a NativeCallback and null otherwise, so callers
     * must null-check it as the load listener does.
     */
    public final AdCallbacks.NativeCallback getAdListener() {
        return (listener instanceof AdCallbacks.NativeCallback) ? (AdCallbacks.NativeCallback) listener : null;
    }

    public static SparseArray getCachedAds(ChainedAdLoader item) {
        return item.cachedAds;
    }

    public static boolean isAdShown(ChainedAdLoader item) {
        return item.adShown;
    }

    @Override
    public int getAdType() {
        return 2;
    }

    public static AdCallbacks.NativeCallback peekAdListener(ChainedAdLoader chainedAdLoader) {
        return chainedAdLoader.getAdListener();
    }

    /**
     * Wraps the caller's listener for one load. Success and interaction events are forwarded,
     * while an error moves on to the next config as long as one remains.
     */
    public final AdCallbacks.NativeCallback createLoadListener(Activity hostActivity, AdSource adSource) {
        return new AdCallbacks.NativeCallback() {

            @Override
            public void onAdLoaded(View view) {
                loading = false;
                if (peekAdListener(ChainedAdLoader.this) != null) {
                    peekAdListener(ChainedAdLoader.this).onAdLoaded(view);
                }
            }

            @Override
            public void onAdShow() {
                if (peekAdListener(ChainedAdLoader.this) != null) {
                    peekAdListener(ChainedAdLoader.this).onAdShow();
                }
            }

            @Override
            public void onClick() {
                if (peekAdListener(ChainedAdLoader.this) != null) {
                    peekAdListener(ChainedAdLoader.this).onClick();
                }
            }

            @Override
            public void onClosed() {
                if (peekAdListener(ChainedAdLoader.this) != null) {
                    peekAdListener(ChainedAdLoader.this).onClosed();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // Example with three configs: a failed first batch is removed, adType rises by one
                // and the request runs again; only after the last config fails does the error
                // reach the caller.
                if (adList.size() > 1) {
                    adList.remove(0);
                    adType += 1;
                    requestAds(hostActivity, adSource);
                } else {
                    loading = false;
                    if (peekAdListener(ChainedAdLoader.this) != null) {
                        peekAdListener(ChainedAdLoader.this).onError(errorCode, errorInfo);
                    }
                }
            }
        };
    }

    @Override
    public String loadCachedJson(Context context) {
        // Reads the cached JSON stored under this loader's unit id, while saveCache writes under
        // whatever id it is given.
        String data = ServiceLocator.getInstance(context).getFileCache().read(adUnitId);
        return data;
    }

    @Override
    public void saveCache(Activity activity, String adUnitId, String result) {
        ServiceLocator.getInstance(activity).getFileCache().write(adUnitId, result);
    }

    @Override
    public String getTag() {
        return KeyTable.decode("");
    }

    @Override
    public void onLoadCleanup(Activity activity) {
        // Resets all batch state so the next requestAds starts clean. adType goes back to 1,
        // undoing the steps taken while falling back through configs, and the timeout is cancelled
        // last.
        if (adList != null) {
            adList.clear();
        }
        if (currentAd != null) {
            reportEvent(activity, AdTypes.toSdkType(currentAd.getAdType()), currentAd.getSlotId(), KeyTable.decode(""));
            currentAd = null;
        }
        if (cachedAds != null) {
            cachedAds.clear();
        }
        timedOut = false;
        adShown = false;
        adType = 1;
        lastLoadTime = 0L;
        cancelTimeout();
    }
}
