/*
 * Adapts the AdsgreatSDK to the AdProvider contract: init passes the configured app id to the SDK,
 * and each load, ready and show method sends a request's code id to a loader cached per group.
 * Each load method first checks that the SDK class resolves and that the SDK reports itself
 * initialized. If either check fails, it reports Integer.MAX_VALUE through the callback's onError.
 * Loaders sit in concurrent maps keyed by group, are reused on later loads, and are reset and
 * dropped by release and the destroy methods. The public entry points do not map one-to-one onto
 * helpers of the same name, so follow each call to the helper it reaches.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.adsgreat.base.core.AdsgreatSDK;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AdsManager extends AdProvider {

    /**
     * This loader and unifiedAds are each a single object shared by every group, unlike the maps
     * below; their *Cached helpers recreate them if the public field has been set to null.
     */
    public RewardRequestLauncher rewardVideoAds = new RewardRequestLauncher();
    public AdsNativeLoader fullScreenVideoAds = new AdsNativeLoader();
    public RewardRequestLauncher unifiedAds = new RewardRequestLauncher();
    /**
     * Per-group caches keyed by code id: the first load for a group creates the entry, and every
     * later load for that group goes to the same object.
     */
    public ConcurrentMap<String, RewardAdStub> bannerAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, FallbackAdLoader> nativeAds = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, RewardAdStub> rewardAds = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, RewardAdStub> interstitialAds = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, FallbackAdLoader> splashAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, FullScreenAdStub> feedAds = new ConcurrentHashMap<>();

    // The SDK counts as available when its class can be resolved.
    @Override
    public boolean isSdkAvailable() {
        // A ClassNotFoundException is printed and reported as unavailable; every public entry
        // point runs this check first, so the lookup happens on each call.
        try {
            Class c = Reflections.forName(StringUtil.decode(""));
            return c != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void init(Application context) {

        // Returns before reading any config when the SDK class is missing.
        if (!isSdkAvailable()) return;

        ConfigStoreProvider configProvider = ConfigStoreProvider.getInstance(context);
        ConfigStore config = configProvider.getConfig();
        String appId = config.getAppId();

        // Initialization errors are printed and swallowed, so init gives callers no signal; the
        // load methods then depend on isInitialized.
        try {
            AdsgreatSDK.initialize(context, appId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean isInitialized(Context context) {
        return AdsgreatSDK.isInitialized();
    }

    @Override
    public void release(String group) {
        destroyNativeAd(group);
        destroyReward(group);
        destroySplash(group);
        destroyInterstitial(group);
        destroyFeed(group);
    }

    @Override
    public void loadAd(final Activity activity, AdInteractions.ClickListener listener, final AdCallbacks2.AdListener successCallback) {

        // Integer.MAX_VALUE is the error code for a failure before any request is made; a null
        // callback only suppresses the report.
        if (!isSdkAvailable()) {
            if (successCallback != null) {
                successCallback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        // Releases any native loader cached for this group, so the next load after the SDK is
        // ready builds a fresh FallbackAdLoader.
        if (!isInitialized(activity)) {
            String group = listener.getCodeId();
            destroyNativeAd(group);

            if (successCallback != null) {
                successCallback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        // Width and height come from the listener and go to FallbackAdLoader.failLoad; the native
        // cache is keyed by the listener's code id.
        loadNativeCached(activity, listener.getCodeId(), listener.getWidth(), listener.getHeight(), listener.getCount(), successCallback);
    }

    @Override
    public void showAd(final Activity activity, AdInteractions.SplashRequest splashRequest, AdCallbacks2.ShowCallback successCallback) {

        if (!isSdkAvailable()) {
            if (successCallback != null) {
                successCallback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            if (successCallback != null) {
                successCallback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        // Every group shares the unifiedAds launcher here; there is no per-group entry to drop on
        // failure.
        loadUnifiedCached(activity, splashRequest.getCodeId(), splashRequest.getCount(), successCallback);
    }

    @Override
    public void loadInterstitial(final Activity activity, AdInteractions.InterstitialRequest listener, final AdCallbacks2.InterstitialCallback callback) {

        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        // Interstitial requests go to the shared fullScreenVideoAds loader, which also receives
        // the request's count.
        loadFullScreenCached(activity, listener.getCodeId(), listener.getCount(), callback);
    }

    @Override
    public void loadFeed(final Activity activity, AdInteractions.FeedRequest request, final AdCallbacks2.FeedCallback callback) {

        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        // Feed requests go to the shared rewardVideoAds launcher, not to the feedAds map.
        loadRewardVideoCached(activity, request.getCodeId(), request.getCount(), callback);
    }

    @Override
    public void loadSplash(final Activity activity, AdInteractions.SplashShowRequest request, final AdCallbacks2.SplashCallback successCallback) {

        if (!isSdkAvailable()) {
            if (successCallback != null) {
                successCallback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        // Splash requests are cached in interstitialAds (see loadInterstitialCached), so that
        // entry is the one reset and removed here.
        if (!isInitialized(activity)) {
            String code = request.getCodeId();
            destroyInterstitial(code);
            if (successCallback != null) {
                successCallback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        loadInterstitialCached(activity, request.getCodeId(), successCallback);
    }

    @Override
    public void loadNative(final Activity activity, AdInteractions.InterstitialShowRequest listener, final AdCallbacks2.AdListener2 callback) {

        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        // Native requests are cached in rewardAds, so the rewardAds entry for this code id is
        // dropped.
        if (!isInitialized(activity)) {
            String group = listener.getCodeId();
            destroyReward(group);
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        loadRewardCached(activity, listener.getCodeId(), callback);
    }

    @Override
    public void loadBanner(final Activity activity, AdInteractions.BannerRequest listener, final AdCallbacks2.AdLoadListener callback) {

        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        // Banner requests are cached in splashAds as a FallbackAdLoader, so the splash entry is
        // released.
        if (!isInitialized(activity)) {
            String code = listener.getCodeId();
            destroySplash(code);
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        loadSplashCached(activity, listener.getCodeId(), listener.getWidth(), listener.getHeight(), callback);
    }

    @Override
    public void loadReward(final Activity activity, AdInteractions.LoadedAd req, final AdCallbacks2.AdInteractionListener callback) {

        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        // Reward requests live in feedAds, so their FullScreenAdStub entry is reset and removed.
        if (!isInitialized(activity)) {
            String code = req.getCodeId();
            destroyFeed(code);
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        loadFeedCached(activity, req.getCodeId(), callback);
    }

    @Override
    public void loadDraw(final Activity activity, AdInteractions.DrawRequest req, final AdCallbacks2.DrawCallback callback) {

        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        // Draw requests use bannerAds; unlike most load paths, nothing cached is dropped when the
        // SDK is not initialized.
        if (!isInitialized(activity)) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        loadBannerCached(activity, req.getCodeId(), callback);
    }

    @Override
    public boolean isSplashReady(final Activity activity, AdInteractions.SplashShowRequest listener) {

        // Ready checks skip isInitialized and read the cache that the matching load method fills;
        // a group that was never loaded gives false.
        if (!isSdkAvailable()) {
            return false;
        }
        // Splash readiness reads interstitialAds, the map that loadSplash fills.
        return isInterstitialCached(activity, listener.getCodeId());
    }

    @Override
    public boolean isInterstitialReady(final Activity activity, AdInteractions.InterstitialShowRequest listener) {

        if (!isSdkAvailable()) {
            return false;
        }
        // Interstitial readiness reads rewardAds, the map that loadNative fills.
        return isRewardCached(activity, listener.getCodeId());
    }

    @Override
    public boolean isRewardReady(final Activity activity, AdInteractions.LoadedAd listener) {

        if (!isSdkAvailable()) {
            return false;
        }
        // Reward readiness reads feedAds, the map that loadReward fills.
        return isFeedCached(activity, listener.getCodeId());
    }

    @Override
    public boolean isDrawReady(final Activity activity, AdInteractions.DrawRequest listener) {

        if (!isSdkAvailable()) {
            return false;
        }

        // Draw readiness goes through displayBanner, which returns the banner entry's canShow
        // result instead of an isLoaded check.
        return displayBanner(activity, listener.getCodeId());
    }

    @Override
    public void showReward(final Activity activity, AdInteractions.LoadedAd listener) {

        if (!isSdkAvailable()) {
            return;
        }

        // The result of canShow is discarded; a group with no feed entry does nothing.
        showFeedCached(activity, listener.getCodeId());
    }

    @Override
    public boolean showSplash(final Activity activity, AdInteractions.SplashShowRequest show) {

        if (!isSdkAvailable()) {
            return false;
        }
        // Returns false when no interstitialAds entry exists for this code id; otherwise it
        // returns canShow's result.
        return showInterstitialCached(activity, show.getCodeId());
    }

    @Override
    public boolean showInterstitial(final Activity activity, AdInteractions.InterstitialShowRequest show) {

        if (!isSdkAvailable()) {
            return false;
        }
        // Reads rewardAds, the map that loadNative fills, and returns false for a group never
        // loaded.
        return showRewardCached(activity, show.getCodeId());
    }

    public final void loadNativeCached(final Activity activity, String group, float width, float height, int maxCount, final AdCallbacks2.AdListener successCallback) {

        FallbackAdLoader ad;
        // Get-or-create: the first load for a group builds a FallbackAdLoader on this activity and
        // keeps it, and later loads reuse it but pass their own activity to failLoad.
        if (nativeAds.containsKey(group)) {
            ad = nativeAds.get(group);
        } else {
            ad = new FallbackAdLoader(activity);
            nativeAds.put(group, ad);
        }
        ad.failLoad(activity, group, width, height, successCallback);
    }

    public final void destroyNativeAd(String group) {

        // An unknown group is ignored; the loader is released before its entry leaves the map.
        if (nativeAds.containsKey(group)) {
            FallbackAdLoader nativeAd = nativeAds.get(group);
            nativeAd.release();
            nativeAds.remove(group);
        }
    }

    public final void loadUnifiedCached(final Activity activity, String group, int maxCount, final AdCallbacks2.ShowCallback successCallback) {

        // Recreates the launcher if the public field was set to null, then loads through it for
        // the given group.
        if (unifiedAds == null) {
            unifiedAds = new RewardRequestLauncher();
        }
        unifiedAds.load(activity, group, successCallback);
    }

    public final void loadRewardVideoCached(final Activity activity, String group, int count, final AdCallbacks2.FeedCallback callback) {

        // Same lazy recreation as loadUnifiedCached; reached from loadFeed with its FeedCallback.
        if (rewardVideoAds == null) {
            rewardVideoAds = new RewardRequestLauncher();
        }
        rewardVideoAds.load(activity, group, callback);
    }

    public final void loadFullScreenCached(final Activity activity, String group, int count, final AdCallbacks2.InterstitialCallback callback) {

        // Reached from loadInterstitial; recreates the shared native loader when the field is
        // null.
        if (fullScreenVideoAds == null) {
            fullScreenVideoAds = new AdsNativeLoader();
        }
        fullScreenVideoAds.loadNativeAd(activity, group, count, callback);
    }

    public final void loadSplashCached(final Activity activity, String group, float width, float height, final AdCallbacks2.AdLoadListener callback) {

        FallbackAdLoader ad;

        // Same get-or-create as loadNativeCached, but on splashAds; reached from loadBanner.
        if (splashAds.containsKey(group)) {
            ad = splashAds.get(group);
        } else {
            ad = new FallbackAdLoader(activity);
            splashAds.put(group, ad);
        }
        ad.failLoad(activity, group, width, height, callback);
    }

    public final void destroySplash(String group) {

        // Releases the FallbackAdLoader, then removes it, so a later loadBanner for this group
        // starts a new one.
        if (splashAds.containsKey(group)) {
            FallbackAdLoader splashAd = splashAds.get(group);
            splashAd.release();
            splashAds.remove(group);
        }
    }

    public final void loadRewardCached(Activity activity, String group, final AdCallbacks2.AdListener2 callback) {

        RewardAdStub ad;
        // Caches one RewardAdStub per group in rewardAds; reached from loadNative.
        if (rewardAds.containsKey(group)) {
            ad = rewardAds.get(group);
        } else {
            ad = new RewardAdStub(activity);
            rewardAds.put(group, ad);
        }
        ad.load(activity, group, callback);
    }

    public final void destroyReward(String group) {

        // RewardAdStub entries are cleared with reset, not release, before removal.
        if (rewardAds.containsKey(group)) {
            RewardAdStub rewardAd = rewardAds.get(group);
            rewardAd.reset();
            rewardAds.remove(group);
        }
    }

    public final void loadBannerCached(Activity activity, String group, final AdCallbacks2.DrawCallback callback) {
        RewardAdStub ad;
        // Reached from loadDraw; no method in this class removes bannerAds entries, so they stay
        // for the life of this manager.
        if (bannerAds.containsKey(group)) {
            ad = bannerAds.get(group);
        } else {
            ad = new RewardAdStub(activity);
            bannerAds.put(group, ad);
        }
        ad.load(activity, group, callback);
    }

    public final void loadFeedCached(final Activity activity, String group, final AdCallbacks2.AdInteractionListener callback) {

        FullScreenAdStub ad;
        // Reached from loadReward; stores FullScreenAdStub loaders per group.
        if (feedAds.containsKey(group)) {
            ad = feedAds.get(group);
        } else {
            ad = new FullScreenAdStub(activity);
            feedAds.put(group, ad);
        }

        ad.load(activity, group, callback);
    }

    public final void destroyFeed(String group) {

        // Resets the feed loader before removal; unknown groups are ignored.
        if (feedAds.containsKey(group)) {
            FullScreenAdStub rewardAd = feedAds.get(group);
            rewardAd.reset();
            feedAds.remove(group);
        }
    }

    public final void loadInterstitialCached(Activity activity, String group, final AdCallbacks2.SplashCallback callback) {

        RewardAdStub ad;
        // Reached from loadSplash, so splash loaders share this map with the interstitial checks
        // below.
        if (interstitialAds.containsKey(group)) {
            ad = interstitialAds.get(group);
        } else {
            ad = new RewardAdStub(activity);
            interstitialAds.put(group, ad);
        }
        ad.load(activity, group, callback);
    }

    public final void destroyInterstitial(String group) {

        if (interstitialAds.containsKey(group)) {
            RewardAdStub interstitialAd = interstitialAds.get(group);
            interstitialAd.reset();
            interstitialAds.remove(group);
        }
    }

    public final boolean isFeedCached(Activity activity, String group) {

        // A missing entry means the group was never loaded or has been destroyed, so the result is
        // false without touching a loader.
        FullScreenAdStub ad = feedAds.get(group);
        if (ad == null) return false;
        return ad.isLoaded();
    }

    public final boolean isRewardCached(Activity activity, String group) {

        RewardAdStub ad = rewardAds.get(group);
        if (ad == null) return false;
        return ad.isLoaded();
    }

    public final boolean isInterstitialCached(Activity activity, String group) {

        RewardAdStub ad = interstitialAds.get(group);
        if (ad == null) return false;
        return ad.isLoaded();
    }

    public final boolean showInterstitialCached(Activity activity, String group) {

        // The activity is passed to canShow, and its boolean goes back to showSplash.
        RewardAdStub ad = interstitialAds.get(group);
        if (ad == null) return false;
        return ad.canShow(activity);
    }

    public final boolean showRewardCached(Activity activity, String group) {

        RewardAdStub ad = rewardAds.get(group);
        if (ad == null) return false;
        return ad.canShow(activity);
    }

    public final void showFeedCached(final Activity activity, String group) {

        // No entry means nothing is shown and no error is reported.
        FullScreenAdStub ad = feedAds.get(group);
        if (ad == null) return;
        ad.canShow(activity);
    }

    public final boolean displayBanner(Activity activity, String group) {

        // Returns false for an unknown group; otherwise it returns the banner loader's canShow
        // result for this activity.
        RewardAdStub ad = bannerAds.get(group);
        if (ad == null) return false;
        return ad.canShow(activity);
    }
}
