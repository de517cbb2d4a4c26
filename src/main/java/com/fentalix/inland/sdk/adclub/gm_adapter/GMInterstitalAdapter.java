/*
 * Bridges a host ad framework's custom interstitial slot to a mediation SDK's full-screen
 * interstitial ad. Both entry points, loadCustomNetworkAd for a plain load and startBiddingRequest
 * for client-side bidding, read an app id and slot id from the server parameter map, require an
 * Activity, and hand off to startLoad with different load callbacks. The plain callback forwards
 * load and cache events to mLoadListener. The bidding callback waits until the ad is cached, reads
 * the SDK's internal list of loaded ads by reflection, picks the highest price and reports it as
 * the bid. Display events go from mGMInterstitialFullAdListener to mImpressListener, and destory
 * releases the ad and the context reference.
 */
package com.fentalix.inland.sdk.adclub.gm_adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.b;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_new1.c;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.base.TTBaseAd;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.ads.AdEventTracker;
import app.ads.Logger3;
import app.ads.StringUtil;

public class GMInterstitalAdapter extends CustomInterstitialAdapter {

    /**
     * Created anew by each startLoad call and used by isAdReady, show and the reflective price
     * read; null before the first load and after destory.
     */
    public GMInterstitialFullAd mGMInterstitialFullAd;
    /**
     * Slot id from the last request's parameter map; starts empty so getNetworkPlacementId does
     * not return null before a request.
     */
    public String slotId = "";
    /**
     * Set only on the bidding path, so the cached callback can reach a Context for reporting
     * without keeping the Activity alive.
     */
    public WeakReference<Context> mContextWeakReference;

    /**
     * Stored by startBiddingRequest and read only by the bidding load callback, which sends either
     * a fail or a success result for a load.
     */
    public ATBiddingListener mATBiddingListener;

    /**
     * Only ever set to true here, when the parameter map holds a matching flag value.
     */
    public boolean isVideo = false;

    /**
     * Destroys the SDK ad before dropping it, then clears the weak reference; both steps are
     * null-checked, so a second call or a call before any load does nothing.
     */
    @Override
    public void destory() {
        if (mGMInterstitialFullAd != null) {
            mGMInterstitialFullAd.destroy();
            mGMInterstitialFullAd = null;
        }
        if (mContextWeakReference != null) {
            mContextWeakReference.clear();
            mContextWeakReference = null;
        }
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
        // False before startLoad and after destory, and otherwise defers to the SDK's own
        // readiness check.
        return mGMInterstitialFullAd != null && mGMInterstitialFullAd.isReady();
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> map, Map<String, Object> map1) {
        // A missing key yields null, which TextUtils.isEmpty treats the same as an empty id.
        String ad_appid = (String) map.get(StringUtil.decode(""));
        slotId = (String) map.get(StringUtil.decode(""));

        if (TextUtils.isEmpty(ad_appid) || TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", StringUtil.decode(""));
            }
            return;
        }
        // The SDK ad is built from an Activity, so an application or service context ends the
        // request with a load error instead of loading.
        if (context instanceof Activity) {
            if (map.containsKey(StringUtil.decode("")) && map.get(StringUtil.decode("")).toString().equals(StringUtil.decode(""))) {
                isVideo = true;
            }
            // Passes the plain callback, so success here reaches mLoadListener and not a bidding
            // listener.
            startLoad((Activity) context, mGMInterstitialFullAdLoadCallback);
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", StringUtil.decode(""));
            }
        }
    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> map, Map<String, Object> map1, ATBiddingListener aTBiddingListener) {
        String ad_appid = (String) map.get(StringUtil.decode(""));
        slotId = (String) map.get(StringUtil.decode(""));

        if (TextUtils.isEmpty(ad_appid) || TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", StringUtil.decode(""));
            }
            return false;
        }
        if (context instanceof Activity) {
            mContextWeakReference = new WeakReference<>(context);
            if (map.containsKey(StringUtil.decode("")) && map.get(StringUtil.decode("")).toString().equals(StringUtil.decode(""))) {
                isVideo = true;
            }

            // Must be stored before startLoad, because the bid callback reads this field when the
            // SDK calls back.
            mATBiddingListener = aTBiddingListener;
            startLoad((Activity) context, mGMBidInterstitialFullAdLoadCallback);
            return true;
        } else {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", StringUtil.decode(""));
            }
            return false;
        }

    }

    @Override
    public void show(Activity activity) {
        mGMInterstitialFullAd.showAd(activity);
    }

    /**
     * Slot options are fixed: a 600 by 600 image size, orientation 1 and a user id from
     * StringUtil; each call replaces mGMInterstitialFullAd, so an earlier ad object is no longer
     * referenced here.
     */
    private void startLoad(Activity activity, GMInterstitialFullAdLoadCallback adLoadCallback) {

        GMAdSlotInterstitialFull adSlotInterstitialFull = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setUserID(StringUtil.decode(""))
                .setOrientation(1)
                .build();

        mGMInterstitialFullAd = new GMInterstitialFullAd(activity, slotId);
        // The display listener is attached before loadAd so show and click events for this ad
        // reach mImpressListener.
        mGMInterstitialFullAd.setAdInterstitialFullListener(mGMInterstitialFullAdListener);

        mGMInterstitialFullAd.loadAd(adSlotInterstitialFull, adLoadCallback);
    }

    /**
     * Maps SDK display events to the host impression listener; opened, left-application, reward
     * and skip events are ignored.
     */
    public GMInterstitialFullAdListener mGMInterstitialFullAdListener = new GMInterstitialFullAdListener() {
        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onInterstitialFullClosed() {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdClose();
            }
        }

        @Override
        public void onInterstitialFullClick() {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdClicked();
            }
        }

        @Override
        public void onRewardVerify(@NonNull RewardItem rewardItem) {
        }

        @Override
        public void onVideoComplete() {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdVideoEnd();
            }
        }

        @Override
        public void onVideoError() {
            if (mImpressListener != null) {
                // The SDK passes no error detail here, so Integer.MIN_VALUE as text serves as the
                // code.
                mImpressListener.onInterstitialAdVideoError(String.valueOf(Integer.MIN_VALUE), StringUtil.decode(""));
            }
        }

        @Override
        public void onSkippedVideo() {
        }

        @Override
        public void onInterstitialFullShow() {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdShow();
            }
        }

        @Override
        public void onInterstitialFullShowFail(@NonNull AdError adError) {
            if (mImpressListener != null) {
                // A failed show is reported through the video-error callback, carrying the SDK's
                // code and message.
                mImpressListener.onInterstitialAdVideoError(String.valueOf(adError.code), adError.message);
            }
        }
    };


    /**
     * Plain-load callback: onInterstitialFullAdLoad maps to data-loaded and
     * onInterstitialFullCached to cache-loaded, so the host sees both stages.
     */
    public GMInterstitialFullAdLoadCallback mGMInterstitialFullAdLoadCallback = new GMInterstitialFullAdLoadCallback() {
        @Override
        public void onInterstitialFullAdLoad() {
            if (mLoadListener != null) {
                mLoadListener.onAdDataLoaded();
            }
        }

        @Override
        public void onInterstitialFullLoadFail(@NonNull AdError adError) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(String.valueOf(adError.code), adError.message);
            }
        }

        @Override
        public void onInterstitialFullCached() {
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
        }
    };

    /**
     * Bidding callback: the first load event is ignored and the bid is settled only once the ad is
     * cached or the load fails.
     */
    public GMInterstitialFullAdLoadCallback mGMBidInterstitialFullAdLoadCallback = new GMInterstitialFullAdLoadCallback() {
        @Override
        public void onInterstitialFullAdLoad() {

        }

        @Override
        public void onInterstitialFullLoadFail(@NonNull AdError adError) {
            if (mATBiddingListener != null) {
                // A failure reports a failed bid with the SDK message and no cached ad object.
                mATBiddingListener.onC2SBiddingResultWithCache(
                        ATBiddingResult.fail(
                                adError.message
                        )
                        , null);
            }
        }

        @Override
        public void onInterstitialFullCached() {
            if (mATBiddingListener != null) {
                // Starts at 0 so any ad with a positive price replaces it; if reflection fails or
                // the list is empty, the bid goes out at 0 with an empty network name and slot id.
                double price = 0;
                Context context;
                String networkName = "";
                String networkSlotId = "";
                try {
                    // Read the loaded ads of all networks via reflection to find the highest price
                    Field mBidInfoField = GMInterstitialFullAd.class.getDeclaredField(StringUtil.decode(""));
                    mBidInfoField.setAccessible(true);
                    b bidInfoObj = (b) mBidInfoField.get(mGMInterstitialFullAd);

                    Field gMediationNativeAdsField = c.class.getDeclaredField(StringUtil.decode(""));
                    gMediationNativeAdsField.setAccessible(true);
                    List<TTBaseAd> gMediationAppOpenAds = (List<TTBaseAd>) gMediationNativeAdsField.get(bidInfoObj);

                    if (gMediationAppOpenAds != null) {
                        for (TTBaseAd mTTBaseAd : gMediationAppOpenAds) {
                            String networkName2 = mTTBaseAd.getAdNetWorkName();
                            double tempPrice;
                            // One network name, matched via StringUtil, uses the server-bidding
                            // show CPM; every other network uses getCpm.
                            if (StringUtil.decode("").equals(networkName2)) {
                                tempPrice = mTTBaseAd.getServerBiddingShowCpm();
                            } else {
                                tempPrice = mTTBaseAd.getCpm();
                            }

                            // Strict greater-than keeps the first ad at a tied price; for prices
                            // 120, 300, 300 the first 300 entry's slot id and network name are
                            // kept.
                            if (tempPrice > price) {
                                price = tempPrice;
                                networkSlotId = mTTBaseAd.getAdNetworkSlotId();
                                networkName = networkName2;
                            }
                            Logger3.log(StringUtil.decode("") + networkName2 + StringUtil.decode("") + mTTBaseAd.getAdNetworkSlotId() + StringUtil.decode("") + tempPrice);
                        }
                    }

                } catch (Exception es) {
                    // Any reflection or cast failure is only printed, so the bid still goes out
                    // with the highest price found before the failure.
                    es.printStackTrace();
                }

                Logger3.log(StringUtil.decode("") + networkName + StringUtil.decode("") + networkSlotId + StringUtil.decode("") + price);

                // Reporting to AdEventTracker is skipped when the Activity has been collected, but
                // the bid is still sent.
                context = mContextWeakReference.get();
                if (context != null) {
                    AdEventTracker.getInstance().report(context, networkName, networkSlotId, price);
                }

                // The price is passed with the RMB cent currency unit, so the SDK's CPM values go
                // out as cents without conversion.
                mATBiddingListener.onC2SBiddingResultWithCache(
                        ATBiddingResult.success(
                                price,
                                networkSlotId,
                                null,
                                ATAdConst.CURRENCY.RMB_CENT
                        )
                        , null);
            }
        }
    };
}
