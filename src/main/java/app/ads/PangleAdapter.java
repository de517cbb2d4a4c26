/*
 * Routes the app's generic ad requests to the GMMediationAdSdk mediation SDK, keeping one loader
 * or manager per slot id in concurrent maps so that later readiness checks, shows and releases
 * reach the same object that loaded. Every load entry point first confirms the SDK classes are
 * present and that init succeeded, reporting Integer.MAX_VALUE to the callback otherwise. If the
 * SDK's config is not loaded yet, it registers a one-shot config callback that unregisters itself
 * and then loads through a static dispatch helper. init must therefore succeed before any load,
 * and a show only works after a load has created the slot's entry.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class PangleAdapter extends AdProvider {

    /**
     * Set only after GMMediationAdSdk.initialize returns without throwing; every load, ready and
     * show method checks it first.
     */
    public boolean initialized = false;
    /**
     * Shared loaders, created in the constructor and re-created by their load methods if set to
     * null; unlike the maps below they are not keyed by slot.
     */
    public RewardRequestLauncher feedLoader;
    public BannerAdLoader bannerLoader;
    public FallbackAdLoader2 drawLoader;
    /**
     * Per-slot objects keyed by slot id: load methods get or create the entry, ready and show
     * methods read it, release methods destroy and remove it. fullScreenVideoAds and
     * interstitialAds hold the same manager type in separate maps, so one slot id can have an
     * entry in each.
     */
    public ConcurrentMap< String , SplashAdController > splashAds;
    public ConcurrentMap< String , BannerAdWrapper > bannerAds;
    public ConcurrentMap< String , NativeExpressAdHolder > nativeExpressAds;
    public ConcurrentMap< String , InterstitialAdManager > interstitialAds;
    public ConcurrentMap< String , InterstitialAdManager > fullScreenVideoAds;
    public ConcurrentMap< String , RewardVideoManager > rewardAds;

    public PangleAdapter(){
        this.feedLoader = new RewardRequestLauncher();
        this.bannerLoader = new BannerAdLoader();
        this.drawLoader = new FallbackAdLoader2();
        this.splashAds = new ConcurrentHashMap<>();
        this.bannerAds = new ConcurrentHashMap<>();
        this.nativeExpressAds = new ConcurrentHashMap<>();
        this.interstitialAds = new ConcurrentHashMap<>();
        this.fullScreenVideoAds = new ConcurrentHashMap<>();
        this.rewardAds = new ConcurrentHashMap<>();
    }

    /**
     * Stays uninitialized when the SDK classes are missing or initialize throws; the exception is
     * printed and the flag remains false, so later requests end in an error callback instead of a
     * crash. The app name comes from a string resource looked up by name, and the privacy config
     * forbids use of the Android ID.
     */
    @Override
    public void init( Application app ){
        Context context = app.getBaseContext();
        if( !isSdkAvailable() ){
            Log.e( StringUtil.decode( "" ) , StringUtil.decode( "" ) );
            return;
        }

        String appId = ConfigStoreProvider.getInstance( app ).getConfig().getAdAppId();
        try{
            GMMediationAdSdk.initialize( context ,
                new GMAdConfig.Builder()
                    .setAppId(appId)
                    .setAppName( context.getResources().getString( ResUtil.getStringResId( context , StringUtil.decode( "" ) ) ) )
                    .setDebug( Logger3.getInstance().isDebug() )
                    .setPrivacyConfig( new GMPrivacyConfig() {
                        @Override
                        public boolean isCanUseAndroidId() {
                            return false;
                        }
                    })
                    .setPangleOption( new GMPangleOption.Builder()
                        .setIsPaid(false)
                        .setIsUseTextureView(true)
                        .setTitleBarTheme( 1 )
                        .setAllowShowNotify( true )
                        .setAllowShowPageWhenScreenLock( true )
                        .setDirectDownloadNetworkType( 4 , 3 )
                        .setNeedClearTaskReset()
                        .build() )
                    .build() );
            this.initialized = true;
        }catch( Exception ex ){ ex.printStackTrace(); }
    }

    /**
     * Tears the slot down in the banner, interstitial, native express, full-screen video and
     * reward maps; each helper skips maps that have no entry for the slot.
     */
    @Override
    public void release( String slotId ){
        releaseBannerAd( slotId );
        releaseInterstitialAd( slotId );
        releaseNativeExpressAd( slotId );
        releaseFullScreenVideo( slotId );
        releaseRewardAd( slotId );
    }

    @Override
    public boolean isInitialized( Context context ){ return initialized; }

    /**
     * Touching GMMediationAdSdk.class forces the class to load; when the SDK is not on the
     * classpath this throws a linkage error, which is caught as Throwable and turned into false.
     * On success the class name is printed to standard output.
     */
    @Override
    public boolean isSdkAvailable(){
        try{
            System.out.println( GMMediationAdSdk.class.getName() );
            return true;
        }catch( Throwable ex ){
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Readiness is read from the full-screen video map, the one loadSplash fills, so a slot
     * reports ready only after loadSplash on it.
     */
    @Override
    public boolean isSplashReady( Activity activity , AdInteractions.SplashShowRequest request ){
        if( !isInitialized( activity ) ) return false;
        return isFullScreenVideoReadyInternal( activity , request.getSlotId() );
    }

    /**
     * Reads the interstitial map, which loadNative fills.
     */
    @Override
    public boolean isInterstitialReady( Activity activity , AdInteractions.InterstitialShowRequest request ){
        if( !isInitialized( activity ) ) return false;
        return isInterstitialReadyInternal( activity , request.getSlotId() );
    }

    /**
     * Reads the reward map, which loadReward fills.
     */
    @Override
    public boolean isRewardReady( Activity activity , AdInteractions.LoadedAd request ){
        if( !isInitialized( activity ) ) return false;
        return isRewardReadyInternal( activity , request.getSlotId() );
    }

    /**
     * Rather than only checking, this calls showSplashAd, so a slot loaded through loadDraw is
     * displayed into the request's container and the show result is returned as the answer.
     */
    @Override
    public boolean isDrawReady( Activity activity , AdInteractions.DrawRequest request ){
        if( !isInitialized( activity ) ) return false;
        return showSplashAd( activity , request.getSlotId() , request.getContainer() , request.getOption() );
    }

    /**
     * Does nothing at all, with no callback, when uninitialized or when the slot has no reward
     * manager.
     */
    @Override
    public void showReward( Activity activity , AdInteractions.LoadedAd request ){
        if( !isInitialized( activity ) ) return;
        showRewardInternal( activity , request.getSlotId() );
    }

    /**
     * Shows the full-screen video manager loaded by loadSplash; false when uninitialized or
     * nothing was loaded for the slot.
     */
    @Override
    public boolean showSplash( Activity activity , AdInteractions.SplashShowRequest request ){
        if( !isInitialized( activity ) ) return false;
        return showFullScreenVideoInternal( activity , request.getSlotId() );
    }

    @Override
    public boolean showInterstitial( Activity activity , AdInteractions.InterstitialShowRequest request ){
        if( !isInitialized( activity ) ) return false;
        return showInterstitialInternal( activity , request.getSlotId() );
    }

    /**
     * Loads into the slot's BannerAdWrapper. When init has not succeeded, the slot's existing
     * wrapper is destroyed and removed before the error is reported, so no stale wrapper stays in
     * the map.
     */
    @Override
    public void loadAd( Activity activity , AdInteractions.ClickListener request , AdCallbacks2.AdListener callback ){
        if( !isSdkAvailable() ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !isInitialized( activity ) ){
            releaseBannerAd( request.getSlotId() );
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        // Deferred path: the callback unregisters itself before loading so a later config event
        // does not load a second time. The activity and request are captured now and used only
        // when the config arrives, so they must still be valid then.
        if( !GMMediationAdSdk.configLoadSuccess() ){
            GMMediationAdSdk.registerConfigCallback( new GMSettingConfigCallback() {
                @Override
                public void configLoad(){
                    GMMediationAdSdk.unregisterConfigCallback( this );
                    dispatchLoadBannerAd( PangleAdapter.this , activity , request.getSlotId() , request.getWidth() , request.getHeight() , request.getAdCount() , callback );
                }
            });
        }else{
            loadBannerAd( activity , request.getSlotId() , request.getWidth() , request.getHeight() , request.getAdCount() , callback );
        }
    }

    /**
     * Loads a native express ad into the slot's NativeExpressAdHolder, dropping that holder first
     * when init has not succeeded; the config wait works as in loadAd.
     */
    @Override
    public void loadBanner( Activity activity , AdInteractions.BannerRequest request , AdCallbacks2.AdLoadListener callback ){
        if( !isSdkAvailable() ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !isInitialized( activity ) ){
            releaseNativeExpressAd( request.getSlotId() );
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !GMMediationAdSdk.configLoadSuccess() ){
            GMMediationAdSdk.registerConfigCallback( new GMSettingConfigCallback() {
                @Override
                public void configLoad(){
                    GMMediationAdSdk.unregisterConfigCallback( this );
                    dispatchLoadNativeExpressAd( PangleAdapter.this , activity , request.getSlotId() , request.getWidth() , request.getHeight() , callback );
                }
            });
        }else{
            loadNativeExpressAd( activity , request.getSlotId() , request.getWidth() , request.getHeight() , callback );
        }
    }

    /**
     * Routes to the shared BannerAdLoader with ad count and size; nothing is stored per slot, so
     * the not-initialized path has nothing to release.
     */
    @Override
    public void loadInterstitial( Activity activity , AdInteractions.InterstitialRequest request , AdCallbacks2.InterstitialCallback callback ){
        if( !isSdkAvailable() ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !isInitialized( activity ) ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !GMMediationAdSdk.configLoadSuccess() ){
            GMMediationAdSdk.registerConfigCallback( new GMSettingConfigCallback() {
                @Override
                public void configLoad(){
                    GMMediationAdSdk.unregisterConfigCallback( this );
                    dispatchLoadBanner( PangleAdapter.this , activity , request.getSlotId() , request.getAdCount() , request.getWidth() , request.getHeight() , callback );
                }
            });
        }else{
            loadBanner( activity , request.getSlotId() , request.getAdCount() , request.getWidth() , request.getHeight() , callback );
        }
    }

    /**
     * Routes to the shared RewardRequestLauncher; like loadInterstitial, no per-slot state is
     * created.
     */
    @Override
    public void loadFeed( Activity activity , AdInteractions.FeedRequest request , AdCallbacks2.FeedCallback callback ){
        if( !isSdkAvailable() ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !isInitialized( activity ) ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !GMMediationAdSdk.configLoadSuccess() ){
            GMMediationAdSdk.registerConfigCallback( new GMSettingConfigCallback() {
                @Override
                public void configLoad(){
                    GMMediationAdSdk.unregisterConfigCallback( this );
                    dispatchLoadFeedAd( PangleAdapter.this , activity , request.getSlotId() , request.getAdCount() , request.getWidth() , request.getHeight() , callback );
                }
            });
        }else{
            loadFeedAd( activity , request.getSlotId() , request.getAdCount() , request.getWidth() , request.getHeight() , callback );
        }
    }

    /**
     * Loads a full-screen video manager for the slot; that map is where isSplashReady and
     * showSplash look, and the slot's old manager is destroyed when init has not succeeded.
     */
    @Override
    public void loadSplash( Activity activity , AdInteractions.SplashShowRequest request , AdCallbacks2.SplashCallback callback ){
        if( !isSdkAvailable() ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !isInitialized( activity ) ){
            releaseFullScreenVideo( request.getSlotId() );
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !GMMediationAdSdk.configLoadSuccess() ){
            GMMediationAdSdk.registerConfigCallback( new GMSettingConfigCallback() {
                @Override
                public void configLoad(){
                    GMMediationAdSdk.unregisterConfigCallback( this );
                    dispatchLoadFullScreenVideo( PangleAdapter.this , activity , request.getSlotId() , callback );
                }
            } );
        }else{
            loadFullScreenVideoInternal( activity , request.getSlotId() , callback );
        }
    }

    /**
     * Loads into the slot's interstitial manager, the entry isInterstitialReady and
     * showInterstitial use; a stale entry is dropped first when init has not succeeded.
     */
    @Override
    public void loadNative( Activity activity , AdInteractions.InterstitialShowRequest request , AdCallbacks2.AdListener2 callback ){
        if( !isSdkAvailable() ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !isInitialized( activity ) ){
            releaseInterstitialAd( request.getSlotId() );
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !GMMediationAdSdk.configLoadSuccess() ){
            GMMediationAdSdk.registerConfigCallback( new GMSettingConfigCallback() {
                @Override
                public void configLoad(){
                    GMMediationAdSdk.unregisterConfigCallback( this );
                    dispatchLoadInterstitialAd( PangleAdapter.this , activity , request.getSlotId() , callback );
                }
            } );
        }else{
            loadInterstitialInternal( activity , request.getSlotId() , callback );
        }
    }

    /**
     * Goes to the shared FallbackAdLoader2. Width and height are cast to int, truncating toward
     * zero, so 320.7 becomes 320.
     */
    @Override
    public void showAd( Activity activity , AdInteractions.SplashRequest request , AdCallbacks2.ShowCallback callback ){
        if( !isSdkAvailable() ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !isInitialized( activity ) ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !GMMediationAdSdk.configLoadSuccess() ){
            GMMediationAdSdk.registerConfigCallback( new GMSettingConfigCallback() {
                @Override
                public void configLoad(){
                    GMMediationAdSdk.unregisterConfigCallback( this );
                    dispatchLoadDrawAd( PangleAdapter.this , activity , request.getSlotId() , request.getAdCount() , (int) request.getWidth() , (int) request.getHeight() , callback );
                }
            } );
        }else{
            loadDrawAd( activity , request.getSlotId() , request.getAdCount() , (int) request.getWidth() , (int) request.getHeight() , callback );
        }
    }

    /**
     * Loads into the slot's RewardVideoManager with the ad count and the request's extra JSON
     * string; that manager then answers isRewardReady and showReward.
     */
    @Override
    public void loadReward( Activity activity , AdInteractions.LoadedAd request , AdCallbacks2.AdInteractionListener callback ){
        if( !isSdkAvailable() ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !isInitialized( activity ) ){
            releaseRewardAd( request.getSlotId() );
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !GMMediationAdSdk.configLoadSuccess() ){
            GMMediationAdSdk.registerConfigCallback( new GMSettingConfigCallback() {
                @Override
                public void configLoad(){
                    GMMediationAdSdk.unregisterConfigCallback( this );
                    dispatchLoadReward( PangleAdapter.this , activity , request.getSlotId() , request.getAdCount() , request.getExtraJson() , callback );
                }
            } );
        }else{
            loadRewardInternal( activity , request.getSlotId() , request.getAdCount() , request.getExtraJson() , callback );
        }
    }

    /**
     * Loads a splash controller for the slot with the request's container; isDrawReady later shows
     * it through showSplashAd.
     */
    @Override
    public void loadDraw( Activity activity , @NonNull AdInteractions.DrawRequest request , AdCallbacks2.DrawCallback callback ){
        if( !isSdkAvailable() ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !isInitialized( activity ) ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !GMMediationAdSdk.configLoadSuccess() ){
            GMMediationAdSdk.registerConfigCallback( new GMSettingConfigCallback() {
                @Override
                public void configLoad(){
                    GMMediationAdSdk.unregisterConfigCallback( this );
                    dispatchLoadSplashAd( PangleAdapter.this , activity , request.getSlotId() , request.getAdCount() , request.getContainer() , callback );
                }
            } );
        }else{
            loadSplashAd( activity , request.getSlotId() , request.getAdCount() , request.getContainer() , callback );
        }
    }

    /**
     * Get or create: an existing wrapper is reused, so repeated loads on one slot go through the
     * same object; a new one is built with the calling activity. Float sizes are truncated to int.
     */
    public final void loadBannerAd( Activity activity , String slotId , float width , float height , int adCount , AdCallbacks2.AdListener callback ){
        BannerAdWrapper adWrapper;
        if( this.bannerAds.containsKey( slotId ) ) adWrapper = this.bannerAds.get( slotId );
        else{
            adWrapper = new BannerAdWrapper( activity );
            this.bannerAds.put( slotId , adWrapper );
        }

        adWrapper.loadAd( activity , slotId , (int) width , (int) height , adCount , callback );
    }

    /**
     * Same get-or-create rule as loadBannerAd, keyed into nativeExpressAds.
     */
    public final void loadNativeExpressAd( Activity activity , String slotId , float width , float height , AdCallbacks2.AdLoadListener callback ){
        NativeExpressAdHolder adHolder;
        if( this.nativeExpressAds.containsKey( slotId ) ) adHolder = this.nativeExpressAds.get( slotId );
        else{
            adHolder = new NativeExpressAdHolder( activity );
            this.nativeExpressAds.put( slotId , adHolder );
        }

        adHolder.loadExpressAd( activity , slotId , (int) width , (int) height , callback );
    }

    /**
     * Recreates the shared loader if it was set to null, then forwards; every slot uses this one
     * loader.
     */
    public final void loadBanner( Activity activity , String slotId , int adCount , float width , float height , AdCallbacks2.InterstitialCallback callback ){
        if( this.bannerLoader == null )
            this.bannerLoader = new BannerAdLoader();

        this.bannerLoader.load( activity , slotId , adCount , (int) width , (int) height , callback );
    }

    /**
     * Only the activity, slot id and callback are forwarded to the shared loader.
     */
    public final void loadFeedAd( Activity activity , String slotId , int adCount , float width , float height , AdCallbacks2.FeedCallback callback ){
        if( this.feedLoader == null )
            this.feedLoader = new RewardRequestLauncher();

        this.feedLoader.load( activity , slotId , callback );
    }

    /**
     * Only the activity, slot id and callback are forwarded to the shared loader.
     */
    public final void loadDrawAd( Activity activity , String slotId , int adCount , int width , int height , AdCallbacks2.ShowCallback callback ){
        if( this.drawLoader == null )
            this.drawLoader = new FallbackAdLoader2();
        this.drawLoader.loadAd( activity , slotId , callback );
    }

    /**
     * Get or create, but the controller is built without the activity; the activity and container
     * are handed over on each load instead.
     */
    public final void loadSplashAd( Activity activity , String slotId , int adCount , ViewGroup adContainer , AdCallbacks2.DrawCallback callback ){
        SplashAdController controller;
        if( this.splashAds.containsKey( slotId ) ) controller = this.splashAds.get( slotId );
        else{
            controller = new SplashAdController();
            this.splashAds.put( slotId , controller );
        }

        controller.loadSplashAd( activity , slotId , adCount , adContainer , callback );
    }

    /**
     * Get or create per slot; a reused manager receives the new activity, count, extra JSON and
     * listener on each load.
     */
    public final void loadRewardInternal( Activity activity , String slotId , int adCount , String extraJson , AdCallbacks2.AdInteractionListener listener ){
        RewardVideoManager rewardManager;
        if( this.rewardAds.containsKey( slotId ) )
            rewardManager = this.rewardAds.get( slotId );
        else{
            rewardManager = new RewardVideoManager( activity );
            this.rewardAds.put( slotId , rewardManager );
        }

        rewardManager.load( activity , slotId , adCount , extraJson , listener );
    }

    /**
     * Uses the fullScreenVideoAds map, so this manager stays separate from an interstitial manager
     * on the same slot id.
     */
    public final void loadFullScreenVideoInternal( Activity activity , String slotId , AdCallbacks2.SplashCallback callback ){
        InterstitialAdManager videoManager;
        if( this.fullScreenVideoAds.containsKey( slotId ) )
            videoManager = this.fullScreenVideoAds.get( slotId );
        else{
            videoManager = new InterstitialAdManager( activity );
            this.fullScreenVideoAds.put( slotId , videoManager );
        }

        videoManager.load( activity , slotId , callback );
    }

    /**
     * Uses the interstitialAds map, so this manager stays separate from a full-screen video
     * manager on the same slot id.
     */
    public final void loadInterstitialInternal( Activity activity , String slotId , AdCallbacks2.AdListener2 callback ){
        InterstitialAdManager interstitialManager;
        if( this.interstitialAds.containsKey( slotId ) )
            interstitialManager = this.interstitialAds.get( slotId );
        else{
            interstitialManager = new InterstitialAdManager( activity );
            this.interstitialAds.put( slotId , interstitialManager );
        }

        interstitialManager.load( activity , slotId , callback );
    }

    /**
     * Destroys before removing so the wrapper can free its ad; a slot with no entry is a no-op.
     * The next load on the slot builds a fresh wrapper.
     */
    public final void releaseBannerAd( String slotId ){
        if( this.bannerAds.containsKey( slotId ) ){
            this.bannerAds.get( slotId ).destroyAd();
            this.bannerAds.remove( slotId );
        }
    }

    /**
     * Same destroy-then-remove rule for native express holders.
     */
    public final void releaseNativeExpressAd( String slotId ){
        if( this.nativeExpressAds.containsKey( slotId ) ){
            this.nativeExpressAds.get( slotId ).destroyAd();
            this.nativeExpressAds.remove( slotId );
        }
    }

    /**
     * Same destroy-then-remove rule for full-screen video managers.
     */
    public final void releaseFullScreenVideo( String slotId ){
        if( this.fullScreenVideoAds.containsKey( slotId ) ){
            this.fullScreenVideoAds.get( slotId ).destroy();
            this.fullScreenVideoAds.remove( slotId );
        }
    }

    /**
     * Same destroy-then-remove rule for interstitial managers.
     */
    public final void releaseInterstitialAd( String slotId ){
        if( this.interstitialAds.containsKey( slotId ) ){
            this.interstitialAds.get( slotId ).destroy();
            this.interstitialAds.remove( slotId );
        }
    }

    /**
     * Same destroy-then-remove rule for reward managers.
     */
    public final void releaseRewardAd( String slotId ){
        if( this.rewardAds.containsKey( slotId ) ){
            this.rewardAds.get( slotId ).destroy();
            this.rewardAds.remove( slotId );
        }
    }

    // ======== 公开查询 ========
    public final boolean isFullScreenVideoReadyInternal( Activity activity , String slotId ){
        // A slot that was never loaded, or was released, has no entry and reads as not ready;
        // otherwise the manager decides.
        InterstitialAdManager manager = this.fullScreenVideoAds.get( slotId );
        if( manager == null ) return false;
        return manager.isAvailable();
    }

    public final boolean isInterstitialReadyInternal( Activity activity , String slotId ){
        InterstitialAdManager manager = this.interstitialAds.get( slotId );
        if( manager == null ) return false;
        return manager.isAvailable();
    }

    public final boolean isRewardReadyInternal( Activity activity , String slotId ){
        RewardVideoManager manager = this.rewardAds.get( slotId );
        if( manager == null ) return false;
        return manager.isAvailable();
    }

    /**
     * Returns the manager's own show result, or false if the slot has no manager.
     */
    public final boolean showFullScreenVideoInternal( Activity activity , String slotId ){
        InterstitialAdManager manager = this.fullScreenVideoAds.get( slotId );
        if( manager == null ) return false;
        return manager.show( activity );
    }

    public final boolean showInterstitialInternal( Activity activity , String slotId ){
        InterstitialAdManager manager = this.interstitialAds.get( slotId );
        if( manager == null ) return false;
        return manager.show( activity );
    }

    /**
     * The option object is passed to the controller as given, without any type check.
     */
    public final boolean showSplashAd( Activity activity , String slotId , ViewGroup container , Object option ){
        SplashAdController controller = this.splashAds.get( slotId );
        if( controller == null ) return false;
        return controller.showSplashAd(container, option);
    }

    /**
     * A missing manager ends the call silently; the show result is not reported.
     */
    public final void showRewardInternal( Activity activity , String slotId ){
        RewardVideoManager manager = this.rewardAds.get( slotId );
        if( manager == null ) return;
        manager.show(activity);
    }


    // =========== Helpers ===========
    public static void dispatchLoadBannerAd( PangleAdapter me , Activity a , String s , float w , float h , int c , AdCallbacks2.AdListener cb ){
        // Static forwarders let the anonymous config callbacks reach the adapter through an
        // explicit instance; each passes its arguments through unchanged to the matching load
        // method.
        me.loadBannerAd( a , s , w , h , c , cb );
    }

    public static void dispatchLoadNativeExpressAd( PangleAdapter me , Activity a , String s , float w , float h , AdCallbacks2.AdLoadListener cb ){
        me.loadNativeExpressAd( a , s , w , h , cb );
    }

    public static void dispatchLoadBanner( PangleAdapter me , Activity a , String s , int c , float w , float h , AdCallbacks2.InterstitialCallback cb ){
        me.loadBanner( a , s , c , w , h , cb );
    }

    public static void dispatchLoadFeedAd( PangleAdapter me , Activity a , String s , int c , float w , float h , AdCallbacks2.FeedCallback cb ){
        me.loadFeedAd( a , s , c , w , h , cb );
    }

    public static void dispatchLoadDrawAd( PangleAdapter me , Activity a , String s , int c , int w , int h , AdCallbacks2.ShowCallback cb ){
        me.loadDrawAd( a , s , c , w , h , cb );
    }

    public static void dispatchLoadSplashAd( PangleAdapter me , Activity a , String s , int c , ViewGroup v , AdCallbacks2.DrawCallback cb ){
        me.loadSplashAd( a , s , c , v , cb );
    }

    public static void dispatchLoadReward( PangleAdapter me , Activity a , String s , int c , String extra , AdCallbacks2.AdInteractionListener cb ){
        me.loadRewardInternal( a , s , c , extra , cb );
    }

    public static void dispatchLoadFullScreenVideo( PangleAdapter me , Activity a , String s , AdCallbacks2.SplashCallback cb ){
        me.loadFullScreenVideoInternal( a , s , cb );
    }

    public static void dispatchLoadInterstitialAd( PangleAdapter me , Activity a , String s , AdCallbacks2.AdListener2 cb ){
        me.loadInterstitialInternal( a , s , cb );
    }
}
