/*
 * Bridges the GM splash SDK into the mediation framework's custom splash adapter contract. Plain
 * loads and client-side bidding loads share startLoad, which checks the server extras, requires an
 * Activity, attaches an impression listener and starts a full-screen splash load with a callback
 * chosen by the path. The bid callback uses reflection to find the highest eCPM among the loaded
 * ads, reports it to the tracker and returns it as a bidding result. The plain callback reports
 * cache-loaded, failure and timeout to mLoadListener. show renders the loaded ad into a
 * caller-supplied container.
 */
package com.fentalix.inland.sdk.adclub.gm_adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.k;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_new1.c;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.splashad.unitgroup.api.CustomSplashAdapter;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.bytedance.msdk.base.TTBaseAd;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.ads.AdEventTracker;
import app.ads.Logger3;
import app.ads.DensityUtil;
import app.ads.StringUtil;

public class GMSplashAdapter extends CustomSplashAdapter {

    /**
     * Created anew by each startLoad that gets past validation and set to null by destory;
     * isAdReady and show check it for null.
     */
    public GMSplashAd mGMSplashAd;
    /**
     * Filled from server extras on each load but not read anywhere in this class.
     */
    public String appId = "";
    public String slotId = "";
    /**
     * Kept weakly so the adapter does not pin the Activity; the bid callback uses it only to give
     * the event tracker a context.
     */
    public WeakReference<Context> mContextWeakReference;
    /**
     * Set by startBiddingRequest; the bid callback reports nothing while it is null.
     */
    public ATBiddingListener mATBiddingListener;

    /**
     * Only the presence of both keys is checked, unlike an emptiness check, so a key mapped to
     * null or an empty string still passes and reaches the GMSplashAd constructor. Returns false
     * after a load error, or true once loading has started.
     */
    private boolean startLoad(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, GMSplashAdLoadCallback gmSplashAdLoadCallback) {

        if (!serverExtras.containsKey(StringUtil.decode("")) ||
                !serverExtras.containsKey(StringUtil.decode(""))) {
            if(mLoadListener!=null){
                mLoadListener.onAdLoadError("", StringUtil.decode(""));
            }
            return false;
        }
        appId = (String) serverExtras.get(StringUtil.decode(""));
        slotId = (String) serverExtras.get(StringUtil.decode(""));

        if (!(context instanceof Activity)) {
            if(mLoadListener!=null){
                mLoadListener.onAdLoadError("", StringUtil.decode(""));
            }
            return false;
        }
        mContextWeakReference = new WeakReference<>(context);
        Activity activity = (Activity) context;
        mGMSplashAd = new GMSplashAd(activity, slotId);

        //设置SplashAd的事件监听器
        mGMSplashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                if(mImpressionListener!=null){ mImpressionListener.onSplashAdShow(); }
            }
            @Override
            public void onAdShowFail(@NonNull AdError adError) {
                if(mImpressionListener!=null){ mImpressionListener.onSplashAdShowFail(null); }
            }
            @Override
            public void onAdClicked() {
                if(mImpressionListener!=null){ mImpressionListener.onSplashAdClicked(); }
            }
            @Override
            public void onAdDismiss() {
                if(mImpressionListener!=null){  mImpressionListener.onSplashAdDismiss();  }
            }
            @Override
            public void onAdSkip() {
                if(mImpressionListener!=null){ mImpressionListener.onSplashAdDismiss(); }
            }
        });

        GMAdSlotSplash adSlotSplash = new GMAdSlotSplash.Builder()
                .setSplashPreLoad(true) //代码位预加载
                .setMuted(false)  //设置开屏视频播放静音
                .setVolume(1f) //设置音量
                .setTimeOut(mFetchAdTimeout)  //设置超时
                .setSplashButtonType(1)
                .setDownloadType(1)
                .setImageAdSize(DensityUtil.getScreenWidth(activity), DensityUtil.getScreenHeight(activity))
                .build();

        mGMSplashAd.loadAd(adSlotSplash, gmSplashAdLoadCallback);
        return true;
    }


    /**
     * Once this has run, isAdReady is false and show is ignored until another load.
     */
    @Override
    public void destory() {
        if (mGMSplashAd != null) {
            mGMSplashAd.destroy();
            mGMSplashAd = null;
        }
        if (mContextWeakReference != null) {
            mContextWeakReference.clear();
            mContextWeakReference = null;
        }
    }

    @Override
    public void show(Activity activity, ViewGroup viewGroup) {
        // The ad is drawn into viewGroup; the activity argument is not consulted. A null container
        // or no loaded ad makes this a silent no-op.
        if(mGMSplashAd!=null &&viewGroup!=null){
            mGMSplashAd.showAd(viewGroup);
        }
    }



    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener bidListener) {
        // Stored before loading so the bid callback can reach the framework when the SDK responds.
        mATBiddingListener = bidListener;
        return startLoad(context, serverExtras, localExtras, mGMBidSplashAdLoadCallback);
    }

    @Override
    public String getNetworkName() {
        return GMInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return GMInitManager.getInstance().getNetworkVersion();
    }

    @Override
    public boolean isAdReady() {
        if (mGMSplashAd != null) {
            return mGMSplashAd.isReady();
        } else {
            return false;
        }
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // The return value is dropped since startLoad has already notified mLoadListener of any
        // validation failure.
        startLoad(context, serverExtras, localExtras, mGMSplashAdLoadCallback);
    }

    /**
     * Used for bidding loads: load success yields a priced bidding result and load failure a
     * failed one.
     */
    public GMSplashAdLoadCallback mGMBidSplashAdLoadCallback = new GMSplashAdLoadCallback() {

        @Override
        public void onSplashAdLoadSuccess() {
            if(mATBiddingListener != null){
                double ecpm = 0;
                String networkName = "";
                String networkId = "";
                try {
                    // read the loaded ad list from the SDK's internals to pick the highest eCPM
                    Field field  = GMSplashAd.class.getDeclaredField(StringUtil.decode(""));
                    field.setAccessible(true);
                    k tt =(k) field.get(mGMSplashAd);
                    Field field2 = c.class.getDeclaredField(StringUtil.decode(""));
                    field2.setAccessible(true);
                    List<TTBaseAd> adNetworkRitInfoList =(List<TTBaseAd>) field2.get(tt);

                    {
                        if (adNetworkRitInfoList != null) {
                            for (TTBaseAd ad : adNetworkRitInfoList) {
                                String tmpName = ad.getAdNetWorkName();
                                double tmpEcpm;
                                // Entries whose network name equals a decoded constant are priced
                                // by getServerBiddingShowCpm, the rest by getCpm.
                                if (StringUtil.decode("").equals(tmpName)) {
                                    tmpEcpm = ad.getServerBiddingShowCpm();
                                } else {
                                    tmpEcpm = ad.getCpm();
                                }
                                // Only a strictly higher eCPM replaces the current pick, so the
                                // first of equal prices is kept. With prices 50, 0 and 80, the
                                // third ad wins with 80. With none above 0, or a reflection
                                // exception, the result stays 0 with empty identifiers.
                                if (tmpEcpm > ecpm) {
                                    ecpm = tmpEcpm;
                                    networkId = ad.getAdNetworkSlotId();
                                    networkName = tmpName;
                                }
                                Logger3.log(StringUtil.decode("")  +
                                        tmpName + StringUtil.decode("") +
                                        ad.getAdNetworkSlotId() + StringUtil.decode("") + tmpEcpm);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger3.log(StringUtil.decode("") + networkName + StringUtil.decode("") + networkId + StringUtil.decode("") + ecpm);

                // A collected Activity only skips the tracker report; the bidding result below is
                // sent regardless.
                Context context = mContextWeakReference.get();
                if (context != null) {
                    AdEventTracker.getInstance().report(context, networkName, networkId, ecpm);
                }

                // Reported as success even when ecpm is 0, priced in RMB cents, with the picked
                // slot id as the token argument.
                ATBiddingResult atBiddingResult = ATBiddingResult.success(ecpm, networkId, null, ATAdConst.CURRENCY.RMB_CENT);
                mATBiddingListener.onC2SBiddingResultWithCache(atBiddingResult, null);
            }
        }

        @Override
        public void onSplashAdLoadFail(@NonNull AdError adError) {
            if (mATBiddingListener != null) {
                ATBiddingResult atBiddingResult = ATBiddingResult.fail(adError.message);
                mATBiddingListener.onC2SBiddingResultWithCache(atBiddingResult, null);
            }
        }

        // A timeout on a bidding load sends no bidding result at all.
        @Override
        public void onAdLoadTimeout() {
        }
    };

    /**
     * Used for plain loads. Splash success maps straight to cache-loaded with no separate
     * data-loaded step, and both failure and timeout become load errors.
     */
    public GMSplashAdLoadCallback mGMSplashAdLoadCallback = new GMSplashAdLoadCallback() {

        @Override
        public void onSplashAdLoadSuccess() {
            if(mLoadListener != null){
                mLoadListener.onAdCacheLoaded();
            }
        }

        @Override
        public void onSplashAdLoadFail(@NonNull AdError adError) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(String.valueOf(adError.code), adError.message);
            }
        }

        @Override
        public void onAdLoadTimeout() {
            if (mLoadListener != null) {
                // A timeout has no SDK error, so an empty code and a decoded message are reported.
                mLoadListener.onAdLoadError("", StringUtil.decode(""));
            }
        }
    };

}
