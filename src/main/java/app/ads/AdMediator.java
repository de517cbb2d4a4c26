/*
 * Routes each AdProvider request to a per-type ad loader after two gates. First, isSdkAvailable
 * checks by reflection that a named SDK class can be loaded. Second, isInitialized returns the
 * flag set when the background SDK init finishes. Six loader kinds live in ConcurrentMaps keyed by
 * code id; each is created on first load, reused by later loads and by readiness or show calls,
 * and torn down by the release helpers. Requests through loadFeed, showAd and loadInterstitial go
 * to single shared loader objects instead. A request stopped at a gate is reported to its
 * listener's onError with Integer.MAX_VALUE as the code.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AdMediator extends AdProvider {

    /**
     * Loader caches keyed by code id. The public entry points do not map one-to-one onto these
     * names: loadBanner(request) fills fullscreenVideoAds, loadNative fills interstitialAds,
     * loadSplash(request) fills rewardVideoAds, loadReward fills nativeExpressAds and loadDraw
     * fills splashAds. Only loadAd fills bannerAds.
     */
    public ConcurrentMap<String, BannerAdLoader> bannerAds;
    public ConcurrentMap<String, InterstitialAdLoader> interstitialAds;
    public ConcurrentMap<String, RewardAdStub> rewardVideoAds;
    public ConcurrentMap<String, FeedAdLoader> fullscreenVideoAds;
    public ConcurrentMap<String, FullScreenAdStub> nativeExpressAds;
    public ConcurrentMap<String, SplashAdLoader> splashAds;
    /**
     * Shared single loaders: feedAd serves loadFeed, drawAd serves showAd and interstitialAd
     * serves loadInterstitial. Their helpers recreate them if the field has been set to null.
     */
    public RewardRequestLauncher feedAd;
    public FallbackAdLoader2 interstitialAd;
    public RewardRequestLauncher drawAd;
    /**
     * Written by the init thread with the result of KsAdSDK.init. It stays false until that call
     * returns, and also when the call returns false, so each load entry point fails its listener
     * in the meantime.
     */
    public boolean initialized = false;

    /**
     * Creates all six maps and the three shared loaders up front, so the helpers start with
     * non-null maps to run containsKey and get on.
     */
    public AdMediator() {
        feedAd = new RewardRequestLauncher();
        interstitialAd = new FallbackAdLoader2();
        drawAd = new RewardRequestLauncher();
        splashAds = new ConcurrentHashMap<>();
        bannerAds = new ConcurrentHashMap<>();
        interstitialAds = new ConcurrentHashMap<>();
        rewardVideoAds = new ConcurrentHashMap<>();
        fullscreenVideoAds = new ConcurrentHashMap<>();
        nativeExpressAds = new ConcurrentHashMap<>();
    }

    @Override
    public boolean isInitialized(Context context) {
        return initialized;
    }

    @Override
    public void init(Application context) {
        if (!isSdkAvailable()) {
            return;
        }
        // Base context and app id are resolved here on the caller's thread and captured by the
        // runnable. The try only covers creating and starting the thread; an exception thrown
        // inside run is raised on the new thread and is not caught here.
        Context baseContext = context.getBaseContext();
        String appId = ConfigStoreProvider.getInstance(baseContext).getConfig().getKsAppId();
        try {
            // The SDK is initialized off the calling thread; the result marks the mediator ready.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initialized = KsAdSDK.init(baseContext, new SdkConfig.Builder()
                            .appId(appId)
                            .showNotification(true)
                            .customController(new KsCustomController() {
                                @Override
                                public boolean canReadLocation() {
                                    return false;
                                }

                                @Override
                                public String getAndroidId() {
                                    return "";
                                }

                            })
                            .debug(false)
                            .build());
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSdkAvailable() {
        // Looks up a class by a decoded name through Reflections.forName. A ClassNotFoundException
        // is logged and yields false, which the entry points below treat as a reason to report an
        // error or return false without touching the SDK.
        try {
            return Reflections.forName(StringUtil.decode("")) != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void loadAd(Activity context, AdInteractions.ClickListener ad, AdCallbacks2.AdListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        if (!isInitialized(context)) {
            // Drops any cached banner loader for this id first, so the next load after init
            // succeeds builds a new one.
            releaseBanner(ad.getCodeId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        // Goes to the six-argument loadBanner helper, the only path that fills bannerAds.
        loadBanner(context, ad.getCodeId(), ad.getWidth(), ad.getHeight(), ad.getType(), listener);
    }

    @Override
    public void loadInterstitial(Activity context, AdInteractions.InterstitialRequest ad, AdCallbacks2.InterstitialCallback listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        if (!isInitialized(context)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        // Ends at the shared interstitialAd loader; the helper hands it only the context, code id
        // and listener.
        loadInterstitialAd(context, ad.getCodeId(), ad.getType(), ad.getWidth(), ad.getHeight(), listener);
    }

    @Override
    public void loadFeed(Activity context, AdInteractions.FeedRequest ad, AdCallbacks2.FeedCallback listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        if (!isInitialized(context)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        // Resolves to the six-argument loadFeed helper, which forwards to the shared feedAd
        // launcher.
        loadFeed(context, ad.getCodeId(), ad.getType(), ad.getWidth(), ad.getHeight(), listener);
    }

    @Override
    public void loadNative(Activity context, AdInteractions.InterstitialShowRequest loaded, AdCallbacks2.AdListener2 listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        if (!isInitialized(context)) {
            // Clears the interstitialAds entry for this id, the same map isInterstitialReady and
            // showInterstitial read, so neither sees the old loader.
            releaseInterstitial(loaded.getCodeId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        // Stores an InterstitialAdLoader in interstitialAds. Call this before isInterstitialReady
        // or showInterstitial, which return false for an id without a loader.
        loadInterstitial(context, loaded.getCodeId(), listener);
    }

    @Override
    public boolean isInterstitialReady(Activity context, AdInteractions.InterstitialShowRequest loaded) {
        if (!isSdkAvailable()) {
            return false;
        }
        return isInterstitialReady(context, loaded.getCodeId());
    }

    @Override
    public boolean showInterstitial(Activity context, AdInteractions.InterstitialShowRequest loaded) {
        if (!isSdkAvailable()) {
            return false;
        }
        return showInterstitial(context, loaded.getCodeId());
    }

    @Override
    public void release(String codeId) {
        // Removes the id from bannerAds, interstitialAds, fullscreenVideoAds, rewardVideoAds and
        // nativeExpressAds; each helper does nothing for an absent id. splashAds entries and the
        // three shared loaders are left as they are.
        releaseBanner(codeId);
        releaseInterstitial(codeId);
        releaseFullscreenVideo(codeId);
        releaseRewardVideo(codeId);
        releaseNativeExpress(codeId);
    }

    @Override
    public void loadBanner(Activity context, AdInteractions.BannerRequest ad, AdCallbacks2.AdLoadListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        if (!isInitialized(context)) {
            // This request type is cached in fullscreenVideoAds, so that is the entry cleared
            // here.
            releaseFullscreenVideo(ad.getCodeId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        loadFullscreenVideo(context, ad.getCodeId(), ad.getWidth(), ad.getHeight(), listener);
    }

    @Override
    public void loadSplash(Activity context, AdInteractions.SplashShowRequest ad, AdCallbacks2.SplashCallback listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        if (!isInitialized(context)) {
            // Splash requests are cached in rewardVideoAds, which showSplash and isSplashReady
            // also read.
            releaseRewardVideo(ad.getCodeId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        loadRewardVideo(context, ad.getCodeId(), listener);
    }

    @Override
    public boolean showSplash(Activity context, AdInteractions.SplashShowRequest ad) {
        if (!isSdkAvailable()) {
            return false;
        }
        // Result is RewardAdStub.canShow for the loader created by loadSplash. It is false if
        // loadSplash never ran for this id or the entry was released.
        return showRewardVideo(context, ad.getCodeId());
    }

    @Override
    public boolean isSplashReady(Activity context, AdInteractions.SplashShowRequest ad) {
        if (!isSdkAvailable()) {
            return false;
        }
        return isRewardVideoReady(context, ad.getCodeId());
    }

    @Override
    public void loadReward(Activity context, AdInteractions.LoadedAd loaded, AdCallbacks2.AdInteractionListener listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        if (!isInitialized(context)) {
            // Reward requests live in nativeExpressAds; showReward and isRewardReady look them up
            // there.
            releaseNativeExpress(loaded.getCodeId());
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        loadNativeExpress(context, loaded.getCodeId(), loaded.getType(), loaded.getParams(), listener);
    }

    @Override
    public void showReward(Activity context, AdInteractions.LoadedAd loaded) {
        if (!isSdkAvailable()) {
            return;
        }
        // The canShow result is dropped, so the caller cannot tell whether anything was shown.
        showNativeExpress(context, loaded.getCodeId());
    }

    @Override
    public boolean isRewardReady(Activity context, AdInteractions.LoadedAd loaded) {
        if (!isSdkAvailable()) {
            return false;
        }
        return isNativeExpressReady(context, loaded.getCodeId());
    }


    @Override
    public void loadDraw(Activity context, @NonNull AdInteractions.DrawRequest ad, AdCallbacks2.DrawCallback listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        if (!isInitialized(context)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        // Caches a SplashAdLoader in splashAds and hands it the request's container; isDrawReady
        // reads the same entry.
        loadSplash(context, ad.getCodeId(), ad.getType(), ad.getContainer(), listener);
    }

    @Override
    public boolean isDrawReady(Activity context, AdInteractions.DrawRequest ad) {
        if (!isSdkAvailable()) {
            return false;
        }
        // The result comes from attachView on the cached SplashAdLoader, called with the request's
        // container and target. So this call also attaches the ad view when a loader exists, and
        // it returns false when none does.
        return showSplash(context, ad.getCodeId(), ad.getContainer(), ad.getTarget());
    }

    @Override
    public void showAd(Activity context, AdInteractions.SplashRequest ad, AdCallbacks2.ShowCallback listener) {
        if (!isSdkAvailable()) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        if (!isInitialized(context)) {
            if (listener != null) {
                listener.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        // The int cast truncates the float width, e.g. 320.9f becomes 320. The helper passes only
        // context, code id and listener on to drawAd.
        loadDraw(context, ad.getCodeId(), ad.getType(), ad.getCount(), (int) ad.getWidth(), listener);
    }

    public final void loadBanner(Activity context, String codeId, float width, float height, int type, AdCallbacks2.AdListener listener) {
        // Get-or-create: a second load for the same id reuses the first BannerAdLoader, so its
        // state persists across loads until releaseBanner removes it. The other map-backed load
        // helpers follow the same pattern.
        BannerAdLoader bannerAdLoader;
        if (bannerAds.containsKey(codeId)) {
            bannerAdLoader = bannerAds.get(codeId);
        } else {
            bannerAdLoader = new BannerAdLoader(context);
            bannerAds.put(codeId, bannerAdLoader);
        }
        bannerAdLoader.load(context, codeId, width, height, type, listener);
    }

    public final void releaseBanner(String codeId) {
        if (bannerAds.containsKey(codeId)) {
            // release runs before remove, so the loader is torn down while still reachable, and
            // the next load for this id builds a fresh one.
            bannerAds.get(codeId).release();
            bannerAds.remove(codeId);
        }
    }

    public final void loadInterstitialAd(Activity context, String codeId, int type, float width, float height, AdCallbacks2.InterstitialCallback listener) {
        // Recreated lazily if the field was cleared. Unlike the map-backed helpers, one loader
        // serves every code id.
        if (interstitialAd == null) {
            interstitialAd = new FallbackAdLoader2();
        }
        interstitialAd.loadAd(context, codeId, listener);
    }

    public final void loadFullscreenVideo(Activity context, String codeId, float width, float height, AdCallbacks2.AdLoadListener listener) {
        FeedAdLoader fullscreenVideoAdLoader;
        if (fullscreenVideoAds.containsKey(codeId)) {
            fullscreenVideoAdLoader = fullscreenVideoAds.get(codeId);
        } else {
            fullscreenVideoAdLoader = new FeedAdLoader(context);
            fullscreenVideoAds.put(codeId, fullscreenVideoAdLoader);
        }
        fullscreenVideoAdLoader.loadFeedAd2(context, codeId, width, height, listener);
    }

    public final void releaseFullscreenVideo(String codeId) {
        if (fullscreenVideoAds.containsKey(codeId)) {
            fullscreenVideoAds.get(codeId).release();
            fullscreenVideoAds.remove(codeId);
        }
    }

    public final void loadRewardVideo(Activity context, String codeId, AdCallbacks2.SplashCallback listener) {
        RewardAdStub rewardVideoAdLoader;
        if (rewardVideoAds.containsKey(codeId)) {
            rewardVideoAdLoader = rewardVideoAds.get(codeId);
        } else {
            rewardVideoAdLoader = new RewardAdStub(context);
            rewardVideoAds.put(codeId, rewardVideoAdLoader);
        }
        rewardVideoAdLoader.load(context, codeId, listener);
    }

    public final void releaseRewardVideo(String codeId) {
        if (rewardVideoAds.containsKey(codeId)) {
            // Reward and native-express stubs expose reset rather than release; the entry is still
            // removed afterwards.
            rewardVideoAds.get(codeId).reset();
            rewardVideoAds.remove(codeId);
        }
    }

    public final void loadInterstitial(Activity context, String codeId, AdCallbacks2.AdListener2 listener) {
        InterstitialAdLoader interstitialAdLoader;
        if (interstitialAds.containsKey(codeId)) {
            interstitialAdLoader = interstitialAds.get(codeId);
        } else {
            interstitialAdLoader = new InterstitialAdLoader(context);
            interstitialAds.put(codeId, interstitialAdLoader);
        }
        interstitialAdLoader.load(context, codeId, listener);
    }

    public final void releaseInterstitial(String codeId) {
        if (interstitialAds.containsKey(codeId)) {
            interstitialAds.get(codeId).release();
            interstitialAds.remove(codeId);
        }
    }

    public final void loadSplash(Activity context, String codeId, int type, ViewGroup viewGroup, AdCallbacks2.DrawCallback listener) {
        SplashAdLoader splashAdLoader;
        if (splashAds.containsKey(codeId)) {
            splashAdLoader = splashAds.get(codeId);
        } else {
            splashAdLoader = new SplashAdLoader();
            splashAds.put(codeId, splashAdLoader);
        }
        splashAdLoader.loadSplashAd(context, codeId, type, viewGroup, listener);
    }

    public final void loadDraw(Activity context, String codeId, int type, int count, int width, AdCallbacks2.ShowCallback listener) {
        if (drawAd == null) {
            drawAd = new RewardRequestLauncher();
        }
        drawAd.load(context, codeId, listener);
    }

    public final void loadFeed(Activity context, String codeId, int type, float width, float height, AdCallbacks2.FeedCallback listener) {
        if (feedAd == null) {
            feedAd = new RewardRequestLauncher();
        }
        feedAd.load(context, codeId, listener);
    }

    public final boolean isInterstitialReady(Activity context, String codeId) {
        InterstitialAdLoader interstitialAdLoader;
        // An absent id counts as not ready, whether it was never loaded or already released.
        if (!interstitialAds.containsKey(codeId)) {
            return false;
        }
        interstitialAdLoader = interstitialAds.get(codeId);
        return interstitialAdLoader.isReady();
    }

    public final boolean showInterstitial(Activity context, String codeId) {
        InterstitialAdLoader interstitialAdLoader;
        if (!interstitialAds.containsKey(codeId)) {
            return false;
        }
        interstitialAdLoader = interstitialAds.get(codeId);
        return interstitialAdLoader.show(context);
    }

    public final boolean isRewardVideoReady(Activity context, String codeId) {
        RewardAdStub rewardVideoAdLoader;
        if (!rewardVideoAds.containsKey(codeId)) {
            return false;
        }
        rewardVideoAdLoader = rewardVideoAds.get(codeId);
        return rewardVideoAdLoader.isLoaded();
    }

    public final boolean showRewardVideo(Activity context, String codeId) {
        RewardAdStub rewardVideoAdLoader;
        if (!rewardVideoAds.containsKey(codeId)) {
            return false;
        }
        rewardVideoAdLoader = rewardVideoAds.get(codeId);
        return rewardVideoAdLoader.canShow(context);
    }

    public final boolean showSplash(Activity context, String codeId, ViewGroup viewGroup, Object target) {
        SplashAdLoader splashAdLoader;
        // Returns false without touching the container when no splash loader is cached for the id.
        if (!splashAds.containsKey(codeId)) {
            return false;
        }
        splashAdLoader = splashAds.get(codeId);
        return splashAdLoader.attachView(context, viewGroup, target);
    }

    public final void loadNativeExpress(Activity context, String codeId, int type, String extra, AdCallbacks2.AdInteractionListener listener) {
        FullScreenAdStub nativeExpressAdLoader;
        if (nativeExpressAds.containsKey(codeId)) {
            nativeExpressAdLoader = nativeExpressAds.get(codeId);
        } else {
            nativeExpressAdLoader = new FullScreenAdStub(context);
            nativeExpressAds.put(codeId, nativeExpressAdLoader);
        }
        // The type and extra arguments stop here; the FullScreenAdStub receives only context, code
        // id and listener.
        nativeExpressAdLoader.load(context, codeId, listener);
    }

    public final void releaseNativeExpress(String codeId) {
        if (nativeExpressAds.containsKey(codeId)) {
            nativeExpressAds.get(codeId).reset();
            nativeExpressAds.remove(codeId);
        }
    }

    public final boolean isNativeExpressReady(Activity context, String codeId) {
        FullScreenAdStub nativeExpressAdLoader;
        if (!nativeExpressAds.containsKey(codeId)) {
            return false;
        }
        nativeExpressAdLoader = nativeExpressAds.get(codeId);
        return nativeExpressAdLoader.isLoaded();
    }

    public final void showNativeExpress(Activity context, String codeId) {
        FullScreenAdStub nativeExpressAdLoader;
        // Unknown ids return quietly, and no listener is informed.
        if (!nativeExpressAds.containsKey(codeId)) {
            return;
        }
        nativeExpressAdLoader = nativeExpressAds.get(codeId);
        nativeExpressAdLoader.canShow(context);
    }
}
