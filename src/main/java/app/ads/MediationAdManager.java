package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATSDK;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class MediationAdManager extends AdProvider {

    public boolean initialized = false;
    public ConcurrentMap<String, RewardAdStub> nativeAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, BannerAdLoader> bannerAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, NativeAdLoader> feedAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, FullScreenAdStub> rewardedAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, RewardAdStub> interstitialAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, RewardVideoHolder> splashAds = new ConcurrentHashMap<>();

    @Override
    public boolean isInitialized(Context context) {
        return initialized;
    }

    @Override
    public void init(Application application) {
        Context context = application.getBaseContext();
        if (!isSdkAvailable()) {
            return;
        }
        String appKey = ConfigStoreProvider.getInstance(context).getConfig().getAppKey();
        String appSecret = ConfigStoreProvider.getInstance(context).getConfig().getAppSecret();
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
        if (!isSdkAvailable()) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        boolean isAvailable = isInitialized(activity);
        if (!isAvailable) {
            destroyBanner(request.getUnitId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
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
            destroyInterstitial(request.getUnitId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        loadInterstitial(activity, request.getUnitId(), callback);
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
            destroyRewarded(request.getUnitId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        loadRewarded(activity,request.getUnitId(), callback);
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
            destroyFeed(request.getUnitId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }

            return;
        }
        loadFeed(activity, request.getUnitId(),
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
            destroySplash(loadedAd.getUnitId());
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        loadSplash(activity, loadedAd.getUnitId(),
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
        if (!isAvailable) {
            if (callback != null) {
                callback.onError(Integer.MAX_VALUE, StringDecoder.decode(""));
            }
            return;
        }
        loadNative(activity, request.getUnitId(), request.getIsBuy(),
                request.getAdContainer(), callback);
    }

    @Override
    public boolean isSplashReady(Activity activity, AdInteractions.SplashShowRequest request) {
        if (!isSdkAvailable()) {
            return false;
        }
        return isInterstitialReady(activity, request.getUnitId());
    }

    @Override
    public boolean isInterstitialReady(Activity activity, AdInteractions.InterstitialShowRequest request) {
        if (!isSdkAvailable()) {
            return false;
        }
        return isRewardedReady(activity, request.getUnitId());
    }

    @Override
    public boolean isRewardReady(Activity requestCode, AdInteractions.LoadedAd loadedAd) {
        boolean isAvailablec = isInitialized(requestCode);
        if (!isAvailablec) {
            return false;
        }
        return isSplashReady(requestCode,loadedAd.getUnitId());
    }

    @Override
    public boolean isDrawReady(Activity activity, AdInteractions.DrawRequest request) {
        boolean isAvailable = isInitialized(activity);
        if (!isAvailable) {
            return false;
        }
        return showNative(activity, request.getUnitId(), request.getAdContainer(), request.getEvent());
    }

    @Override
    public void showReward(Activity activity, AdInteractions.LoadedAd loadedAd) {
        boolean isAvailable = isInitialized(activity);
        if (!isAvailable) {
            return;
        }
        showSplash(activity, loadedAd.getUnitId());
    }

    @Override
    public boolean showSplash(Activity activity, AdInteractions.SplashShowRequest request) {
        if (!isSdkAvailable()) {
            return false;
        }
        return showInterstitial(activity, request.getUnitId());
    }

    @Override
    public boolean showInterstitial(Activity activity, AdInteractions.InterstitialShowRequest request) {
        if (!isSdkAvailable()) {
            return false;
        }
        return showRewarded(activity, request.getUnitId());
    }


    public final void loadBanner(Activity activity, String unionCode, float width, float height, int intervalTime, AdCallbacks2.AdListener adListener) {
        BannerAdLoader bannerAdLoader = null;
        if (bannerAds.containsKey(unionCode)) {
            bannerAdLoader = bannerAds.get(unionCode);
        } else {
            bannerAdLoader = new BannerAdLoader(activity);
            bannerAds.put(unionCode, bannerAdLoader);
        }

        if (bannerAdLoader != null) {
            bannerAdLoader.load(activity, unionCode, (int) width, (int) height, intervalTime, adListener);
        }
    }

    public final void destroyBanner(String unionCode) {
        if (this.bannerAds.containsKey(unionCode)) {
            BannerAdLoader bannerAdLoader = this.bannerAds.get(unionCode);
            bannerAdLoader.destroy();
            this.bannerAds.remove(unionCode);
        }
    }


    public final void destroyRewarded(String unionCode) {
        if (this.rewardedAds.containsKey(unionCode)) {
            FullScreenAdStub rewardedAdLoader = this.rewardedAds.get(unionCode);
            rewardedAdLoader.reset();
            this.rewardedAds.remove(unionCode);
        }
    }


    public final void loadRewarded(Activity activity,String unionCode, AdCallbacks2.AdListener2 callback) {
        FullScreenAdStub rewardedAdLoader = null;
        if (rewardedAds.containsKey(unionCode)) {
            rewardedAdLoader = rewardedAds.get(unionCode);
        } else {
            rewardedAdLoader = new FullScreenAdStub(activity);
            rewardedAds.put(unionCode, rewardedAdLoader);
        }

        rewardedAdLoader.load(activity,unionCode, callback);
    }


    public final void destroyFeed(String unionCode) {
        if (this.feedAds.containsKey(unionCode)) {
            NativeAdLoader nativeAdLoader = this.feedAds.get(unionCode);
            nativeAdLoader.releaseAd();
            this.feedAds.remove(unionCode);
        }
    }

    public final void loadFeed(Activity activity, String unionCode,
                          float width, float height,
                          AdCallbacks2.AdLoadListener callback) {
        NativeAdLoader nativeAdLoader = null;
        if (feedAds.containsKey(unionCode)) {
            nativeAdLoader = feedAds.get(unionCode);
        } else {
            nativeAdLoader = new NativeAdLoader();
            feedAds.put(unionCode, nativeAdLoader);
        }

        nativeAdLoader.loadAd(activity, unionCode,
                (int) width, (int) height,
                callback);
    }


    public final void loadSplash(Activity activity,
                            String unionCode, int intervalTime, String title,
                            AdCallbacks2.AdInteractionListener callback) {
        RewardVideoHolder rewardedAdLoader = null;
        if (splashAds.containsKey(unionCode)) {
            rewardedAdLoader = splashAds.get(unionCode);
        } else {
            rewardedAdLoader = new RewardVideoHolder();
            splashAds.put(unionCode, rewardedAdLoader);
        }

        rewardedAdLoader.load(activity, unionCode,
                intervalTime, title,
                callback);
    }

    public final boolean isSplashReady(Activity activity, String unionCode) {
        RewardVideoHolder rewardedAdLoader = splashAds.get(unionCode);
        if (rewardedAdLoader == null) {
            return false;
        }
        return rewardedAdLoader.isReady();
    }

    public final void showSplash(Activity activity, String unionCode) {
        RewardVideoHolder rewardedAdLoader = splashAds.get(unionCode);
        if (rewardedAdLoader == null) {
            return;
        }
        rewardedAdLoader.show(activity);
    }

    public final void destroySplash(String unionCode) {
        if (this.splashAds.containsKey(unionCode)) {
            RewardVideoHolder rewardedAdLoader = this.splashAds.get(unionCode);
            rewardedAdLoader.reset();
            this.splashAds.remove(unionCode);
        }
    }


    public final void loadInterstitial(Activity activity, String unionCode,
                                  AdCallbacks2.SplashCallback callback) {
        RewardAdStub nativeAdLoader = null;
        if (interstitialAds.containsKey(unionCode)) {
            nativeAdLoader = interstitialAds.get(unionCode);
        } else {
            nativeAdLoader = new RewardAdStub(activity);
            interstitialAds.put(unionCode, nativeAdLoader);
        }

        nativeAdLoader.load(activity, unionCode, callback);
    }

    public final boolean isInterstitialReady(Activity activity, String unionCode) {
        RewardAdStub nativeAdLoader = interstitialAds.get(unionCode);
        if (nativeAdLoader == null) {
            return false;
        }
        return nativeAdLoader.isLoaded();
    }

    public final void destroyInterstitial(String unionCode) {
        if (this.interstitialAds.containsKey(unionCode)) {
            RewardAdStub nativeAdLoader = this.interstitialAds.get(unionCode);
            nativeAdLoader.reset();
            this.interstitialAds.remove(unionCode);
        }
    }

    public final boolean showInterstitial(Activity activity, String unionCode) {
        RewardAdStub nativeAdLoader = interstitialAds.get(unionCode);
        if (nativeAdLoader == null) {
            return false;
        }
        return nativeAdLoader.canShow(activity);
    }


    public final boolean isRewardedReady(Activity activity, String unionCode) {
        FullScreenAdStub rewardedAdLoader = rewardedAds.get(unionCode);
        if (rewardedAdLoader == null) {
            return false;
        }
        return rewardedAdLoader.isLoaded();
    }

    public final boolean showRewarded(Activity activity, String unionCode) {
        FullScreenAdStub adLoader = rewardedAds.get(unionCode);
        if (adLoader == null) {
            return false;
        }
        return adLoader.canShow(activity);
    }


    public final void loadNative(Activity activity, String unionCode,
                            int isbuy, ViewGroup adcontainer, AdCallbacks2.DrawCallback callback) {
        RewardAdStub nativeAdLoader = null;
        if (nativeAds.containsKey(unionCode)) {
            nativeAdLoader = nativeAds.get(unionCode);
        } else {
            nativeAdLoader = new RewardAdStub(activity);
            nativeAds.put(unionCode, nativeAdLoader);
        }

        nativeAdLoader.load(activity, unionCode, callback);
    }

    public final boolean showNative(Activity activity, String unionCode,
                               ViewGroup adcontainer, Object event) {
        RewardAdStub nativeAdLoader = nativeAds.get(unionCode);
        if (nativeAdLoader == null) {
            return false;
        }
        return nativeAdLoader.canShow(activity);
    }

}
