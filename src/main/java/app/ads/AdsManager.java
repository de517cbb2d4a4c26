package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.adsgreat.base.core.AdsgreatSDK;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AdsManager extends AdProvider {

    public RewardVideoLoader rewardVideoAds = new RewardVideoLoader();
    public AdsNativeLoader fullScreenVideoAds = new AdsNativeLoader();
    public UnifiedAdLoader unifiedAds = new UnifiedAdLoader();
    public ConcurrentMap<String, BannerAdLoader> bannerAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, NativeAdLoader> nativeAds = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, RewardAdLoader> rewardAds = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, RewardAdStub> interstitialAds = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, FallbackAdLoader> splashAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, FeedAdLoader> feedAds = new ConcurrentHashMap<>();

    // The SDK counts as available when its class can be resolved.
    @Override
    public boolean isSdkAvailable() {
        try {
            Class c = Reflections.forName(StringUtil.decode(""));
            return c != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void initSdk(Application context) {

        if (!isSdkAvailable()) return;

        ConfigStoreProvider configProvider = ConfigStoreProvider.getInstance(context);
        AdsConfig config = configProvider.getConfig();
        String appId = config.getAppId();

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
    public void destroyAd(String group) {
        destroyNativeAd(group);
        destroyReward(group);
        destroySplash(group);
        destroyInterstitial(group);
        destroyFeed(group);
    }

    @Override
    public void loadNativeAd(final Activity activity, AdInteractions.ClickListener listener, final AdCallbacks2.AdListener successCallback) {

        if (!isSdkAvailable()) {
            if (successCallback != null) {
                successCallback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        if (!isInitialized(activity)) {
            String group = listener.a();
            destroyNativeAd(group);

            if (successCallback != null) {
                successCallback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        loadNativeCached(activity, listener.a(), listener.l(), listener.i(), listener.k(), successCallback);
    }

    @Override
    public void loadUnifiedAd(final Activity activity, AdInteractions.SplashRequest splashRequest, AdCallbacks2.ShowCallback successCallback) {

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
        loadUnifiedCached(activity, splashRequest.a(), splashRequest.i(), splashRequest.l(), splashRequest.j(), successCallback);
    }

    @Override
    public void loadFullScreenVideo(final Activity activity, AdInteractions.InterstitialRequest listener, final AdCallbacks2.InterstitialCallback callback) {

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

        loadFullScreenCached(activity, listener.a(), listener.i(), callback);
    }

    @Override
    public void loadRewardVideo(final Activity activity, AdInteractions.FeedRequest request, final AdCallbacks2.FeedCallback callback) {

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

        loadRewardVideoCached(activity, request.a(), request.i(), callback);
    }

    @Override
    public void loadInterstitialAd(final Activity activity, AdInteractions.SplashShowRequest request, final AdCallbacks2.SplashCallback successCallback) {

        if (!isSdkAvailable()) {
            if (successCallback != null) {
                successCallback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            String code = request.a();
            destroyInterstitial(code);
            if (successCallback != null) {
                successCallback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        loadInterstitial(activity, request.a(), successCallback);
    }

    @Override
    public void loadRewardAd(final Activity activity, AdInteractions.InterstitialShowRequest listener, final AdCallbacks2.AdListener2 callback) {

        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            String group = listener.a();
            destroyReward(group);
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        loadReward(activity, listener.a(), callback);
    }

    @Override
    public void loadSplashAd(final Activity activity, AdInteractions.BannerRequest listener, final AdCallbacks2.AdLoadListener callback) {

        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            String code = listener.a();
            destroySplash(code);
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        loadSplashCached(activity, listener.a(), listener.k(), listener.i(), callback);
    }

    @Override
    public void loadFeedAd(final Activity activity, AdInteractions.LoadedAd req, final AdCallbacks2.AdInteractionListener callback) {

        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }
        if (!isInitialized(activity)) {
            String code = req.a();
            destroyFeed(code);
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            }
            return;
        }

        loadFeedCached(activity, req.a(), req.k(), req.i(), callback);
    }

    @Override
    public void loadBannerAd(final Activity activity, AdInteractions.DrawRequest req, final AdCallbacks2.DrawCallback callback) {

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

        loadBanner(activity, req.a(), req.l(), callback);
    }

    @Override
    public boolean isInterstitialReady(final Activity activity, AdInteractions.SplashShowRequest listener) {

        if (!isSdkAvailable()) {
            return false;
        }
        return isInterstitialCached(activity, listener.a());
    }

    @Override
    public boolean isRewardReady(final Activity activity, AdInteractions.InterstitialShowRequest listener) {

        if (!isSdkAvailable()) {
            return false;
        }
        return isRewardCached(activity, listener.a());
    }

    @Override
    public boolean isFeedReady(final Activity activity, AdInteractions.LoadedAd listener) {

        if (!isSdkAvailable()) {
            return false;
        }
        return isFeedCached(activity, listener.a());
    }

    @Override
    public boolean isBannerShown(final Activity activity, AdInteractions.DrawRequest listener) {

        if (!isSdkAvailable()) {
            return false;
        }

        return displayBanner(activity, listener.a(), listener.l(), listener.j());
    }

    @Override
    public void showFeed(final Activity activity, AdInteractions.LoadedAd listener) {

        if (!isSdkAvailable()) {
            return;
        }

        showFeedCached(activity, listener.a());
    }

    @Override
    public boolean showInterstitial(final Activity activity, AdInteractions.SplashShowRequest show) {

        if (!isSdkAvailable()) {
            return false;
        }
        return showInterstitialCached(activity, show.a());
    }

    @Override
    public boolean showReward(final Activity activity, AdInteractions.InterstitialShowRequest show) {

        if (!isSdkAvailable()) {
            return false;
        }
        return showRewardCached(activity, show.a());
    }

    public final void loadNativeCached(final Activity activity, String group, float width, float height, int maxCount, final AdCallbacks2.AdListener successCallback) {

        NativeAdLoader ad;
        if (nativeAds.containsKey(group)) {
            ad = nativeAds.get(group);
        } else {
            ad = new NativeAdLoader(activity);
            nativeAds.put(group, ad);
        }
        ad.load(activity, group, width, height, maxCount, successCallback);
    }

    public final void destroyNativeAd(String group) {

        if (nativeAds.containsKey(group)) {
            NativeAdLoader nativeAd = nativeAds.get(group);
            nativeAd.release();
            nativeAds.remove(group);
        }
    }

    public final void loadUnifiedCached(final Activity activity, String group, int maxCount, int showFrom, int startFrom, final AdCallbacks2.ShowCallback successCallback) {

        if (unifiedAds == null) {
            unifiedAds = new UnifiedAdLoader();
        }
        unifiedAds.load(activity, group, maxCount, showFrom, startFrom, successCallback);
    }

    public final void loadRewardVideoCached(final Activity activity, String group, int count, final AdCallbacks2.FeedCallback callback) {

        if (rewardVideoAds == null) {
            rewardVideoAds = new RewardVideoLoader();
        }
        rewardVideoAds.load(activity, group, count, callback);
    }

    public final void loadFullScreenCached(final Activity activity, String group, int count, final AdCallbacks2.InterstitialCallback callback) {

        if (fullScreenVideoAds == null) {
            fullScreenVideoAds = new AdsNativeLoader();
        }
        fullScreenVideoAds.loadNativeAd(activity, group, count, callback);
    }

    public final void loadSplashCached(final Activity activity, String group, float width, float height, final AdCallbacks2.AdLoadListener callback) {

        FallbackAdLoader ad;

        if (splashAds.containsKey(group)) {
            ad = splashAds.get(group);
        } else {
            ad = new FallbackAdLoader(activity);
            splashAds.put(group, ad);
        }
        ad.failLoad(activity, group, width, height, callback);
    }

    public final void destroySplash(String group) {

        if (splashAds.containsKey(group)) {
            FallbackAdLoader splashAd = splashAds.get(group);
            splashAd.release();
            splashAds.remove(group);
        }
    }

    public final void loadReward(Activity activity, String group, final AdCallbacks2.AdListener2 callback) {

        RewardAdLoader ad;
        if (rewardAds.containsKey(group)) {
            ad = rewardAds.get(group);
        } else {
            ad = new RewardAdLoader(activity);
            rewardAds.put(group, ad);
        }
        ad.load(activity, group, callback);
    }

    public final void destroyReward(String group) {

        if (rewardAds.containsKey(group)) {
            RewardAdLoader rewardAd = rewardAds.get(group);
            rewardAd.release();
            rewardAds.remove(group);
        }
    }

    public final void loadBanner(Activity activity, String group, ViewGroup adView, final AdCallbacks2.DrawCallback callback) {
        BannerAdLoader ad;
        if (bannerAds.containsKey(group)) {
            ad = bannerAds.get(group);
        } else {
            ad = new BannerAdLoader();
            bannerAds.put(group, ad);
        }
        ad.load(activity, group, adView, callback);
    }

    public final void loadFeedCached(final Activity activity, String group, int width, String tip, final AdCallbacks2.AdInteractionListener callback) {

        FeedAdLoader ad;
        if (feedAds.containsKey(group)) {
            ad = feedAds.get(group);
        } else {
            ad = new FeedAdLoader(activity);
            feedAds.put(group, ad);
        }

        ad.load(activity, group, width, tip, callback);
    }

    public final void destroyFeed(String group) {

        if (feedAds.containsKey(group)) {
            FeedAdLoader rewardAd = feedAds.get(group);
            rewardAd.release();
            feedAds.remove(group);
        }
    }

    public final void loadInterstitial(Activity activity, String group, final AdCallbacks2.SplashCallback callback) {

        RewardAdStub ad;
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

        FeedAdLoader ad = feedAds.get(group);
        if (ad == null) return false;
        return ad.isLoaded();
    }

    public final boolean isRewardCached(Activity activity, String group) {

        RewardAdLoader ad = rewardAds.get(group);
        if (ad == null) return false;
        return ad.isLoaded();
    }

    public final boolean isInterstitialCached(Activity activity, String group) {

        RewardAdStub ad = interstitialAds.get(group);
        if (ad == null) return false;
        return ad.isLoaded();
    }

    public final boolean showInterstitialCached(Activity activity, String group) {

        RewardAdStub ad = interstitialAds.get(group);
        if (ad == null) return false;
        return ad.canShow(activity);
    }

    public final boolean showRewardCached(Activity activity, String group) {

        RewardAdLoader ad = rewardAds.get(group);
        if (ad == null) return false;
        return ad.canShow(activity);
    }

    public final void showFeedCached(final Activity activity, String group) {

        FeedAdLoader ad = feedAds.get(group);
        if (ad == null) return;
        ad.show(activity);
    }

    public final boolean displayBanner(Activity activity, String group, ViewGroup adView, Object data) {

        BannerAdLoader ad = bannerAds.get(group);
        if (ad == null) return false;
        return ad.show(adView, data);
    }
}
