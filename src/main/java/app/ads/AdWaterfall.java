/*
 * Runs a banner ad waterfall: each tier in adList is a config whose ad entries are all requested
 * at once, and the first entry in list order that loads wins, but only after every entry before it
 * has failed. Per-source callbacks from createAdListener record each outcome in candidates under
 * the entry's index and then call show. show dispatches once the run of indices from 0 is present
 * or the tier's timeout has passed. dispatchCandidates picks the winner or, when the last entry
 * has failed, reports an error to the listener from createWaterfallListener, which drops the tier
 * and requests the next one. onLoadCleanup resets all of this state.
 */
package app.ads;

import com.fentalix.inland.sdk.iad.open.AdItemConfig;
import app.ads.AdInteractions.ClickListener;
import android.app.Activity;
import app.ads.AdInteractions.ClickListener;
import android.content.Context;
import app.ads.AdInteractions.ClickListener;
import android.util.SparseArray;
import app.ads.AdInteractions.ClickListener;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.google.gson.Gson;

import java.util.List;

public class AdWaterfall extends BaseAdLoader {

    public long lastLoadTime = 0L;         // 上次加载时间(毫秒)
    public long timeoutMillis = 5000L; // 超时时间(毫秒)
    /**
     * Set by dispatchCandidates when a winner is picked and cleared by onLoadCleanup; while it is
     * true, a late source load is sent to reportEvent instead of being stored.
     */
    public boolean winnerFound = false;// 是否已选出要展示的广告
    /**
     * Cleared by the waterfall listener's onLoaded and set again by onLoadCleanup; while it is
     * false, per-source onLoaded and onError do their tracking and then return.
     */
    public boolean showEnabled = true;  // 是否仍需处理加载回调

    /**
     * Request of the source that won, kept until onLoadCleanup reports it and drops it.
     */
    public ClickListener winner;
    /**
     * Outcome of each source, keyed by its index in the tier's ad list. Dispatch reads only the
     * run of keys 0, 1, 2 and so on with no gap, so a result at index 2 waits until indices 0 and
     * 1 are in.
     */
    public SparseArray<ItemViewState> candidates = new SparseArray<>();
    /**
     * Cleared after the first onAdShow reaches the outer listener, so later show callbacks are
     * tracked but not forwarded until onLoadCleanup sets it again.
     */
    public boolean reportShow = true;

    /**
     * Returns the source as a BannerRequest, or null when it is null or of another kind;
     * requestAds reports that null as an error.
     */
    public final BannerRequest asNativeAd(AdSource adSource) {
        if(null!=adSource && adSource instanceof BannerRequest){
            return (BannerRequest) adSource;
        }

        return null;
    }


    /**
     * Walks the candidates from index 0 while each key equals its position and stops at the first
     * gap. Example with three requests: index 1 loads first and waits; then index 0 fails, so the
     * walk passes 0 and picks 1 as the winner. An error reaches the listener only when the walk
     * gets to index requestCount - 1 and that entry failed or is a placeholder.
     */
    public final void dispatchCandidates(Activity activity, AdCallbacks.BannerCallback adListener) {
        Logger3.info(AdStrings.decode(""), getTag(), candidates.toString());
        for (int index = 0; index < candidates.size(); index++) {
            if (candidates.keyAt(index) == index) {
                ItemViewState itemViewState = candidates.valueAt(index);
                ClickListener adItemData = itemViewState.getCallback();
                // Placeholders that show adds on timeout carry no callback and count as failed
                // entries.
                if (adItemData == null) {
                    if (index == (requestCount - 1)) {
                        cancelTimeout();
                        if (adListener != null) {
                            adListener.onError(itemViewState.getPosition(), itemViewState.getLabel());
                        }
                        break;
                    }

                    continue;
                }

                int adType = AdTypes.toCode(adItemData.getType());
                // Once a winner exists, any further entry is sent to reportEvent and is never
                // delivered.
                if (winnerFound) {
                    reportEvent(activity,
                            adType,
                            adItemData.getSlotId(),
                            AdStrings.decode("")
                    );
                    continue;
                }

                // 该位置未加载成功
                if (!itemViewState.isSelected()) {
                    if (index == (requestCount - 1) && null != adListener) {
                        cancelTimeout();
                        adListener.onError(itemViewState.getPosition(), itemViewState.getLabel());
                    }
                    continue;
                }

                // The first success in the gap-free run wins.
                winnerFound = true;

                // Clearing the candidates ends the loop at the next size check. Zeroing
                // requestCount stops a later timeout pass in show from adding placeholders.
                candidates.clear();
                requestCount = 0;

                reportRewardTime(activity, adType, adItemData.getSlotId());
                winner = adItemData;

                AdEventTracker.getInstance().trackWin(
                        activity,
                        adUnitId,
                        adType,
                        0,
                        winner.getSlotId()
                );

                cancelTimeout();
                if (null != adListener) {
                    adListener.onLoaded(itemViewState.getView());
                }

            } else {
                break;
            }
        }
    }

    /**
     * Starts one tier. It checks the source and the tier's ad list, starts the tier timeout, then
     * sends a request for every usable entry, each with its own callback bound to the entry's
     * index. Bad input reports Integer.MIN_VALUE to the listener and starts nothing.
     */
    public final void requestAds(final Activity activity,
                            final AdConfigResponse splitResult,
                            final AdSource adSource,
                            final AdCallbacks.BannerCallback listener) {
        BannerRequest nativeAd = asNativeAd(adSource);
        if (null == nativeAd) {
            if (null != listener) {
                listener.onError(Integer.MIN_VALUE, AdStrings.decode(""));
            }
            return;
        }

        List<AdItemConfig> ads = splitResult.getAds();
        // The timeout is taken from the tier even when the ad list then turns out to be empty.
        timeoutMillis = splitResult.getTimeoutMs();
        if (ads == null || ads.isEmpty()) {
            if (null != listener) {
                listener.onError(Integer.MIN_VALUE, AdStrings.decode(""));
            }
            return;
        }

        // 保留上次加载时间
        lastLoadTime = System.currentTimeMillis();
        // Counts every entry, including null ones and ones that fail to parse below. Those indices
        // never get a result, so dispatch waits on them until the timeout path in show fills them.
        requestCount = ads.size();

        loadWithTimeout(activity, listener, timeoutMillis);

        for (int index = 0; index < ads.size(); index++) {
            final AdItemConfig ad = ads.get(index);
            if (ad == null) {
                continue;
            }

            AdItem2 adInfo = null;
            String strAd = "";
            try {
                // Round-trips the entry's data through JSON to turn it into an AdItemData. A
                // failure is tracked with the JSON text, which stays empty if serialising itself
                // failed, and the entry is skipped.
                strAd = new Gson().toJson(ad.getData());
                adInfo = new Gson().fromJson(strAd, AdItemData.class);
            } catch (Exception e) {
                e.printStackTrace();
                AdEventTracker.getInstance().trackLoadError(
                        activity,
                        adUnitId,
                        AdStrings.decode("") + strAd
                );
            }

            if (adInfo == null) {
                continue;
            }

            // The entry's price becomes its priority.
            adInfo.setPriority(ad.getPrice());

            // Builds the per-source request from the entry plus the banner's size, density and
            // express flag; requests are tracked with the inverse of that flag.
            ClickListener clickListener = ClickListener.create();
            clickListener.setPlacementId(adInfo.getPlacementId());
            clickListener.setAdType(AdTypes.toName(adInfo.getAdType()));
            clickListener.setSlotId(adInfo.getSlotId());
            clickListener.setWidth(nativeAd.getWidth());
            clickListener.setHeight(nativeAd.getHeight());
            clickListener.setDensity(nativeAd.getDensity());

            boolean isExpress = nativeAd.isExpress();
            clickListener.setExpress(isExpress);

            logEvent(AdStrings.decode(""),
                    adInfo.getAdType(),
                    adInfo.getSlotId(),
                    ""
            );

            AdEventTracker.getInstance().trackRequest(activity,
                    adType,
                    adUnitId,
                    adInfo.getAdType(),
                    0,
                    adInfo.getSlotId(),
                    !isExpress
            );

            ItemViewState itemViewState = new ItemViewState();
            itemViewState.setCallback(clickListener);

            putTimestamp(AdStrings.decode(""), adInfo.getAdType(), clickListener.getSlotId(), System.currentTimeMillis());

            // Each source gets a listener bound to its index and its own ItemViewState, which the
            // listener fills in and puts into candidates when the source reports.
            AdClubSdk.show(activity,
                    clickListener,
                    createAdListener(activity, index, itemViewState, listener)
            );
        }
    }

    /**
     * Builds the callback for one source. Load and error results feed candidates and show while no
     * winner exists and the tier has not timed out. Show, click and close events are tracked and
     * forwarded to the outer listener.
     */
    public final AdCallbacks2.AdListener createAdListener(final Activity activity, final int index, final ItemViewState itemViewState, final AdCallbacks.BannerCallback listener) {
        ClickListener adItemData = itemViewState.getCallback();
        // This local type code shadows the loader's adType field inside the callback, so tracking
        // calls use AdWaterfall.this.adType to reach the field that createWaterfallListener
        // increments per tier.
        final int adType = AdTypes.toCode(adItemData.getType());

        return new AdCallbacks2.AdListener() {

            @Override
            public void onLoaded(View view) {
                if (view == null) {
                    // A source without a view has failed, as one that reports an error.
                    onError(Integer.MIN_VALUE, AdStrings.decode(""));
                } else {

                    // Tracked before the showEnabled check, so it is recorded even after this
                    // round has already delivered a banner.
                    AdEventTracker.getInstance().trackShow(
                            activity,
                            AdWaterfall.this.adType,
                            adUnitId,
                            adType,
                            0,
                            adItemData.getSlotId(),
                            adItemData.getPrice(),
                            !adItemData.isExpress()
                    );

                    if(!isShowEnabled(AdWaterfall.this)) return;

                    logEvent(AdStrings.decode(""),
                            adType,
                            adItemData.getSlotId(),
                            ""
                    );
                    reportClickTime(activity, adType, adItemData.getSlotId(), adItemData.getPrice());

                    // A load that arrives after a winner or after the timeout is not stored; it
                    // goes to reportEvent instead.
                    if (!hasWinner(AdWaterfall.this) && !timedOut) {
                        itemViewState.setSelected(true);
                        itemViewState.setView(view);
                        // SparseArray.append replaces any value already stored for the index, so a
                        // repeat callback overwrites the earlier outcome.
                        candidates.append(index, itemViewState);
                        show(activity, listener);

                    } else {
                        reportEvent(activity,
                                adType,
                                adItemData.getSlotId(),
                                AdStrings.decode("")
                        );
                    }
                }
            }

            @Override
            public void onShowWithInfo(GMAdEcpmInfo ecpmInfo, ATAdInfo adInfo) {
                // Exactly one tracking call runs: ecpm info takes precedence over the other info
                // object, and with neither a plain show is tracked.
                if (ecpmInfo != null) {
                    AdEventTracker.getInstance().trackShowEcpm(
                            activity,
                            AdWaterfall.this.adType,
                            adUnitId,
                            adType,
                            0,
                            adItemData.getSlotId(),
                            adItemData.getPrice(),
                            !adItemData.isExpress(),
                            ecpmInfo.getAdNetworkRitId(),
                            ecpmInfo.getPreEcpm(),
                            ecpmInfo.getRequestId()
                    );
                } else if (adInfo != null) {
                    AdEventTracker.getInstance().trackShowTopOn(
                            activity,
                            AdWaterfall.this.adType,
                            adUnitId,
                            adType,
                            0,
                            adItemData.getSlotId(),
                            adItemData.getPrice(),
                            !adItemData.isExpress(),
                            adInfo.getTopOnPlacementId(),
                            String.valueOf(adInfo.getEcpm()),
                            adInfo.getNetworkPlacementId()
                    );
                } else {
                    AdEventTracker.getInstance().trackShowOther(
                            activity,
                            AdWaterfall.this.adType,
                            adUnitId,
                            adType,
                            0,
                            adItemData.getSlotId(),
                            adItemData.getPrice(),
                            !adItemData.isExpress()
                    );
                }

                // Gated by reportShow, so only the first show after a load reaches the outer
                // listener.
                if(!isReportShow(AdWaterfall.this)) return;

                logEvent(AdStrings.decode(""),
                        adType,
                        adItemData.getSlotId(),
                        ""
                );

                reportCloseTime(activity, adType, adItemData.getSlotId(), adItemData.getPrice());

                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onClick() {
                logEvent(AdStrings.decode(""),
                        adType,
                        adItemData.getSlotId(),
                        ""
                );

                AdEventTracker.getInstance().trackClick(activity,
                        AdWaterfall.this.adType,
                        adUnitId,
                        adType,
                        0,
                        adItemData.getSlotId(),
                        adItemData.getPrice()
                );

                if (null != listener) {
                    listener.onClick();
                }
            }

            @Override
            public void onClosed() {
                logEvent(AdStrings.decode(""),
                        adType,
                        adItemData.getSlotId(),
                        ""
                );


                if (null != listener) {
                    listener.onClosed();
                }
            }

            @Override
            public void onError(int i, String s) {
                AdEventTracker.getInstance().trackShowError(
                        activity,
                        AdWaterfall.this.adType,
                        adUnitId,
                        adType,
                        0,
                        adItemData.getSlotId(),
                        i,
                        s
                );

                if(!isShowEnabled(AdWaterfall.this)) return;

                logEvent(AdStrings.decode(""),
                        adType,
                        adItemData.getSlotId(),
                        AdStrings.decode("") + s
                );
                reportExposureTime(activity, adType, adItemData.getSlotId());

                // Unlike onLoaded, a late error after a winner or after the timeout is neither
                // stored nor reported further.
                if (!hasWinner(AdWaterfall.this) && !timedOut) {
                    itemViewState.setSelected(false);
                    // The code and message are kept so dispatchCandidates can pass them on if this
                    // turns out to be the last entry.
                    itemViewState.setPosition(i);
                    itemViewState.setLabel(s);
                    candidates.append(index, itemViewState);
                    show(activity, listener);
                }
            }
        };
    }

    @Override
    public int getAdType() {
        return 0;
    }

    @Override
    public void show(Activity activity, AdCallbacks.AdCallback adListener) {
        // The cast expects a BannerCallback; any other AdCallback throws ClassCastException.
        AdCallbacks.BannerCallback listener = (AdCallbacks.BannerCallback) adListener;

        // 是否已超时
        if (System.currentTimeMillis() - lastLoadTime > timeoutMillis) {

            Logger3.info(getTag() + AdStrings.decode(""));

            // Timeout path: every index without a result gets a failed placeholder, then dispatch
            // runs so the walk can finish. Filling runs in order, so when index k is checked, keys
            // 0 to k-1 all exist and indexOfKey(k) equals k exactly when k already has a result.
            for(int index = 0; index < requestCount; index ++){
                if(candidates.indexOfKey(index) != index) {
                    ItemViewState item = new ItemViewState();
                    item.setSelected(false);
                    item.setPosition(Integer.MIN_VALUE);
                    item.setLabel(AdStrings.decode(""));
                    candidates.append(index, item);
                }
            }

            dispatchCandidates(activity, listener);

        } else {
            // 仅当第一个位置已有结果时才分发
            if (candidates.size() > 0) {
                // Before the timeout, nothing is dispatched until index 0, the first entry, has
                // reported.
                if(candidates.keyAt(0) != 0) {
                    return;
                }

                Logger3.info(AdStrings.decode(""), getTag());
                dispatchCandidates(activity, listener);

            }
        }
    }

    @Override
    public void requestAds(Activity activity, AdSource adSource) {
        // Each tier starts with no stored outcomes and the timeout flag cleared. adList must hold
        // at least one config, since the first one is used.
        timedOut = false;
        candidates.clear();
        AdConfigResponse splitResult = adList.get(0);

        Logger3.info(AdStrings.decode(""));
        requestAds(activity, splitResult, adSource, createWaterfallListener(activity, adSource));
    }

    @Override
    public void onLoadCleanup(Activity activity) {
        // Returns the loader to its first state: the held winner is reported and dropped, flags
        // and timing are reset, adType goes back to 1 and the timeout is cancelled.
        if(null!=adList) adList.clear();

        if(null!=winner) {

            int adType = AdTypes.toCode(winner.getType());
            reportEvent(activity,
                    adType,
                    winner.getSlotId(),
                    AdStrings.decode("")
            );
            winner = null;
        }

        if(null!=candidates) candidates.clear();
        adType = 1;
        timedOut = false;
        winnerFound = false;

        lastLoadTime = 0L;
        showEnabled = true;
        reportShow = true;

        cancelTimeout();
    }

    @Override
    public String loadCachedJson(Context context) {
        // Cached JSON is read under this loader's adUnitId field.
        return ServiceLocator.getInstance(context).getFileCache().getString(adUnitId);
    }

    @Override
    public void saveCache(Activity activity,
                             String adUnitId,
                             String json) {
        // The adUnitId parameter shadows the field, so the entry is stored under the key that is
        // passed in.
        ServiceLocator.getInstance(activity).getFileCache().putString(adUnitId, json);
    }

    @Override
    public String getTag() {
        return AdStrings.decode("");
    }

    /**
     * Outer listener for a round of tiers: successes and events go to the loader's BannerCallback,
     * and an error moves on to the next tier while one remains.
     */
    public final AdCallbacks.BannerCallback createWaterfallListener(final Activity activity, final AdSource adSource) {
        return new AdCallbacks.BannerCallback() {
            @Override
            public void onLoaded(View ad) {
                // Keeps per-source callbacks that still arrive from handling the result.
                setShowEnabled(AdWaterfall.this, false);
                loading = false;
                if (listenerOf(AdWaterfall.this) != null) {
                    listenerOf(AdWaterfall.this).onLoaded(ad);
                }
            }

            @Override
            public void onAdShow() {
                if (listenerOf(AdWaterfall.this) != null) {
                    listenerOf(AdWaterfall.this).onAdShow();
                }

                setReportShow(AdWaterfall.this, false);
            }

            @Override
            public void onClick() {
                if (listenerOf(AdWaterfall.this) != null) {
                    listenerOf(AdWaterfall.this).onClick();
                }
            }

            @Override
            public void onClosed() {
                if (listenerOf(AdWaterfall.this) != null) {
                    listenerOf(AdWaterfall.this).onClosed();
                }
            }

            @Override
            public void onError(int code, String message) {
                // With configs left, drop the failed tier, advance adType and request the next
                // tier. For example, with three configs after onLoadCleanup, a failure in the
                // first leaves two and moves adType from 1 to 2. Only the last tier's error
                // reaches the loader's listener.
                if (adList.size() > 1) {
                    adList.remove(0);
                    adType++;
                    requestAds(activity, adSource);
                } else {
                    loading = false;
                    if (listenerOf(AdWaterfall.this) != null) {
                        listenerOf(AdWaterfall.this).onError(code, message);
                    }
                }
            }

        };
    }
    public static AdCallbacks.BannerCallback listenerOf(AdWaterfall instance) {
        return instance.getAdListener();
    }

    /**
     * Returns the registered listener only when it is a BannerCallback, otherwise null, so callers
     * must check for null.
     */
    public final AdCallbacks.BannerCallback getAdListener() {
        AdCallbacks.BannerCallback bannerListener;
        AdCallbacks.AdCallback callback=this.listener;
        if(null!=callback && callback instanceof AdCallbacks.BannerCallback){
            bannerListener = (AdCallbacks.BannerCallback) callback;

        }else{
            bannerListener = null;

        }

        return bannerListener;
    }

    /**
     * These static accessors let the anonymous callbacks read and set the fields; the setters
     * return the value they stored.
     */
    public static boolean isShowEnabled(AdWaterfall instance) {
        return instance.showEnabled;
    }


    public static boolean setShowEnabled(AdWaterfall instance, boolean value) {
        instance.showEnabled = value;
        return value;
    }

    public static boolean hasWinner(AdWaterfall instance) {
        return instance.winnerFound;
    }

    public static boolean setReportShow(AdWaterfall instance, boolean reportShow) {
        instance.reportShow = reportShow;
        return reportShow;
    }

    public static SparseArray<ItemViewState> getCandidates(AdWaterfall instance) {
        return instance.candidates;
    }

    public static boolean isReportShow(AdWaterfall instance) {
        return instance.reportShow;
    }
}
