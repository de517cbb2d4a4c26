/*
 * Adapts a mediation SDK banner to the host framework's custom-banner contract, for both plain
 * loads and client-side bidding. Both entry points run startLoadBanner, which reads ids and size
 * hints from serverExtras, builds a GMBannerAd on the Activity and loads it with a callback chosen
 * by the caller. The plain callback answers mLoadListener with cache-loaded or an error. The
 * bidding callback reads the loaded ads out of the SDK by reflection, picks the highest price and
 * answers the bidding listener. Show, click and close events reach mImpressionEventListener
 * through mGMBannerAdListener.
 */
package com.fentalix.inland.sdk.adclub.gm_adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.d;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.i;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_new1.c;

import com.anythink.banner.unitgroup.api.CustomBannerAdapter;
import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.base.TTBaseAd;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.ads.StringUtil;
import app.ads.AdEventTracker;
import app.ads.Logger3;

public class GMBannerAdapter extends CustomBannerAdapter {

    /**
     * Created by startLoadBanner and released by destory; both load callbacks read it once a load
     * finishes.
     */
    public GMBannerAd mGMBannerAd;

    /**
     * Filled from mGMBannerAd by either load callback and handed out by getBannerView; null until
     * a load has completed.
     */
    public View mBannerView;
    /**
     * Placement id taken from serverExtras on each load and also returned as the network placement
     * id; empty until a load reads it.
     */
    public String slotId = "";
    /**
     * Set on the first load attempt and not cleared anywhere in this class, so any later load call
     * on the same adapter returns true without starting a new request.
     */
    public boolean isLoading = false;
    /**
     * Only the first bidding listener is stored; later startBiddingRequest calls keep the existing
     * one.
     */
    public ATBiddingListener mATBiddingListener;
    /**
     * Held weakly so the adapter does not keep the Activity alive; the bidding callback reads it
     * to report the winning price.
     */
    public WeakReference<Context> mContextWeakReference;


    @Override
    public String getNetworkPlacementId() {
        return slotId;
    }

    @Override
    public String getNetworkName() {
        return GMInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkSDKVersion() {
        return GMInitManager.getInstance().getNetworkVersion();
    }


    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // Plain load path: the outcome goes to mLoadListener through mGMBannerAdLoadCallback.
        startLoadBanner(context, serverExtras, localExtras, mGMBannerAdLoadCallback);
    }


    @Override
    public View getBannerView() {
        return mBannerView;
    }

    @Override
    public void destory() {
        // Destroys the SDK ad and drops the view, so a destroyed adapter holds neither.
        if (mGMBannerAd != null) {
            mGMBannerAd.destroy();
            mGMBannerAd = null;
        }
        mBannerView = null;
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener biddingListener) {
        if (mATBiddingListener == null) {
            mATBiddingListener = biddingListener;
        }
        // Returns startLoadBanner's result: false when an id is missing or the context is not an
        // Activity, true when a request was issued or one is already running.
        return startLoadBanner(context, serverExtras, localExtras, mGMBidBannerAdLoadCallback);
    }

    private boolean startLoadBanner(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, GMBannerAdLoadCallback adLoadCallback) {
        if (isLoading) {
            return true;
        }
        isLoading = true;

        // Both ids must be present and non-empty; otherwise an error goes to mLoadListener, even
        // on the bidding path, and no ad object is created.
        String appid = (String) serverExtras.get(StringUtil.decode(""));
        slotId = (String) serverExtras.get(StringUtil.decode(""));

        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", StringUtil.decode(""));
            }
            return false;
        }

        // GMBannerAd is built on an Activity, so application or service contexts are rejected
        // here.
        if (!(context instanceof Activity)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", StringUtil.decode(""));
            }
            return false;
        }

        mContextWeakReference = new WeakReference<>(context);
        mGMBannerAd = new GMBannerAd((Activity) context, slotId);
        // The listener is attached before loadAd, so show, click and close events from this ad
        // reach the impression listener.
        mGMBannerAd.setAdBannerListener(mGMBannerAdListener);

        // Optional size string, used only when the width hint is not 1.
        String gmTempData = "";
        if(serverExtras.containsKey(StringUtil.decode(""))){
            gmTempData = serverExtras.get(StringUtil.decode("")).toString();
        }

        int widthTemp;
        int heightTemp;

        // Width and height hints are parsed as integers outside any try, so a non-numeric value
        // throws NumberFormatException out of this method.
        if (serverExtras.containsKey(StringUtil.decode(""))) {
            widthTemp = Integer.parseInt(serverExtras.get(StringUtil.decode("")).toString());
        } else {
            widthTemp = 0;
        }

        if (serverExtras.containsKey(StringUtil.decode(""))) {
            heightTemp = Integer.parseInt(serverExtras.get(StringUtil.decode("")).toString());
        } else {
            heightTemp = 0;
        }
        // A size of 0 in either dimension falls back to 640x100 below
        int screenOrientationWidth = 0;
        int screenOrientationHeight = 0;
        // A width hint of 1 fixes the width at 600 and takes the height from the table; for
        // example, height hint 3 gives 600x250. A height index outside 0 to 8 leaves height 0,
        // which the check below turns into 640x100.
        if (widthTemp == 1) {
            screenOrientationWidth = 600;
            switch (heightTemp) {
                case 0:
                    screenOrientationHeight = 90;
                    break;
                case 1:
                    screenOrientationHeight = 100;
                    break;
                case 2:
                    screenOrientationHeight = 150;
                    break;
                case 3:
                    screenOrientationHeight = 250;
                    break;
                case 4:
                    screenOrientationHeight = 286;
                    break;
                case 5:
                    screenOrientationHeight = 200;
                    break;
                case 6:
                    screenOrientationHeight = 388;
                    break;
                case 7:
                    screenOrientationHeight = 400;
                    break;
                case 8:
                    screenOrientationHeight = 500;
                    break;
                default:
                    screenOrientationHeight = 0;
                    break;
            }
        } else {
            // Any other width hint reads the size string as two integers. A parse error or a
            // missing second part is caught, and whichever side stayed 0 sends the size to the
            // 640x100 fallback.
            try {
                if (!TextUtils.isEmpty(gmTempData)) {
                    String[] wh = gmTempData.split(StringUtil.decode(""));
                    screenOrientationWidth = Integer.parseInt(wh[0]);
                    screenOrientationHeight = Integer.parseInt(wh[1]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (screenOrientationHeight == 0 || screenOrientationWidth == 0) {
            screenOrientationHeight = 100;
            screenOrientationWidth = 640;
        }

        // Banner size 6 is sent together with the explicit image size worked out above.
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(screenOrientationWidth, screenOrientationHeight)
                .build();

        // The load result arrives later on adLoadCallback; true here only means the request was
        // issued.
        mGMBannerAd.loadAd(adSlot, adLoadCallback);
        return true;
    }


    /**
     * Bidding callback: on load it prices the result and answers mATBiddingListener; on failure it
     * answers with the SDK's error message. It does nothing if no bidding listener was stored.
     */
    public GMBannerAdLoadCallback mGMBidBannerAdLoadCallback = new GMBannerAdLoadCallback() {
        @Override
        public void onAdLoaded() {

            if (mATBiddingListener != null) {

                double maxCpm = 0;
                String slotIdStr = "";
                String adNetworkNameStr = "";
                try {
                    // Taken first so getBannerView works after a bid even if the reflection below
                    // fails.
                    mBannerView = mGMBannerAd.getBannerView();

                    // Read the loaded ads from the mediation SDK's internals to find the highest cpm
                    Field mGMRitFactoryField = GMBannerAd.class.getDeclaredField(StringUtil.decode(""));
                    mGMRitFactoryField.setAccessible(true);
                    // A chain of reflective field reads ends in a List of TTBaseAd. If any step
                    // throws, the catch below leaves maxCpm at 0 and both ids empty.
                    i mGMRitFactory = (i) mGMRitFactoryField.get(mGMBannerAd);

                    Field mEcpmCorePoolField = i.class.getDeclaredField(StringUtil.decode(""));
                    mEcpmCorePoolField.setAccessible(true);
                    d mEcpmCorePool = (d) mEcpmCorePoolField.get(mGMRitFactory);

                    Field mCorePoolField = c.class.getDeclaredField(StringUtil.decode(""));
                    mCorePoolField.setAccessible(true);
                    List<TTBaseAd> mCorePool = (List<TTBaseAd>) mCorePoolField.get(mEcpmCorePool);
                    if (mCorePool != null) {
                        // Keeps the ad with the strictly highest price, so ties go to the earlier
                        // ad and an ad priced 0 never wins. For prices 5, 8, 8, the second ad wins
                        // with 8. One network name is priced by its server-bidding show price, and
                        // every other network by its plain cpm.
                        for (TTBaseAd ttBaseAd : mCorePool) {
                            String adNetworkName = ttBaseAd.getAdNetWorkName();
                            double ritCpm = 0;
                            if (StringUtil.decode("").equals(adNetworkName)) {
                                ritCpm = ttBaseAd.getServerBiddingShowCpm();
                            } else {
                                ritCpm = ttBaseAd.getCpm();
                            }

                            if (ritCpm > maxCpm) {
                                maxCpm = ritCpm;
                                slotIdStr = ttBaseAd.getAdNetworkSlotId();
                                adNetworkNameStr = adNetworkName;
                            }
                            Logger3.log(StringUtil.decode("") + adNetworkName + StringUtil.decode("") + ttBaseAd.getAdNetworkSlotId() + StringUtil.decode("") + ritCpm);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(StringUtil.decode("") + adNetworkNameStr + StringUtil.decode("") + slotIdStr + StringUtil.decode("") + maxCpm);

                // If the Activity has been collected, the report is skipped, but the bidding
                // result is still sent.
                Context context = mContextWeakReference.get();
                if (context != null) {
                    AdEventTracker.getInstance().report(context, adNetworkNameStr, slotIdStr, maxCpm);
                }
                // The price is sent in RMB cents with the winning slot id. A failed lookup still
                // reports success, with price 0 and an empty slot id.
                mATBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(maxCpm, slotIdStr, null, ATAdConst.CURRENCY.RMB_CENT), null);
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull AdError adError) {
            if (mATBiddingListener != null) {
                mATBiddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(adError.message), null);
            }
        }
    };


    /**
     * Plain-load callback: a non-null banner view reports cache-loaded; a null view, or an ad
     * already released by destory, reports an error.
     */
    public GMBannerAdLoadCallback mGMBannerAdLoadCallback = new GMBannerAdLoadCallback() {
        @Override
        public void onAdLoaded() {
            if (mGMBannerAd != null) {
                mBannerView = mGMBannerAd.getBannerView();
                if (mBannerView == null) {
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError(StringUtil.decode(""), StringUtil.decode(""));
                    }

                } else {
                    if (mLoadListener != null) {
                        mLoadListener.onAdCacheLoaded();
                    }
                }
            } else {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(StringUtil.decode(""), StringUtil.decode(""));
                }
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull AdError adError) {
            if (mLoadListener != null) {
                // The numeric error code is turned into a string by concatenating it with an empty
                // string.
                mLoadListener.onAdLoadError("" + adError.code, adError.message);
            }
        }
    };

    /**
     * Open, leave-application and show-failure events are ignored; close, click and show are
     * forwarded only when an impression listener is set.
     */
    public GMBannerAdListener mGMBannerAdListener = new GMBannerAdListener() {
        @Override
        public void onAdOpened() {

        }

        @Override
        public void onAdLeftApplication() {

        }

        @Override
        public void onAdClosed() {
            if (mImpressionEventListener != null) {
                mImpressionEventListener.onBannerAdClose();
            }
        }

        @Override
        public void onAdClicked() {
            if (mImpressionEventListener != null) {
                mImpressionEventListener.onBannerAdClicked();
            }
        }

        @Override
        public void onAdShow() {
            if (mImpressionEventListener != null) {
                mImpressionEventListener.onBannerAdShow();
            }
        }

        @Override
        public void onAdShowFail(@NonNull AdError adError) {

        }
    };

}
