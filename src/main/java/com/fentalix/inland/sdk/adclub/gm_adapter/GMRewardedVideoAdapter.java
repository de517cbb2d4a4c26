/*
 * Bridges the GM rewarded-video SDK into the mediation framework's custom rewarded-video adapter
 * contract. Both the plain load path and the client-side bidding path go through startLoad, which
 * validates the server extras, builds the ad slot and starts the SDK load with a callback chosen
 * by the path. The plain callback forwards load events to mLoadListener. The bid callback instead
 * reads the loaded ads' eCPM through reflection, reports the best one to the tracker and returns
 * it as a bidding result. Playback events from the shared mGMRewardedAdListener go to
 * mImpressionListener, and show and isAdReady rely on the mGMRewardAd created by the latest load.
 */
package com.fentalix.inland.sdk.adclub.gm_adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_19do.j;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_new1.c;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.base.TTBaseAd;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.ads.AdEventTracker;
import app.ads.Logger3;
import app.ads.StringUtil;

public class GMRewardedVideoAdapter extends CustomRewardVideoAdapter {

    /**
     * Replaced by each startLoad that gets past validation and set to null by destory; show and
     * isAdReady treat null as nothing loaded.
     */
    public GMRewardAd mGMRewardAd;
    public String slotId = "";
    /**
     * Held weakly so the adapter does not keep the Activity alive; the bid callback reads it back
     * only to pass a context to the event tracker.
     */
    public WeakReference<Context> mContextWeakReference;
    /**
     * Assigned by startBiddingRequest before loading starts; while it is null, the bid callback
     * drops every result.
     */
    public ATBiddingListener mATBiddingListener;

    /**
     * Returns false after reporting a load error when validation fails, and true once the SDK load
     * has started; the load outcome arrives later through the given callback. Both string extras
     * must be non-empty, so a missing key and an empty value are rejected alike.
     */
    private boolean startLoad(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, GMRewardedAdLoadCallback gmRewardedAdLoadCallback) {
        String appKey = (String) serverExtras.get(StringUtil.decode(""));
        slotId = (String) serverExtras.get(StringUtil.decode(""));

        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(slotId)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", StringUtil.decode(""));
            }
            return false;
        }

        // The GM ad object is constructed with an Activity, so an application or service context
        // is refused here instead of failing at the cast below.
        if (!(context instanceof Activity)) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError("", StringUtil.decode(""));
            }
            return false;
        }
        mContextWeakReference = new WeakReference<>(context);
        mGMRewardAd = new GMRewardAd((Activity) context, slotId);
        // Orientation defaults to 1 and becomes 2 only when the local extra parses to exactly 0. A
        // missing key throws a NullPointerException on toString and a non-numeric value throws
        // NumberFormatException; both are caught, leaving 1.
        int orientation = 1;
        try {
            if (Integer.parseInt(localExtras.get(StringUtil.decode("")).toString()) == 0) {
                orientation = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setRewardName(StringUtil.decode("")) // 奖励的名称
                .setRewardAmount(3)  // 奖励的数量
                .setUserID(StringUtil.decode("")) // 用户id
                .setOrientation(orientation) // 期望视频的播放方向
                .build();

        // The show listener is attached before loadAd so that playback events of this ad reach
        // mImpressionListener once it is shown.
        mGMRewardAd.setRewardAdListener(mGMRewardedAdListener);

        mGMRewardAd.loadAd(adSlot, gmRewardedAdLoadCallback);
        return true;
    }

    /**
     * After this call isAdReady returns false and show does nothing until a new load creates
     * another ad object.
     */
    @Override
    public void destory() {
        if (mGMRewardAd != null) {
            mGMRewardAd.destroy();
            mGMRewardAd = null;
        }
        if (mContextWeakReference != null) {
            mContextWeakReference.clear();
            mContextWeakReference = null;
        }
    }


    @Override
    public void show(Activity activity) {
        // When the ad is missing or not ready, this returns without notifying any listener, so the
        // caller gets no play-failed event.
        if (activity != null && mGMRewardAd != null) {
            if (mGMRewardAd.isReady()) {
                mGMRewardAd.showRewardAd(activity);
            }
        }
    }


    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras, ATBiddingListener bidListener) {
        // The listener is stored before startLoad because the bid callback reads this field when
        // the SDK calls back.
        mATBiddingListener = bidListener;
        return startLoad(context, serverExtras, localExtras, mGMBidRewardedAdLoadCallback);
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
        if (mGMRewardAd != null) {
            return mGMRewardAd.isReady();
        } else {
            return false;
        }
    }

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // The boolean result is ignored because startLoad already reports validation failures
        // through mLoadListener.
        startLoad(context, serverExtras, localExtras, mGMRewardedAdLoadCallback);
    }

    /**
     * Used for bidding loads. Failures become a failed bidding result, and success is reported
     * only once the video is cached.
     */
    public GMRewardedAdLoadCallback mGMBidRewardedAdLoadCallback = new GMRewardedAdLoadCallback() {

        @Override
        public void onRewardVideoLoadFail(@NonNull AdError adError) {
            if (mATBiddingListener != null) {
                ATBiddingResult atBiddingResult = ATBiddingResult.fail(adError.message);
                mATBiddingListener.onC2SBiddingResultWithCache(atBiddingResult, null);
            }
        }

        @Override
        public void onRewardVideoAdLoad() {

        }

        @Override
        public void onRewardVideoCached() {
            if (mATBiddingListener != null) {
                double ecpm = 0;
                String networkName = "";
                String networkId = "";
                try {
                    // read the loaded ad list from the SDK's internals to pick the highest eCPM
                    Field field  = GMRewardAd.class.getDeclaredField(StringUtil.decode(""));
                    field.setAccessible(true);
                    j tt =(j) field.get(mGMRewardAd);
                    Field field2  = c.class.getDeclaredField(StringUtil.decode(""));
                    field2.setAccessible(true);
                    List<TTBaseAd> adNetworkRitInfoList =(List<TTBaseAd>) field2.get(tt);
                    if (adNetworkRitInfoList != null) {
                        for (TTBaseAd ad : adNetworkRitInfoList) {
                            String tmpName = ad.getAdNetWorkName();
                            double tmpEcpm;
                            // One network name, matched against a decoded constant, takes its
                            // price from getServerBiddingShowCpm; every other network uses getCpm.
                            if (StringUtil.decode("").equals(tmpName)) {
                                tmpEcpm = ad.getServerBiddingShowCpm();
                            } else {
                                tmpEcpm = ad.getCpm();
                            }
                            // The comparison is strictly greater, so on ties the earlier entry
                            // wins. For eCPMs 120, 300 and 300, the second ad is picked with 300.
                            // If no entry is above 0, or reflection throws, the result stays 0
                            // with an empty name and slot id.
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
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger3.log(StringUtil.decode("") + networkName + StringUtil.decode("") + networkId + StringUtil.decode("") + ecpm);
                // If the Activity has already been collected, the tracker report is skipped, but
                // the bidding result is still sent.
                Context context = mContextWeakReference.get();
                if (context != null) {
                    AdEventTracker.getInstance().report(context, networkName, networkId, ecpm);
                }

                // Success is reported even when ecpm is still 0, priced in RMB cents, with the
                // winning network slot id passed as the token argument.
                ATBiddingResult atBiddingResult = ATBiddingResult.success(ecpm, networkId, null, ATAdConst.CURRENCY.RMB_CENT);
                mATBiddingListener.onC2SBiddingResultWithCache(atBiddingResult, null);
            }
        }

    };

    /**
     * Used for plain loads: it maps the SDK's data-loaded and cached events to the framework's two
     * load stages and turns the numeric error code into a string.
     */
    public GMRewardedAdLoadCallback mGMRewardedAdLoadCallback = new GMRewardedAdLoadCallback() {

        @Override
        public void onRewardVideoLoadFail(@NonNull AdError adError) {
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(String.valueOf(adError.code), adError.message);
            }
        }

        @Override
        public void onRewardVideoAdLoad() {
            if (mLoadListener != null) {
                mLoadListener.onAdDataLoaded();
            }
        }

        @Override
        public void onRewardVideoCached() {
            if (mLoadListener != null) {
                mLoadListener.onAdCacheLoaded();
            }
        }
    };

    public GMRewardedAdListener mGMRewardedAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayStart();
            }

        }

        @Override
        public void onRewardedAdShowFail(@NonNull AdError adError) {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayFailed(String.valueOf(adError.code), adError.message);
            }
        }

        @Override
        public void onRewardClick() {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayClicked();
            }
        }

        // A reward is granted only when the SDK marks the item as verified; unverified rewards are
        // silently dropped.
        @Override
        public void onRewardVerify(@NonNull RewardItem rewardItem) {
            if (mImpressionListener != null && rewardItem.rewardVerify()) {
                mImpressionListener.onReward();
            }
        }

        @Override
        public void onSkippedVideo() {
        }

        @Override
        public void onVideoComplete() {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayEnd();
            }
        }

        @Override
        public void onVideoError() {
            // Playback errors carry no SDK error object, so an empty code and a decoded message
            // are reported instead.
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayFailed("", StringUtil.decode(""));
            }
        }

        @Override
        public void onRewardedAdClosed() {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdClosed();
            }
        }
    };


}
