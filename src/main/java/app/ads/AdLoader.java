/*
 * Loads one ad for a named placement. It fetches the placement's config, caches it under the
 * placement name, and falls back to the cached copy when the fetch fails. It then tries the
 * config's groups in order until one delivers an ad. Control runs requestConfig → handleConfig →
 * loadNextAd → loadAdItem, and every step shares the mutable fields adList, ready, loading,
 * adIndex and currentRequest across asynchronous callbacks. A reference count kept by retain and
 * release decides when the delivered ad is closed and the state is cleared.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.fentalix.inland.sdk.iad.internal.OpenApi;
import com.fentalix.inland.sdk.iad.open.AdItemConfig;

import java.util.ArrayList;
import java.util.List;

public class AdLoader {

    public final String tag = AdLoader.class.getSimpleName();
    /**
     * Outer listener for the final result. Every callback checks it for null because release
     * clears it while requests may still be in flight.
     */
    public AdCallbacks2.FeedCallback adListener;
    /**
     * Groups still to try. Index 0 is the group being loaded, and failed groups are removed from
     * the head one at a time.
     */
    public List<AdConfigResponse> adList;
    /**
     * Set by the first item that loads in a round. After that, later loads are closed instead of
     * delivered, and pending failures no longer report errors.
     */
    public boolean ready = false;
    /**
     * Position of the current group in the config's order, starting at 1. It is passed to
     * tracking, reset per config and incremented on each fallback.
     */
    public int adIndex = 1;
    /**
     * True from requestConfig until a final result or error. loadAd skips a new config request
     * while it is set.
     */
    public boolean loading = false;
    /**
     * The constructor's retain starts this at 1. release acts only when it drops to exactly 0.
     */
    public int refCount = 0;
    public AdInteractions.InterstitialRequest currentRequest;

    public AdLoader() {
        adList = new ArrayList<>();
        retain();
    }

    public void retain() {
        refCount++;
    }

    /**
     * Each call undoes one retain. At 0 it closes the delivered ad, drops the listener, clears the
     * state and returns true. Calls beyond that take the count below 0 and return false, so calls
     * must balance the constructor's retain plus any later ones.
     */
    public boolean release(Activity activity) {
        refCount--;
        if (refCount == 0) {
            if (currentRequest != null) {
                // Passes the delivered request's code id as the key for the provider to release.
                closeAd(activity, currentRequest.getAdType(), currentRequest.getCodeId());
            }
            adListener = null;
            reset();
            return true;
        }
        return false;
    }

    public void setListener(AdCallbacks2.FeedCallback listener) {
        adListener = listener;
    }

    /**
     * Leaves loading and the listener untouched, so callbacks from a round already running still
     * arrive after a reset.
     */
    public final void reset() {
        if (adList != null) {
            adList.clear();
        }
        currentRequest = null;
        ready = false;
    }

    public void loadAd(Activity activity, final String sourceName, final float width, final float height) {
        // The reset runs before the loading check, so a call made during a load still clears the
        // list and the ready flag that the running round uses.
        reset();
        if (!loading) {
            requestConfig(activity, sourceName, width, height);
        } else {
            Logger3.log(KeyTable.decode(""));
        }
    }

    public final void requestConfig(final Activity activity, final String sourceName, final float width, final float height) {
        // Set before the asynchronous call so that a loadAd during this round skips a second
        // request.
        loading = true;
        Logger3.log(KeyTable.decode(""));

        AdEventTracker.getInstance().trackRequestStart(activity, sourceName);
        ConfigLoaderFactory.getInstance().getLoader().requestConfig(activity, sourceName, new AdDataCallback<AdConfig2>() {
            @Override
            public void onResult(int code, String message, AdConfig2 data) {
                // If the activity is gone when the config arrives, the round ends with an error
                // and neither the cache nor any ad request is touched.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    loading = false;
                    if (adListener != null) {
                        adListener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
                    }
                    return;
                }
                Logger3.log(KeyTable.decode("") + code + KeyTable.decode("") + message);
                AdEventTracker.getInstance().trackResponse(activity, sourceName, code, message);
                AdConfig2 config = null;
                // A nonzero code or null data counts as failure and uses the cached copy. Success
                // writes the data back as JSON under the placement name so a later failure can
                // reuse it.
                if (code != 0 || data == null) {
                    config = loadCachedConfig(activity, sourceName, code, message);
                } else {
                    Gson gson = new Gson();
                    String catcheStr = gson.toJson(data);
                    ServiceLocator.getInstance(activity).getFileCache().putString(sourceName, catcheStr);
                    config = data;
                }
                handleConfig(activity, sourceName, config, width, height);
            }
        });
    }

    /**
     * Returns the config cached under sourceName, or null after reporting an error itself. With
     * nothing cached it passes on the server's code and message. With a parse failure or any other
     * throwable it passes Integer.MIN_VALUE and a description. handleConfig then reports its own
     * error for the null, so in these cases the listener is called twice.
     */
    public final AdConfig2 loadCachedConfig(Context activity, String sourceName, int errorCode, String errorMsg) {
        AdConfig2 config;
        String catcheStr = ServiceLocator.getInstance(activity).getFileCache().getString(sourceName);
        if (TextUtils.isEmpty(catcheStr)) {
            if (adListener != null) {
                adListener.onError(errorCode, errorMsg);
            }
            return null;
        }
        String desc = KeyTable.decode("") + catcheStr;
        try {
            Gson gson = new Gson();
            // Syntax errors become a null config with their own description. The outer catch
            // covers anything else thrown while parsing.
            try {
                config = gson.fromJson(catcheStr, AdConfig2.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                desc = KeyTable.decode("") + catcheStr;
                config = null;
            }
        } catch (Throwable t) {
            if (adListener != null) {
                adListener.onError(Integer.MIN_VALUE, desc);
            }
            return null;
        }
        if (config == null) {
            if (adListener != null) {
                adListener.onError(Integer.MIN_VALUE, desc);
            }
            return null;
        }
        return config;
    }

    public final void handleConfig(final Activity activity, final String sourceName, AdConfig2 config, final float width, final float height) {
        // A missing config or one with no groups ends the round at once.
        if (config == null || config.getGroups() == null || config.getGroups().isEmpty()) {
            loading = false;
            AdEventTracker.getInstance().trackLoadFailed(activity, sourceName, KeyTable.decode(""));
            if (adListener != null) {
                adListener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
            }
            return;
        }

        Logger3.log(KeyTable.decode("") + config.getStatus());

        int wh = AdClubSdk.getDeviceWidth(activity);
        int wwh = AdClubSdk.getDeviceHeight(activity);

        // A stored maximum of 0 turns the matching screen check off.
        int cw = ServiceLocator.getInstance(activity).getPreferenceStore().getMaxScreenWidth();
        int cwh = ServiceLocator.getInstance(activity).getPreferenceStore().getMaxScreenHeight();

        boolean wlb = false, whlb = false;
        // Example: with a stored maximum width of 1080 and a device width of 1080, wlb becomes
        // true and the round ends in the final else branch.
        if (cw != 0 && wh >= cw) {
            wlb = true;
        }
        if (cwh != 0 && wwh >= cwh) {
            whlb = true;
        }
        boolean isAudit = OpenApi.getInstance().isAuditUser(activity);
        // Ads load only for a non-audit user whose screen reached neither stored limit. Even then,
        // the config status must equal 1.
        if (!isAudit && !wlb && !whlb) {
            if (config.getStatus() != 1) {
                loading = false;
                AdEventTracker.getInstance().trackLoadFailed(activity, sourceName, KeyTable.decode(""));
                if (adListener != null) {
                    adListener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
                }
                return;
            }
            // Appends to the list that loadAd's reset emptied, so only this config's groups are
            // queued.
            adList.addAll(config.getGroups());
            if (adList.isEmpty()) {
                loading = false;
                if (adListener != null) {
                    AdEventTracker.getInstance().trackLoadFailed(activity, sourceName, KeyTable.decode(""));
                    adListener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
                }
                return;
            } else {
                Logger3.log(KeyTable.decode("") + adList.size());
                AdEventTracker.getInstance().trackLoadSuccess(activity, sourceName);
            }

            // Restarts the group counter before trying the first group.
            adIndex = 1;
            loadNextAd(activity, sourceName, width, height, config.isCheckPass());
        } else {
            loading = false;
            AdEventTracker.getInstance().trackLoadFailed(activity, sourceName, KeyTable.decode(""));
            if (adListener != null) {
                adListener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
            }
        }
    }

    /**
     * Tries the head group through a wrapper listener. A group's failure removes that group and
     * recurses to the next, and only the last group's failure reaches the outer listener. Example:
     * with three groups where the first two fail, adIndex goes 1→2→3, the list shrinks to one
     * group, and the third group's code and message are passed out.
     */
    public final void loadNextAd(final Activity activity, final String sourceName, final float width, final float height, final boolean checkPass) {
        if (adList.isEmpty()) {
            loading = false;
            if (adListener != null) {
                adListener.onError(Integer.MIN_VALUE,KeyTable.decode(""));
            }
            return;
        }

        AdConfigResponse currentAd = adList.get(0);

        AdCallbacks2.FeedCallback adListener2 = new AdCallbacks2.FeedCallback() {

            @Override
            public void onLoaded(List<AdResult> adItemList) {
                loading = false;
                if (adListener != null) {
                    adListener.onLoaded(adItemList);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Keeping the last group in the list means its error is the one reported.
                if (adList.size() > 1) {
                    adList.remove(0);
                    adIndex++;
                    loadNextAd(activity, sourceName, width, height, checkPass);
                } else {
                    loading = false;
                    if (adListener != null) {
                        adListener.onError(code, message);
                    }
                }
            }

        };
        Logger3.log(KeyTable.decode(""));
        loadAdItem(activity, sourceName, currentAd, width, height, checkPass, adListener2);
    }

    /**
     * Requests every item of a group at the same time. loadCount falls by one for each item that
     * fails to parse, loads or errors, and the group error is raised only when it reaches 0 with
     * nothing delivered. Example: with three items, one parse failure, one error and one load, the
     * load is delivered. An onLoaded with an empty list reports an error at once without lowering
     * the count.
     */
    public final void loadAdItem(final Activity activity, final String sourceName, AdConfigResponse currentAd, final float width, final float height, final boolean checkPass, final AdCallbacks2.FeedCallback listener) {
        List<AdItemConfig> data = currentAd.getAds();
        if (data == null || data.isEmpty()) {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE,KeyTable.decode(""));
            }
            return;
        }
        // A one-element array lets the anonymous callbacks decrement a shared count.
        final int[] loadCount = new int[]{data.size()};
        for (AdItemConfig adInfoBeanItem : data) {
            String adStr = "";
            AdInfo adBean = null;
            try {
                // Round-trips the item's data through JSON to turn it into an AdUnitInfo. On
                // failure the item is tracked and skipped.
                adStr = new Gson().toJson(adInfoBeanItem.getData());
                adBean = new Gson().fromJson(adStr, AdUnitInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
                String msg = KeyTable.decode("") + adStr;
                AdEventTracker.getInstance().trackParseError(activity, sourceName, msg);
            }
            if (adBean == null) {
                loadCount[0]--;
                // Errors only when this was the last unsettled item and nothing has been delivered
                // yet.
                if (loadCount[0] <= 0 && !ready && listener != null) {
                    listener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
                }
                continue;
            }

            adBean.setExtra(adInfoBeanItem.getPrice());

            final AdInteractions.InterstitialRequest request = AdInteractions.InterstitialRequest.create();
            request.setAdType(AdTypes.toPlatform(adBean.getAdType()));
            request.setCodeId(adBean.getCodeId());
            request.setWidth(width);
            request.setHeight(height);
            // Asks for one ad per request. checkPass becomes autoRequest, and tracking receives
            // its negation.
            request.setAdCount(1);
            request.setAutoRequest(checkPass);
            // The type code is computed once, before the asynchronous call, for use in every
            // tracking call.
            final int type = AdTypes.toCode(request.getAdType());
            Logger3.log(KeyTable.decode("") + adBean.getAdType());

            AdEventTracker.getInstance().trackLoadRequest(activity, adIndex, sourceName, adBean.getAdType(), 10, adBean.getCodeId(), !checkPass);

            AdManager.getInstance(activity).loadInterstitial(activity, request, new AdCallbacks2.InterstitialCallback() {
                @Override
                public void onLoaded(List<AdResult> adList) {
                    if (request == null) {
                        return;
                    }
                    if (adList != null && !adList.isEmpty()) {
                        Logger3.log(KeyTable.decode("") + AdTypes.toCode(request.getAdType()));
                        AdEventTracker.getInstance().trackLoaded(activity, adIndex, sourceName, type, 10, request.getCodeId(), request.getAdCount(), !request.isAutoRequest());
                        loadCount[0]--;
                        // The first success wins: it marks ready, keeps the request for release
                        // and delivers the ads. Later successes are closed at once, so only one ad
                        // stays held.
                        if (ready) {
                            closeAd(activity, request.getAdType(), request.getCodeId());
                        } else {
                            ready = true;
                            currentRequest = request;
                            AdEventTracker.getInstance().trackSelected(activity, sourceName, type, 10, currentRequest.getCodeId());
                            if (listener != null) {
                                listener.onLoaded(adList);
                            }
                        }
                    } else {
                        AdEventTracker.getInstance().trackLoadError(activity, adIndex, sourceName, type, 10, request.getCodeId(), Integer.MIN_VALUE, KeyTable.decode(""));
                        if (listener != null) {
                            listener.onError(Integer.MIN_VALUE, KeyTable.decode(""));
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (request == null) {
                        return;
                    }
                    Logger3.log(KeyTable.decode("") + AdTypes.toCode(request.getAdType()) + KeyTable.decode("") + message);
                    AdEventTracker.getInstance().trackLoadError(activity, adIndex, sourceName, type, 10, request.getCodeId(), code, message);
                    // A failed request is closed too, before the count is checked.
                    closeAd(activity, request.getAdType(), request.getCodeId());
                    loadCount[0]--;
                    if (loadCount[0] <= 0 && !ready) {
                        if (listener != null) {
                            listener.onError(code, message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Looks up the provider for the platform type in AdManager's map and releases the entry under
     * the given key, which both callers fill with a code id. An unknown type does nothing.
     */
    public final void closeAd(Activity activity, int type, String sourceName) {
        Logger3.log(KeyTable.decode("") + AdTypes.toCode(type));
        AdProvider provider = AdManager.getInstance(activity).providersFor(activity).get(type);
        if (provider != null) {
            provider.release(sourceName);
        }
    }
}
