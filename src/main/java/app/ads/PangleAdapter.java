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

    public boolean initialized = false;
    public RewardRequestLauncher expressLoader;
    public BannerAdLoader bannerLoader;
    public FallbackAdLoader2 interstitialLoader;
    public ConcurrentMap< String , SplashAdController > nativeAds;
    public ConcurrentMap< String , BannerAdWrapper > feedAds;
    public ConcurrentMap< String , NativeExpressAdHolder > drawAds;
    public ConcurrentMap< String , InterstitialAdManager > fullScreenAds;
    public ConcurrentMap< String , InterstitialAdManager > rewardAds;
    public ConcurrentMap< String , RewardVideoManager > splashAds;

    public PangleAdapter(){
        this.expressLoader = new RewardRequestLauncher();
        this.bannerLoader = new BannerAdLoader();
        this.interstitialLoader = new FallbackAdLoader2();
        this.nativeAds = new ConcurrentHashMap<>();
        this.feedAds = new ConcurrentHashMap<>();
        this.drawAds = new ConcurrentHashMap<>();
        this.fullScreenAds = new ConcurrentHashMap<>();
        this.rewardAds = new ConcurrentHashMap<>();
        this.splashAds = new ConcurrentHashMap<>();
    }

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

    @Override
    public void release( String slotId ){
        releaseFeedAd( slotId );
        releaseFullScreenAd( slotId );
        releaseDrawAd( slotId );
        releaseRewardVideo( slotId );
        releaseSplashAd( slotId );
    }

    @Override
    public boolean isInitialized( Context context ){ return initialized; }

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

    @Override
    public boolean isSplashReady( Activity activity , AdInteractions.SplashShowRequest request ){
        if( !isInitialized( activity ) ) return false;
        return isRewardReadyInternal( activity , request.getSlotId() );
    }

    @Override
    public boolean isInterstitialReady( Activity activity , AdInteractions.InterstitialShowRequest request ){
        if( !isInitialized( activity ) ) return false;
        return isFullScreenReadyInternal( activity , request.getSlotId() );
    }

    @Override
    public boolean isRewardReady( Activity activity , AdInteractions.LoadedAd request ){
        if( !isInitialized( activity ) ) return false;
        return isSplashReadyInternal( activity , request.getSlotId() );
    }

    @Override
    public boolean isDrawReady( Activity activity , AdInteractions.DrawRequest request ){
        if( !isInitialized( activity ) ) return false;
        return showNativeAd( activity , request.getSlotId() , request.getContainer() , request.getOption() );
    }

    @Override
    public void showReward( Activity activity , AdInteractions.LoadedAd request ){
        if( !isInitialized( activity ) ) return;
        showSplashInternal( activity , request.getSlotId() );
    }

    @Override
    public boolean showSplash( Activity activity , AdInteractions.SplashShowRequest request ){
        if( !isInitialized( activity ) ) return false;
        return canShowRewardVideoInternal( activity , request.getSlotId() );
    }

    @Override
    public boolean showInterstitial( Activity activity , AdInteractions.InterstitialShowRequest request ){
        if( !isInitialized( activity ) ) return false;
        return canShowFullScreenInternal( activity , request.getSlotId() );
    }

    @Override
    public void loadAd( Activity activity , AdInteractions.ClickListener request , AdCallbacks2.AdListener callback ){
        if( !isSdkAvailable() ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !isInitialized( activity ) ){
            releaseFeedAd( request.getSlotId() );
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !GMMediationAdSdk.configLoadSuccess() ){
            GMMediationAdSdk.registerConfigCallback( new GMSettingConfigCallback() {
                @Override
                public void configLoad(){
                    GMMediationAdSdk.unregisterConfigCallback( this );
                    dispatchLoadFeed( PangleAdapter.this , activity , request.getSlotId() , request.getWidth() , request.getHeight() , request.getAdCount() , callback );
                }
            });
        }else{
            loadFeed( activity , request.getSlotId() , request.getWidth() , request.getHeight() , request.getAdCount() , callback );
        }
    }

    @Override
    public void loadBanner( Activity activity , AdInteractions.BannerRequest request , AdCallbacks2.AdLoadListener callback ){
        if( !isSdkAvailable() ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !isInitialized( activity ) ){
            releaseDrawAd( request.getSlotId() );
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !GMMediationAdSdk.configLoadSuccess() ){
            GMMediationAdSdk.registerConfigCallback( new GMSettingConfigCallback() {
                @Override
                public void configLoad(){
                    GMMediationAdSdk.unregisterConfigCallback( this );
                    dispatchLoadDraw( PangleAdapter.this , activity , request.getSlotId() , request.getWidth() , request.getHeight() , callback );
                }
            });
        }else{
            loadDraw( activity , request.getSlotId() , request.getWidth() , request.getHeight() , callback );
        }
    }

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
                    dispatchLoadExpress( PangleAdapter.this , activity , request.getSlotId() , request.getAdCount() , request.getWidth() , request.getHeight() , callback );
                }
            });
        }else{
            loadExpress( activity , request.getSlotId() , request.getAdCount() , request.getWidth() , request.getHeight() , callback );
        }
    }

    @Override
    public void loadSplash( Activity activity , AdInteractions.SplashShowRequest request , AdCallbacks2.SplashCallback callback ){
        if( !isSdkAvailable() ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !isInitialized( activity ) ){
            releaseRewardVideo( request.getSlotId() );
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !GMMediationAdSdk.configLoadSuccess() ){
            GMMediationAdSdk.registerConfigCallback( new GMSettingConfigCallback() {
                @Override
                public void configLoad(){
                    GMMediationAdSdk.unregisterConfigCallback( this );
                    dispatchLoadRewardVideo( PangleAdapter.this , activity , request.getSlotId() , callback );
                }
            } );
        }else{
            loadRewardVideoInternal( activity , request.getSlotId() , callback );
        }
    }

    @Override
    public void loadNative( Activity activity , AdInteractions.InterstitialShowRequest request , AdCallbacks2.AdListener2 callback ){
        if( !isSdkAvailable() ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !isInitialized( activity ) ){
            releaseFullScreenAd( request.getSlotId() );
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !GMMediationAdSdk.configLoadSuccess() ){
            GMMediationAdSdk.registerConfigCallback( new GMSettingConfigCallback() {
                @Override
                public void configLoad(){
                    GMMediationAdSdk.unregisterConfigCallback( this );
                    dispatchLoadFullScreen( PangleAdapter.this , activity , request.getSlotId() , callback );
                }
            } );
        }else{
            loadFullScreenInternal( activity , request.getSlotId() , callback );
        }
    }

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
                    dispatchLoadInterstitial( PangleAdapter.this , activity , request.getSlotId() , request.getAdCount() , (int) request.getWidth() , (int) request.getHeight() , callback );
                }
            } );
        }else{
            loadInterstitial( activity , request.getSlotId() , request.getAdCount() , (int) request.getWidth() , (int) request.getHeight() , callback );
        }
    }

    @Override
    public void loadReward( Activity activity , AdInteractions.LoadedAd request , AdCallbacks2.AdInteractionListener callback ){
        if( !isSdkAvailable() ){
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !isInitialized( activity ) ){
            releaseSplashAd( request.getSlotId() );
            if( callback != null ) callback.onError( Integer.MAX_VALUE , StringUtil.decode( "" ) );
            return;
        }

        if( !GMMediationAdSdk.configLoadSuccess() ){
            GMMediationAdSdk.registerConfigCallback( new GMSettingConfigCallback() {
                @Override
                public void configLoad(){
                    GMMediationAdSdk.unregisterConfigCallback( this );
                    dispatchLoadSplash( PangleAdapter.this , activity , request.getSlotId() , request.getAdCount() , request.getExtraJson() , callback );
                }
            } );
        }else{
            loadSplashInternal( activity , request.getSlotId() , request.getAdCount() , request.getExtraJson() , callback );
        }
    }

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
                    dispatchLoadNative( PangleAdapter.this , activity , request.getSlotId() , request.getAdCount() , request.getContainer() , callback );
                }
            } );
        }else{
            loadNative( activity , request.getSlotId() , request.getAdCount() , request.getContainer() , callback );
        }
    }

    public final void loadFeed( Activity activity , String slotId , float width , float height , int adCount , AdCallbacks2.AdListener callback ){
        BannerAdWrapper adWrapper;
        if( this.feedAds.containsKey( slotId ) ) adWrapper = this.feedAds.get( slotId );
        else{
            adWrapper = new BannerAdWrapper( activity );
            this.feedAds.put( slotId , adWrapper );
        }

        adWrapper.loadAd( activity , slotId , (int) width , (int) height , adCount , callback );
    }

    public final void loadDraw( Activity activity , String slotId , float width , float height , AdCallbacks2.AdLoadListener callback ){
        NativeExpressAdHolder adHolder;
        if( this.drawAds.containsKey( slotId ) ) adHolder = this.drawAds.get( slotId );
        else{
            adHolder = new NativeExpressAdHolder( activity );
            this.drawAds.put( slotId , adHolder );
        }

        adHolder.loadExpressAd( activity , slotId , (int) width , (int) height , callback );
    }

    public final void loadBanner( Activity activity , String slotId , int adCount , float width , float height , AdCallbacks2.InterstitialCallback callback ){
        if( this.bannerLoader == null )
            this.bannerLoader = new BannerAdLoader();

        this.bannerLoader.load( activity , slotId , adCount , (int) width , (int) height , callback );
    }

    public final void loadExpress( Activity activity , String slotId , int adCount , float width , float height , AdCallbacks2.FeedCallback callback ){
        if( this.expressLoader == null )
            this.expressLoader = new RewardRequestLauncher();

        this.expressLoader.load( activity , slotId , callback );
    }

    public final void loadInterstitial( Activity activity , String slotId , int adCount , int width , int height , AdCallbacks2.ShowCallback callback ){
        if( this.interstitialLoader == null )
            this.interstitialLoader = new FallbackAdLoader2();
        this.interstitialLoader.loadAd( activity , slotId , callback );
    }

    public final void loadNative( Activity activity , String slotId , int adCount , ViewGroup adContainer , AdCallbacks2.DrawCallback callback ){
        SplashAdController controller;
        if( this.nativeAds.containsKey( slotId ) ) controller = this.nativeAds.get( slotId );
        else{
            controller = new SplashAdController();
            this.nativeAds.put( slotId , controller );
        }

        controller.loadSplashAd( activity , slotId , adCount , adContainer , callback );
    }

    public final void loadSplashInternal( Activity activity , String slotId , int adCount , String extraJson , AdCallbacks2.AdInteractionListener listener ){
        RewardVideoManager splashManager;
        if( this.splashAds.containsKey( slotId ) )
            splashManager = this.splashAds.get( slotId );
        else{
            splashManager = new RewardVideoManager( activity );
            this.splashAds.put( slotId , splashManager );
        }

        splashManager.load( activity , slotId , adCount , extraJson , listener );
    }

    public final void loadRewardVideoInternal( Activity activity , String slotId , AdCallbacks2.SplashCallback callback ){
        InterstitialAdManager rewardManager;
        if( this.rewardAds.containsKey( slotId ) )
            rewardManager = this.rewardAds.get( slotId );
        else{
            rewardManager = new InterstitialAdManager( activity );
            this.rewardAds.put( slotId , rewardManager );
        }

        rewardManager.load( activity , slotId , callback );
    }

    public final void loadFullScreenInternal( Activity activity , String slotId , AdCallbacks2.AdListener2 callback ){
        InterstitialAdManager fullScreenAd;
        if( this.fullScreenAds.containsKey( slotId ) )
            fullScreenAd = this.fullScreenAds.get( slotId );
        else{
            fullScreenAd = new InterstitialAdManager( activity );
            this.fullScreenAds.put( slotId , fullScreenAd );
        }

        fullScreenAd.load( activity , slotId , callback );
    }

    public final void releaseFeedAd( String slotId ){
        if( this.feedAds.containsKey( slotId ) ){
            this.feedAds.get( slotId ).destroyAd();
            this.feedAds.remove( slotId );
        }
    }

    public final void releaseDrawAd( String slotId ){
        if( this.drawAds.containsKey( slotId ) ){
            this.drawAds.get( slotId ).destroyAd();
            this.drawAds.remove( slotId );
        }
    }

    public final void releaseRewardVideo( String slotId ){
        if( this.rewardAds.containsKey( slotId ) ){
            this.rewardAds.get( slotId ).destroy();
            this.rewardAds.remove( slotId );
        }
    }

    public final void releaseFullScreenAd( String slotId ){
        if( this.fullScreenAds.containsKey( slotId ) ){
            this.fullScreenAds.get( slotId ).destroy();
            this.fullScreenAds.remove( slotId );
        }
    }

    public final void releaseSplashAd( String slotId ){
        if( this.splashAds.containsKey( slotId ) ){
            this.splashAds.get( slotId ).destroy();
            this.splashAds.remove( slotId );
        }
    }

    // ======== 公开查询 ========
    public final boolean isRewardReadyInternal( Activity activity , String slotId ){
        InterstitialAdManager manager = this.rewardAds.get( slotId );
        if( manager == null ) return false;
        return manager.isAvailable();
    }

    public final boolean isFullScreenReadyInternal( Activity activity , String slotId ){
        InterstitialAdManager manager = this.fullScreenAds.get( slotId );
        if( manager == null ) return false;
        return manager.isAvailable();
    }

    public final boolean isSplashReadyInternal( Activity activity , String slotId ){
        RewardVideoManager manager = this.splashAds.get( slotId );
        if( manager == null ) return false;
        return manager.isAvailable();
    }

    public final boolean canShowRewardVideoInternal( Activity activity , String slotId ){
        InterstitialAdManager manager = this.rewardAds.get( slotId );
        if( manager == null ) return false;
        return manager.show( activity );
    }

    public final boolean canShowFullScreenInternal( Activity activity , String slotId ){
        InterstitialAdManager manager = this.fullScreenAds.get( slotId );
        if( manager == null ) return false;
        return manager.show( activity );
    }

    public final boolean showNativeAd( Activity activity , String slotId , ViewGroup container , Object option ){
        SplashAdController controller = this.nativeAds.get( slotId );
        if( controller == null ) return false;
        return controller.showSplashAd(container, option);
    }

    public final void showSplashInternal( Activity activity , String slotId ){
        RewardVideoManager manager = this.splashAds.get( slotId );
        if( manager == null ) return;
        manager.show(activity);
    }


    // =========== Helpers ===========
    public static void dispatchLoadFeed( PangleAdapter me , Activity a , String s , float w , float h , int c , AdCallbacks2.AdListener cb ){
        me.loadFeed( a , s , w , h , c , cb );
    }

    public static void dispatchLoadDraw( PangleAdapter me , Activity a , String s , float w , float h , AdCallbacks2.AdLoadListener cb ){
        me.loadDraw( a , s , w , h , cb );
    }

    public static void dispatchLoadBanner( PangleAdapter me , Activity a , String s , int c , float w , float h , AdCallbacks2.InterstitialCallback cb ){
        me.loadBanner( a , s , c , w , h , cb );
    }

    public static void dispatchLoadExpress( PangleAdapter me , Activity a , String s , int c , float w , float h , AdCallbacks2.FeedCallback cb ){
        me.loadExpress( a , s , c , w , h , cb );
    }

    public static void dispatchLoadInterstitial( PangleAdapter me , Activity a , String s , int c , int w , int h , AdCallbacks2.ShowCallback cb ){
        me.loadInterstitial( a , s , c , w , h , cb );
    }

    public static void dispatchLoadNative( PangleAdapter me , Activity a , String s , int c , ViewGroup v , AdCallbacks2.DrawCallback cb ){
        me.loadNative( a , s , c , v , cb );
    }

    public static void dispatchLoadSplash( PangleAdapter me , Activity a , String s , int c , String extra , AdCallbacks2.AdInteractionListener cb ){
        me.loadSplashInternal( a , s , c , extra , cb );
    }

    public static void dispatchLoadRewardVideo( PangleAdapter me , Activity a , String s , AdCallbacks2.SplashCallback cb ){
        me.loadRewardVideoInternal( a , s , cb );
    }

    public static void dispatchLoadFullScreen( PangleAdapter me , Activity a , String s , AdCallbacks2.AdListener2 cb ){
        me.loadFullScreenInternal( a , s , cb );
    }
}
