/*
 * Adapts the AdProvider entry points onto ATSDK, keeping one loader object per unit id in six
 * concurrent maps, one per ad kind. init sets initialized only after ATSDK.init returns without
 * throwing. Most load entry points check for the SDK class, then for initialization, and report a
 * failure to the callback with code Integer.MAX_VALUE. In the uninitialized case they first drop
 * any cached loader for that unit id. They then delegate to a typed helper that reuses or creates
 * the loader and calls its load. Ready and show entry points find the loader by unit id and return
 * false when none exists, so a load must precede them. Entry points do not map onto helpers by
 * name: loadSplash uses the full-screen video map, loadNative the interstitial map,
 * loadBanner(BannerRequest) the native map and loadDraw the splash map.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATSDK;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class MediationAdManager extends AdProvider {

    /**
     * init is the only method in this class that sets this flag, and it sets it to true.
     * isInitialized returns the flag and ignores its context argument.
     */
    public boolean initialized = false;
    /**
     * Keyed by unit id. loadSplashAd fills this map and showSplashAd reads it; they are reached
     * through loadDraw and isDrawReady.
     */
    public ConcurrentMap<String, RewardAdStub> splashAds = new ConcurrentHashMap<>();
    /**
     * Filled by the String overload of loadBanner, which loadAd reaches. destroyBanner destroys
     * and removes its entries.
     */
    public ConcurrentMap<String, BannerAdLoader> bannerAds = new ConcurrentHashMap<>();
    /**
     * Filled by loadNativeAd, which the BannerRequest overload of loadBanner reaches.
     * destroyNativeAd releases and removes its entries.
     */
    public ConcurrentMap<String, NativeAdLoader> nativeAds = new ConcurrentHashMap<>();
    /**
     * Filled by loadInterstitialAd, which loadNative reaches. isInterstitialReady and
     * showInterstitial read it.
     */
    public ConcurrentMap<String, FullScreenAdStub> interstitialAds = new ConcurrentHashMap<>();
    /**
     * Filled by loadFullScreenVideo, which loadSplash reaches. isSplashReady and showSplash read
     * it.
     */
    public ConcurrentMap<String, RewardAdStub> fullScreenVideoAds = new ConcurrentHashMap<>();
    /**
     * Filled by loadRewardAd, which loadReward reaches. isRewardReady and showReward read it.
     */
    public ConcurrentMap<String, RewardVideoHolder> rewardAds = new ConcurrentHashMap<>();

    @Override
    public boolean isInitialized(Context context) {
        return initialized;
    }

    @Override
    public void init(Application application) {
        Context context = application.getBaseContext();
        // Without the SDK class, init returns before reading configuration, so initialized stays
        // false and every later load reports Integer.MAX_VALUE.
        if (!isSdkAvailable()) {
            return;
        }
        // The app key and secret come from the stored configuration on each init call; they are
        // not cached in this object.
        String appKey = ConfigStoreProvider.getInstance(context).getConfig().getAppKey();
        String appSecret = ConfigStoreProvider.getInstance(context).getConfig().getAppSecret();
        // An exception from any of these three calls is only printed and leaves initialized false.
        // Callers then see the failure as isInitialized returning false, not as an exception.
        try {
            ATSDK.setNetworkLogDebug(false);
            ATSDK.setPersonalizedAdStatus(1);
            ATSDK.init(application, appKey, appSecret);

            initialized = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserId(String id) {

    }

    // Checks whether the ad SDK class can be found at runtime.
    @Override
    public boolean isSdkAvailable() {
        // The result is false both when the class lookup throws ClassNotFoundException and when it
        // returns null. Many entry points call this first, so the lookup repeats on each of those
        // calls.
        boolean isload = false;
        try {
            isload = Reflections.forName(StringDecoder.decode("")) != null;

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return isload;
    }

    @SuppressWarnings("ALL")
    @Override
    public void loadAd(Activity activity, AdInteractions.ClickListener request, AdCallbacks2.AdListener callback) {
        // A missing SDK and a missing initialization both report code Integer.MAX_VALUE, so
        // callers cannot tell the two cases apart by code alone.
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        boolean isAvailable = isInitialized(activity);
        if (!isAvailable) {
            // Before reporting, any cached banner loader for this unit id is destroyed and
            // removed, so the next successful load starts with a fresh one.
            destroyBanner(request.getUnitId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        // Width and height stay floats here; the String overload of loadBanner truncates them to
        // int when it calls the loader.
        loadBanner(activity, request.getUnitId(),
                request.getWidth(), request.getHeight(), request.getIntervalTime(),
                callback);
    }

    @SuppressWarnings("ALL")
    @Override
    public void showAd(Activity activity, AdInteractions.SplashRequest request, AdCallbacks2.ShowCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
    }

    @SuppressWarnings("ALL")
    @Override
    public void loadInterstitial(Activity activity, AdInteractions.InterstitialRequest request, AdCallbacks2.InterstitialCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
    }

    @SuppressWarnings("ALL")
    @Override
    public void loadFeed(Activity activity, AdInteractions.FeedRequest request, AdCallbacks2.FeedCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
    }

    @SuppressWarnings("ALL")
    @Override
    public void loadSplash(Activity activity, AdInteractions.SplashShowRequest request, AdCallbacks2.SplashCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        boolean isAvailable = isInitialized(activity);
        if (!isAvailable) {
            // Clears the cached full-screen video loader for this unit id; the successful path
            // below loads into that same map.
            destroyFullScreenVideo(request.getUnitId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        loadFullScreenVideo(activity, request.getUnitId(), callback);
    }

    @SuppressWarnings("ALL")
    @Override
    public void loadNative(Activity activity, AdInteractions.InterstitialShowRequest request, AdCallbacks2.AdListener2 callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        boolean isAvailable = isInitialized(activity);
        if (!isAvailable) {
            // When not initialized, the interstitial loader cached for this unit id is reset and
            // dropped before the error is reported.
            destroyInterstitialAd(request.getUnitId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        loadInterstitialAd(activity,request.getUnitId(), callback);
    }

    @SuppressWarnings("ALL")
    @Override
    public void loadBanner(Activity activity, AdInteractions.BannerRequest request, AdCallbacks2.AdLoadListener callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        boolean isAvailable = isInitialized(activity);
        if (!isAvailable) {
            // This banner entry point drops and loads native loaders, through destroyNativeAd and
            // loadNativeAd.
            destroyNativeAd(request.getUnitId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }

            return;
        }
        loadNativeAd(activity, request.getUnitId(),
                request.getWidth(), request.getHeight(),
                callback);
    }

    @SuppressWarnings("ALL")
    @Override
    public void loadReward(Activity activity, AdInteractions.LoadedAd loadedAd, AdCallbacks2.AdInteractionListener callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        boolean isAvailable = isInitialized(activity);
        if (!isAvailable) {
            // The reward loader for the unit is reset and removed. A later loadReward with the
            // same unit id therefore builds a new RewardVideoHolder.
            destroyRewardAd(loadedAd.getUnitId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        loadRewardAd(activity, loadedAd.getUnitId(),
                loadedAd.getIntervalTime(), loadedAd.getTitle(),
                callback);
    }

    @Override
    public void loadDraw(Activity activity, AdInteractions.DrawRequest request, AdCallbacks2.DrawCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        boolean isAvailable = isInitialized(activity);
        // Unlike the other load entry points, this path discards no cached loader before reporting
        // the error.
        if (!isAvailable) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        // The call uses the splash map, loading through a RewardAdStub for the unit id.
        loadSplashAd(activity, request.getUnitId(), request.getIsBuy(),
                request.getAdContainer(), callback);
    }

    @Override
    public boolean isSplashReady(Activity activity, AdInteractions.SplashShowRequest request) {
        // Only the SDK class is checked here, not initialization. A loader cached before init
        // failed would still be consulted.
        if (!isSdkAvailable()) {
            return false;
        }
        return isFullScreenVideoReady(activity, request.getUnitId());
    }

    @Override
    public boolean isInterstitialReady(Activity activity, AdInteractions.InterstitialShowRequest request) {
        if (!isSdkAvailable()) {
            return false;
        }
        return isInterstitialAdReady(activity, request.getUnitId());
    }

    @Override
    public boolean isRewardReady(Activity requestCode, AdInteractions.LoadedAd loadedAd) {
        // This check uses initialization rather than SDK class availability, so it returns false
        // whenever init has not succeeded.
        boolean isAvailablec = isInitialized(requestCode);
        if (!isAvailablec) {
            return false;
        }
        return isRewardAdReady(requestCode,loadedAd.getUnitId());
    }

    @Override
    public boolean isDrawReady(Activity activity, AdInteractions.DrawRequest request) {
        boolean isAvailable = isInitialized(activity);
        if (!isAvailable) {
            return false;
        }
        // The readiness answer comes from showSplashAd, which returns the splash loader's canShow
        // result for this activity.
        return showSplashAd(activity, request.getUnitId(), request.getAdContainer(), request.getEvent());
    }

    @Override
    public void showReward(Activity activity, AdInteractions.LoadedAd loadedAd) {
        // Returns silently when uninitialized; showRewardAd also returns silently when no loader
        // exists for the unit, so the caller gets no signal in either case.
        boolean isAvailable = isInitialized(activity);
        if (!isAvailable) {
            return;
        }
        showRewardAd(activity, loadedAd.getUnitId());
    }

    @Override
    public boolean showSplash(Activity activity, AdInteractions.SplashShowRequest request) {
        if (!isSdkAvailable()) {
            return false;
        }
        // Returns false when no full-screen video loader was cached for this unit id; otherwise
        // returns the loader's canShow result.
        return showFullScreenVideo(activity, request.getUnitId());
    }

    @Override
    public boolean showInterstitial(Activity activity, AdInteractions.InterstitialShowRequest request) {
        if (!isSdkAvailable()) {
            return false;
        }
        return showInterstitialAd(activity, request.getUnitId());
    }


    /**
     * Get-or-create by unit id. The loader is built with the activity of the first call, and later
     * calls reuse it, passing their own activity to load. Width and height are truncated to int.
     */
    public final void loadBanner(Activity activity, String unionCode, float width, float height, int intervalTime, AdCallbacks2.AdListener adListener) {
        BannerAdLoader bannerAdLoader = null;
        if (bannerAds.containsKey(unionCode)) {
            bannerAdLoader = bannerAds.get(unionCode);
        } else {
            bannerAdLoader = new BannerAdLoader(activity);
            bannerAds.put(unionCode, bannerAdLoader);
        }

        // A get after a successful containsKey can still return null if another thread removes the
        // entry between the two calls. This guard skips load in that case.
        if (bannerAdLoader != null) {
            bannerAdLoader.load(activity, unionCode, (int) width, (int) height, intervalTime, adListener);
        }
    }

    public final void destroyBanner(String unionCode) {
        // Unknown unit ids are ignored. For a known one the loader is destroyed before its entry
        // is removed, so no destroyed loader stays reachable through the map afterwards.
        if (this.bannerAds.containsKey(unionCode)) {
            BannerAdLoader bannerAdLoader = this.bannerAds.get(unionCode);
            bannerAdLoader.destroy();
            this.bannerAds.remove(unionCode);
        }
    }


    public final void destroyInterstitialAd(String unionCode) {
        if (this.interstitialAds.containsKey(unionCode)) {
            FullScreenAdStub interstitialLoader = this.interstitialAds.get(unionCode);
            // The loader is reset first and then unmapped, so the next loadInterstitialAd for this
            // unit creates a new FullScreenAdStub.
            interstitialLoader.reset();
            this.interstitialAds.remove(unionCode);
        }
    }


    public final void loadInterstitialAd(Activity activity,String unionCode, AdCallbacks2.AdListener2 callback) {
        FullScreenAdStub interstitialLoader = null;
        if (interstitialAds.containsKey(unionCode)) {
            interstitialLoader = interstitialAds.get(unionCode);
        } else {
            // A new loader is created only when the unit id has no entry; repeated loads for one
            // unit reuse a single FullScreenAdStub.
            interstitialLoader = new FullScreenAdStub(activity);
            interstitialAds.put(unionCode, interstitialLoader);
        }

        interstitialLoader.load(activity,unionCode, callback);
    }


    public final void destroyNativeAd(String unionCode) {
        if (this.nativeAds.containsKey(unionCode)) {
            NativeAdLoader nativeAdLoader = this.nativeAds.get(unionCode);
            // The loader's ad is released before the map entry goes, so a later loadNativeAd
            // builds a new NativeAdLoader.
            nativeAdLoader.releaseAd();
            this.nativeAds.remove(unionCode);
        }
    }

    public final void loadNativeAd(Activity activity, String unionCode,
                          float width, float height,
                          AdCallbacks2.AdLoadListener callback) {
        NativeAdLoader nativeAdLoader = null;
        if (nativeAds.containsKey(unionCode)) {
            nativeAdLoader = nativeAds.get(unionCode);
        } else {
            // Unlike the other loaders, NativeAdLoader is built without an activity; the activity
            // reaches it only through loadAd.
            nativeAdLoader = new NativeAdLoader();
            nativeAds.put(unionCode, nativeAdLoader);
        }

        nativeAdLoader.loadAd(activity, unionCode,
                (int) width, (int) height,
                callback);
    }


    public final void loadRewardAd(Activity activity,
                            String unionCode, int intervalTime, String title,
                            AdCallbacks2.AdInteractionListener callback) {
        RewardVideoHolder rewardedAdLoader = null;
        if (rewardAds.containsKey(unionCode)) {
            rewardedAdLoader = rewardAds.get(unionCode);
        } else {
            rewardedAdLoader = new RewardVideoHolder();
            rewardAds.put(unionCode, rewardedAdLoader);
        }

        // The interval time and title go to the holder's load unchanged.
        rewardedAdLoader.load(activity, unionCode,
                intervalTime, title,
                callback);
    }

    public final boolean isRewardAdReady(Activity activity, String unionCode) {
        RewardVideoHolder rewardedAdLoader = rewardAds.get(unionCode);
        // A unit id that was never loaded, or was destroyed, reads as not ready.
        if (rewardedAdLoader == null) {
            return false;
        }
        return rewardedAdLoader.isReady();
    }

    public final void showRewardAd(Activity activity, String unionCode) {
        RewardVideoHolder rewardedAdLoader = rewardAds.get(unionCode);
        if (rewardedAdLoader == null) {
            return;
        }
        // The holder shows with the activity given here, which can differ from the one used when
        // it was loaded.
        rewardedAdLoader.show(activity);
    }

    public final void destroyRewardAd(String unionCode) {
        if (this.rewardAds.containsKey(unionCode)) {
            RewardVideoHolder rewardedAdLoader = this.rewardAds.get(unionCode);
            // The holder is reset before removal, so its state is cleared even if a caller still
            // holds a reference to it.
            rewardedAdLoader.reset();
            this.rewardAds.remove(unionCode);
        }
    }


    public final void loadFullScreenVideo(Activity activity, String unionCode,
                                  AdCallbacks2.SplashCallback callback) {
        RewardAdStub videoLoader = null;
        if (fullScreenVideoAds.containsKey(unionCode)) {
            videoLoader = fullScreenVideoAds.get(unionCode);
        } else {
            // The full-screen video loader is a RewardAdStub keyed by unit id, separate from the
            // stubs kept in splashAds.
            videoLoader = new RewardAdStub(activity);
            fullScreenVideoAds.put(unionCode, videoLoader);
        }

        videoLoader.load(activity, unionCode, callback);
    }

    public final boolean isFullScreenVideoReady(Activity activity, String unionCode) {
        RewardAdStub videoLoader = fullScreenVideoAds.get(unionCode);
        if (videoLoader == null) {
            return false;
        }
        // Readiness is the stub's isLoaded flag; the activity argument is not used in this lookup.
        return videoLoader.isLoaded();
    }

    public final void destroyFullScreenVideo(String unionCode) {
        if (this.fullScreenVideoAds.containsKey(unionCode)) {
            RewardAdStub videoLoader = this.fullScreenVideoAds.get(unionCode);
            // Reset then unmapped; loadSplash calls this when initialization is missing.
            videoLoader.reset();
            this.fullScreenVideoAds.remove(unionCode);
        }
    }

    public final boolean showFullScreenVideo(Activity activity, String unionCode) {
        RewardAdStub videoLoader = fullScreenVideoAds.get(unionCode);
        if (videoLoader == null) {
            return false;
        }
        // The boolean comes from canShow on the cached stub, and there is none when the unit was
        // never loaded here.
        return videoLoader.canShow(activity);
    }


    public final boolean isInterstitialAdReady(Activity activity, String unionCode) {
        FullScreenAdStub interstitialLoader = interstitialAds.get(unionCode);
        if (interstitialLoader == null) {
            return false;
        }
        // Reads from the interstitial map that loadNative fills.
        return interstitialLoader.isLoaded();
    }

    public final boolean showInterstitialAd(Activity activity, String unionCode) {
        FullScreenAdStub adLoader = interstitialAds.get(unionCode);
        if (adLoader == null) {
            return false;
        }
        // Returns the loader's canShow result for this activity, or false when no loader is cached
        // for the unit id.
        return adLoader.canShow(activity);
    }


    public final void loadSplashAd(Activity activity, String unionCode,
                            int isbuy, ViewGroup adcontainer, AdCallbacks2.DrawCallback callback) {
        // The isbuy and adcontainer arguments do not reach the stub; only the activity, unit id
        // and callback are passed to load.
        RewardAdStub splashLoader = null;
        if (splashAds.containsKey(unionCode)) {
            splashLoader = splashAds.get(unionCode);
        } else {
            splashLoader = new RewardAdStub(activity);
            splashAds.put(unionCode, splashLoader);
        }

        splashLoader.load(activity, unionCode, callback);
    }

    public final boolean showSplashAd(Activity activity, String unionCode,
                               ViewGroup adcontainer, Object event) {
        // The container and event arguments are not read. The result depends only on whether a
        // splash stub exists for the unit id and on its canShow result.
        RewardAdStub splashLoader = splashAds.get(unionCode);
        if (splashLoader == null) {
            return false;
        }
        return splashLoader.canShow(activity);
    }

}
