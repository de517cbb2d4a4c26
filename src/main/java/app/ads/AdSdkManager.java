/*
 * Routes each ad request from the AdProvider methods to a per-format loader. Each load first
 * checks that the SDK class is present and that init has run. init starts TTAdSdk once from the
 * Application and sets the flag that every load, ready and show method reads. Most formats keep
 * one loader per code id in a concurrent map: a start method reuses or creates it, ready and show
 * methods look it up and answer false when none exists, and destroy methods reset or release it
 * and drop the entry. Express, feed and banner requests share one loader each across all code ids.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AdSdkManager extends AdProvider {

    /**
     * Set in init right after TTAdSdk.init returns without throwing, before its callback reports
     * success or failure; nothing here sets it back to false.
     */
    public boolean initialized = false;

    /**
     * These three loaders are shared by every code id; the matching start methods recreate one if
     * its field has been set to null.
     */
    public TtNativeAdLoader expressAds = new TtNativeAdLoader();
    public FeedAdLoader2 feedAds = new FeedAdLoader2();
    public BannerAdLoader bannerAds = new BannerAdLoader();

    /**
     * Keyed by code id: a start method stores a loader the first time an id is seen, and the
     * matching destroy method removes it again.
     */
    public ConcurrentMap<String, SplashAdLoader> splashAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, FallbackAdLoader> rewardVideoAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, TtNativeAdLoader2> interstitialAds = new ConcurrentHashMap<>();
    /**
     * fullScreenAds and nativeAds hold the same loader type in separate maps, so one code id can
     * have an entry in each.
     */
    public ConcurrentMap<String, FullScreenAdStub> fullScreenAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, RewardAdStub> drawAds = new ConcurrentHashMap<>();
    public ConcurrentMap<String, FullScreenAdStub> nativeAds = new ConcurrentHashMap<>();

    /**
     * Fails a non-null callback with Integer.MAX_VALUE when the SDK class is missing or init has
     * not run; otherwise the request goes to the shared express loader, with imageMode passed as
     * its maxH.
     */
    @Override
    public void loadFeed(Activity ctx, AdRequests.FeedRequest request, AdCallbacks2.FeedCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        if (!isInitialized(ctx)) {
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        startExpressAd(ctx, request.codeId(), request.imageMode(), request.expressWidth(),
                request.expressHeight(), request.flag(), callback);
    }

    /**
     * Although named show, this starts a banner load; width and height are cast to int, so 320.9
     * becomes 320, and they fill startBannerAd's maxH and maxW slots in that order.
     */
    @Override
    public void showAd(Activity ctx, AdRequests.SplashRequest request, AdCallbacks2.ShowCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        if (!isInitialized(ctx)) {
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        startBannerAd(ctx, request.codeId(), (int) request.width(), (int) request.height(), request.interval(), request.flag(), callback);
    }

    /**
     * Interstitial requests go to the shared feed loader, not to the keyed interstitialAds map.
     */
    @Override
    public void loadInterstitial(Activity ctx, AdRequests.InterstitialRequest request, AdCallbacks2.InterstitialCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        if (!isInitialized(ctx)) {
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        startFeedAd(ctx, request.codeId(), request.imageMode(), request.expressWidth(),
                request.expressHeight(), request.flag(), callback);
    }

    /**
     * On the uninitialized path the cached nativeAds entry for the code id is reset and removed
     * before the error, so the next load after init creates a new loader.
     */
    @Override
    public void loadReward(Activity ctx, AdRequests.LoadedAd param, AdCallbacks2.AdInteractionListener callback) {
        if (!isSdkAvailable()) {
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        if (!isInitialized(ctx)) {
            destroyNativeAd(param.codeId());
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        startNativeAd(ctx, param.codeId(), param.imageMode(), param.getParams(), param.flag(), callback);
    }

    /**
     * Returns quietly when the SDK class is missing; otherwise it reads the app id from the stored
     * config and starts TTAdSdk with the Application's base context.
     */
    @Override
    public void init(Application ctx) {
        Application applicationContext = ctx;
        Context context = applicationContext.getBaseContext();
        if (!isSdkAvailable()) {
            return;
        }
        String appId = ConfigStoreProvider.get(context).getConfig().getAppId();

        try {
            TTAdSdk.init(
                    context,
                    new TTAdConfig.Builder()
                            .appId(appId)
                            .useTextureView(false) //不使用TextureView播放视频
                            .appName(context.getResources().getString(
                                    ResUtil.getStringResId(context, StringUtil.decode(""))
                            ))
                            .titleBarTheme(0)	//落地页主题
                            .allowShowNotify(true) //是否允许sdk展示通知栏提示
                            .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                            .debug(false) //是否打开调试模式
                            .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                            .supportMultiProcess(true)	//是否支持多进程
                            .customController(new TTCustomController() {
                                @Override
                                public boolean isCanUseAndroidId() {
                                    return false;//禁止sdk获取AndroidId
                                }

                                // The OAID is read through the Application captured above, while
                                // the SDK itself is given the base context.
                                @Override
                                public String getDevOaid() {
                                    return DeviceIds.getOaid(applicationContext);
                                }
                            })
                            .build(),

                    new TTAdSdk.InitCallback() {
                        // Both outcomes are only logged; neither changes the initialized flag.
                        @Override
                        public void success() {
                            Logger3.info(StringUtil.decode(""));
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Logger3.error(StringUtil.decode(""), code, msg);
                        }
                    }
            );

            // Reached only when TTAdSdk.init does not throw; an exception leaves the flag false
            // and is just printed.
            initialized = true;

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ignores the context and returns the flag set in init.
     */
    @Override
    public boolean isInitialized(Context ctx) {
        return initialized;
    }

    /**
     * Clears the code id from five keyed maps; splashAds and the shared express, feed and banner
     * loaders are left as they are.
     */
    @Override
    public void release(String codeId) {
        destroyRewardVideoAd(codeId);
        destroyInteractionAd(codeId);
        destroyInterstitialAd(codeId);
        destroyDrawAd(codeId);
        destroyNativeAd(codeId);
    }

    /**
     * True when Reflections.forName finds the class named by the decoded string; a
     * ClassNotFoundException is printed and yields false.
     */
    @Override
    public boolean isSdkAvailable() {
        try {
            return Reflections.forName(StringUtil.decode("")) != null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns canShow from the fullScreenAds loader that loadNative creates, or false when init
     * has not run or no such loader exists.
     */
    @Override
    public boolean showInterstitial(Activity ctx, AdRequests.InterstitialShowRequest request) {
        if (!isInitialized(ctx)) {
            return false;
        }
        return isInteractionAdAvailable(ctx, request.codeId());
    }

    /**
     * Checks isLoaded on the same fullScreenAds entry that showInterstitial uses.
     */
    @Override
    public boolean isInterstitialReady(Activity ctx, AdRequests.InterstitialShowRequest request) {
        if (!isInitialized(ctx)) {
            return false;
        }
        return isInteractionAdReady(ctx, request.codeId());
    }

    /**
     * Uses the drawAds loader filled by loadSplash and returns its canShow result.
     */
    @Override
    public boolean showSplash(Activity ctx, AdRequests.SplashShowRequest request) {
        if (!isInitialized(ctx)) {
            return false;
        }
        return isDrawAdAvailable(ctx, request.codeId());
    }

    /**
     * Checks isLoaded on the drawAds entry, by way of isFeedVideoAdReady.
     */
    @Override
    public boolean isSplashReady(Activity ctx, AdRequests.SplashShowRequest request) {
        if (!isInitialized(ctx)) {
            return false;
        }
        return isFeedVideoAdReady(ctx, request.codeId());
    }

    /**
     * Checks isLoaded on the nativeAds entry filled by loadReward.
     */
    @Override
    public boolean isRewardReady(Activity ctx, AdRequests.LoadedAd param) {
        if (!isInitialized(ctx)) {
            return false;
        }
        return isNativeAdAvailable(ctx, param.codeId());
    }

    /**
     * Although named ready, this attaches the splash view into the request's group container
     * through showSplashAd and returns whether that worked.
     */
    @Override
    public boolean isDrawReady(Activity ctx, AdRequests.DrawRequest param) {
        if (!isInitialized(ctx)) {
            return false;
        }
        return showSplashAd(ctx, param.codeId(), param.group(), param.extra());
    }

    /**
     * Goes to a FallbackAdLoader, which always reports Integer.MIN_VALUE; the guard failures above
     * use Integer.MAX_VALUE, so the two cases can be told apart.
     */
    @Override
    public void loadAd(Activity ctx, AdRequests.ClickListener param, AdCallbacks2.AdListener callback) {
        if (!isSdkAvailable()) {
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        if (!isInitialized(ctx)) {
            destroyRewardVideoAd(param.codeId());
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        startRewardVideoAd(ctx, param.codeId(), param.expressWidth(), param.expressHeight(), param.imageMode(), param.flag(), callback);
    }

    /**
     * Calls canShow on the nativeAds loader filled by loadReward; returns nothing to the caller
     * and does nothing when no entry exists.
     */
    @Override
    public void showReward(Activity ctx, AdRequests.LoadedAd request) {
        if (!isInitialized(ctx)) {
            return;
        }
        showNativeAd(ctx, request.codeId());
    }

    /**
     * Starts a drawAds loader; when init has not run, any stale drawAds entry for the code id is
     * reset and removed first.
     */
    @Override
    public void loadSplash(Activity ctx, AdRequests.SplashShowRequest param, AdCallbacks2.SplashCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        if (!isInitialized(ctx)) {
            destroyDrawAd(param.codeId());
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        startDrawAd(ctx, param.codeId(), param.flag(), callback);
    }

    /**
     * Loads into fullScreenAds, the entry that showInterstitial and isInterstitialReady later
     * read.
     */
    @Override
    public void loadNative(Activity ctx, AdRequests.InterstitialShowRequest param, AdCallbacks2.AdListener2 callback) {
        if (!isSdkAvailable()) {
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        if (!isInitialized(ctx)) {
            destroyInteractionAd(param.codeId());
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        startInteractionAd(ctx, param.codeId(), param.flag(), callback);
    }

    /**
     * Banner requests use the keyed interstitialAds map through startInterstitialAd; when init has
     * not run, the cached loader is released and dropped.
     */
    @Override
    public void loadBanner(Activity ctx, AdRequests.BannerRequest param, AdCallbacks2.AdLoadListener callback) {
        if (!isSdkAvailable()) {
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        if (!isInitialized(ctx)) {
            destroyInterstitialAd(param.codeId());
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        startInterstitialAd(ctx, param.codeId(), param.expressWidth(), param.expressHeight(), param.flag(), callback);
    }

    /**
     * The request's group container is passed to the splash load, and isDrawReady attaches into it
     * later.
     */
    @Override
    public void loadDraw(Activity ctx, @NonNull AdRequests.DrawRequest param, AdCallbacks2.DrawCallback callback) {
        if (!isSdkAvailable()) {
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        if (!isInitialized(ctx)) {
            if (callback != null) callback.onError(Integer.MAX_VALUE, StringUtil.decode(""));
            return;
        }
        startSplashAd(ctx, param.codeId(), param.imageMode(), param.flag(), param.group(), callback);
    }

    /**
     * The loader is built with the Activity of the first request for this code id, while each
     * later load receives the current Activity.
     */
    public final void startRewardVideoAd(Activity ctx, String codeId, float expressWidth,
                                    float expressHeight, int imageMode, boolean valid, AdCallbacks2.AdListener listener) {
        FallbackAdLoader adLoader = null;
        if (rewardVideoAds.containsKey(codeId)) {
            adLoader = rewardVideoAds.get(codeId);
        } else {
            adLoader = new FallbackAdLoader(ctx);
            rewardVideoAds.put(codeId, adLoader);
        }

        adLoader.failLoad(ctx, codeId, expressWidth, expressHeight, listener);
    }

    /**
     * The TtNativeAdLoader2 is created on first use of a code id and reused for later loads of
     * that id until destroyInterstitialAd removes it.
     */
    public final void startInterstitialAd(Activity ctx, String codeId, float expressWidth,
                                     float expressHeight, boolean flag, AdCallbacks2.AdLoadListener listener) {
        TtNativeAdLoader2 adLoader;
        if (interstitialAds.containsKey(codeId)) {
            adLoader = interstitialAds.get(codeId);
        } else {
            adLoader = new TtNativeAdLoader2(ctx);
            interstitialAds.put(codeId, adLoader);
        }
        adLoader.loadExpressAd(ctx, codeId, expressWidth, expressHeight, flag, listener);
    }

    /**
     * Splash loaders take no Activity when they are built; the container goes straight to
     * loadSplashAd.
     */
    public final void startSplashAd(Activity ctx, String codeId, int imageMode, boolean valid,
                               ViewGroup container, AdCallbacks2.DrawCallback callback) {
        SplashAdLoader adLoader;
        if (splashAds.containsKey(codeId)) {
            adLoader = splashAds.get(codeId);
        } else {
            adLoader = new SplashAdLoader();
            splashAds.put(codeId, adLoader);
        }

        adLoader.loadSplashAd(ctx, codeId, imageMode, container, callback);

    }

    /**
     * Every code id goes through the one feed loader.
     */
    public final void startFeedAd(Activity ctx, String codeId, int imageMode, float expressWidth,
                             float expressHeight, boolean flag, AdCallbacks2.InterstitialCallback listener) {
        if(feedAds==null){
            feedAds = new FeedAdLoader2();
        }
        feedAds.loadFeedAd(ctx, codeId, imageMode, expressWidth, expressHeight, flag, listener);
    }

    /**
     * One RewardAdStub per code id, stored in drawAds and read by showSplash and isSplashReady.
     */
    public final void startDrawAd(Activity ctx, String codeId,
                             boolean numericalReservation, AdCallbacks2.SplashCallback callback) {
        RewardAdStub adLoader;
        if (drawAds.containsKey(codeId)) {
            adLoader = drawAds.get(codeId);
        } else {
            adLoader = new RewardAdStub(ctx);
            drawAds.put(codeId, adLoader);
        }
        adLoader.load(ctx, codeId, callback);

    }

    /**
     * One FullScreenAdStub per code id, stored in fullScreenAds.
     */
    public final void startInteractionAd(Activity ctx, String codeId,
                                    boolean flag, AdCallbacks2.AdListener2 callback) {
        FullScreenAdStub adLoader;
        if (fullScreenAds.containsKey(codeId)) {
            adLoader = fullScreenAds.get(codeId);
        } else {
            adLoader = new FullScreenAdStub(ctx);
            fullScreenAds.put(codeId, adLoader);
        }
        adLoader.load(ctx, codeId, callback);
    }

    public final void startExpressAd(Activity ctx, String codeId,
                                int maxH, float expressWidth, float expressHeight,
                                boolean numericalReservation, AdCallbacks2.FeedCallback listener) {

        if(expressAds==null){
            expressAds = new TtNativeAdLoader();
        }

        expressAds.loadExpressAds(ctx, codeId, maxH, expressWidth, expressHeight, numericalReservation, listener);
    }

    /**
     * Coming from showAd, maxH holds the truncated width and maxW the truncated height.
     */
    public final void startBannerAd(Activity ctx, String codeId, int maxH, int maxW, int interval,
                               boolean numericalReservation, AdCallbacks2.ShowCallback listener) {
        if(bannerAds==null){
            bannerAds = new BannerAdLoader();
        }

        bannerAds.loadBannerAd(ctx, codeId, maxH, maxW, interval, numericalReservation, listener);
    }

    /**
     * Same loader type as startInteractionAd but stored in nativeAds, so the two never share an
     * instance for one code id.
     */
    public final void startNativeAd(Activity ctx, String codeId, int imageMode,
                               String extra, boolean valid, AdCallbacks2.AdInteractionListener listener) {
        FullScreenAdStub adLoader;
        if (nativeAds.containsKey(codeId)) {
            adLoader = nativeAds.get(codeId);
        } else {
            adLoader = new FullScreenAdStub(ctx);
            nativeAds.put(codeId, adLoader);
        }
        adLoader.load(ctx, codeId, listener);

    }

    /**
     * Calls release before removal; an unknown code id does nothing.
     */
    public final void destroyInterstitialAd(String codeId) {
        if (interstitialAds.containsKey(codeId)) {
            interstitialAds.get(codeId).release();
            interstitialAds.remove(codeId);
        }
    }

    /**
     * Returns false when no splash load was started for this code id; otherwise attachView on the
     * loader decides.
     */
    public final boolean showSplashAd(Activity ctx, String codeId, ViewGroup container, Object extra) {
        SplashAdLoader adLoader = splashAds.get(codeId);
        if (adLoader == null) {
            return false;
        }
        return adLoader.attachView(ctx, container, extra);
    }

    public final void destroyRewardVideoAd(String codeId) {
        if (rewardVideoAds.containsKey(codeId)) {
            rewardVideoAds.get(codeId).release();
            rewardVideoAds.remove(codeId);
        }
    }

    /**
     * Stub loaders are reset rather than released before their entry is removed.
     */
    public final void destroyInteractionAd(String codeId) {
        if (fullScreenAds.containsKey(codeId)) {
            fullScreenAds.get(codeId).reset();
            fullScreenAds.remove(codeId);
        }
    }

    public final void destroyDrawAd(String codeId) {
        if (drawAds.containsKey(codeId)) {
            drawAds.get(codeId).reset();
            drawAds.remove(codeId);
        }
    }

    public final void destroyNativeAd(String codeId) {
        if (nativeAds.containsKey(codeId)) {
            nativeAds.get(codeId).reset();
            nativeAds.remove(codeId);
        }
    }

    /**
     * Reads drawAds despite its name and returns the loader's isLoaded.
     */
    public final boolean isFeedVideoAdReady(Activity ctx, String codeId) {
        RewardAdStub adLoader = drawAds.get(codeId);
        if (adLoader == null) {
            return false;
        }
        return adLoader.isLoaded();
    }

    public final boolean isInteractionAdReady(Activity ctx, String codeId) {
        FullScreenAdStub adLoader = fullScreenAds.get(codeId);
        if (adLoader == null) {
            return false;
        }
        return adLoader.isLoaded();
    }

    public final boolean isNativeAdAvailable(Activity ctx, String codeId) {
        FullScreenAdStub adLoader = nativeAds.get(codeId);
        if (adLoader == null) {
            return false;
        }
        return adLoader.isLoaded();
    }

    /**
     * Available checks call canShow with the Activity, while the ready checks call isLoaded.
     */
    public final boolean isDrawAdAvailable(Activity ctx, String codeId) {
        RewardAdStub adLoader = drawAds.get(codeId);
        if (adLoader == null) {
            return false;
        }
        return adLoader.canShow(ctx);
    }

    public final boolean isInteractionAdAvailable(Activity ctx, String codeId) {
        FullScreenAdStub adLoader = fullScreenAds.get(codeId);
        if (adLoader == null) {
            return false;
        }
        return adLoader.canShow(ctx);
    }

    public final void showNativeAd(Activity ctx, String codeId) {
        FullScreenAdStub adLoader = nativeAds.get(codeId);
        if (adLoader == null) {
            return;
        }
        adLoader.canShow(ctx);
    }

}
