/*
 * Loads and shows one GroMore rewarded video at a time, tracking readiness in shared fields. load
 * destroys any previous ad, the load callback sets cached and cachedAt once the video is cached,
 * and show plays the ad only while isAvailable holds. The ad listener clears cached when the ad
 * shows or fails, and forwards clicks, skips, completion, reward checks and closing to the
 * listener passed to load.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * GroMore reward video of one slot: loads it, shows it when asked, and hands each event on to
 * the reward loader's listener. The reward is passed on only when GroMore verifies it.
 */
public class RewardVideoManager {

    // 广告有效期：1 小时
    public static final long AD_VALID_MS = 3600000L;

    /**
     * Null before the first load and after destroy.
     */
    public GMRewardAd rewardAd;

    // 广告是否缓存成功
    public boolean cached = false;

    /**
     * System time in milliseconds when the video was cached, or 0 when nothing is cached.
     */
    public long cachedAt = 0L;

    public RewardVideoManager(Activity activity) {
    }

    /**
     * Works with no ad loaded. It always clears cached and cachedAt, so isAvailable becomes false.
     */
    public void destroy() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        rewardAd = null;
        cached = false;
        cachedAt = 0L;
    }

    public void load(Activity activity, String slotId, int adCount, String extra, AdCallbacks2.AdInteractionListener listener) {
        // Destroying first means each load replaces the earlier ad, together with its listener and
        // cache state.
        destroy();
        rewardAd = new GMRewardAd(activity, slotId);
        rewardAd.setRewardAdListener(createAdListener(listener));
        // adCount and extra become the reward amount and the reward name that GroMore reports.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setRewardName(extra)
                .setRewardAmount(adCount)
                .setUserID(StringUtil.decode(""))
                .setOrientation(1)
                .build();
        rewardAd.loadAd(adSlot, createLoadCallback(listener));
    }

    /** Whether the video is loaded, ready and not older than an hour. */
    public boolean isAvailable() {
        // All four conditions must hold. For an ad cached at time T, the check passes at T +
        // 3,600,000 ms but fails at T + 3,600,001 ms, and it also fails whenever GroMore says the
        // ad is not ready.
        return rewardAd != null && cached && rewardAd.isReady() && System.currentTimeMillis() - cachedAt <= AD_VALID_MS;
    }

    public boolean show(Activity activity) {
        if (!isAvailable()) {
            return false;
        }
        // Returns true once the show is requested. Whether the video actually played arrives later
        // through the listener.
        rewardAd.showRewardAd(activity);
        return true;
    }

    public final GMRewardedAdListener createAdListener(AdCallbacks2.AdInteractionListener listener) {
        return new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                // Clearing cached on show stops isAvailable from offering the same ad again.
                cached = false;
                if (listener != null) listener.onAdShow(null, null);
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                cached = false;
                if (listener != null) listener.onError(adError.code, adError.message);
            }

            @Override
            public void onRewardClick() {
                if (listener != null) listener.onClick();
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // A null reward item counts as not verified.
                if (listener != null) listener.onRewardVerify(rewardItem != null && rewardItem.rewardVerify(), StringUtil.decode(""));
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) listener.onAdSkip();
            }

            @Override
            public void onVideoComplete() {
                if (listener != null) listener.onVideoComplete();
            }

            @Override
            public void onVideoError() {
                // A video error clears cached but is not forwarded to the listener.
                cached = false;
            }

            @Override
            public void onRewardedAdClosed() {
                if (listener != null) listener.onClosed();
            }
        };
    }

    public final GMRewardedAdLoadCallback createLoadCallback(AdCallbacks2.AdInteractionListener listener) {
        return new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                cached = false;
                if (listener != null) {
                    // A null error is reported with code Integer.MAX_VALUE.
                    listener.onError(adError != null ? adError.code : Integer.MAX_VALUE, adError != null ? adError.message : StringUtil.decode(""));
                }
            }

            @Override
            public void onRewardVideoAdLoad() {
            }

            @Override
            public void onRewardVideoCached() {
                cached = true;
                // This timestamp starts the one-hour window that isAvailable checks.
                cachedAt = System.currentTimeMillis();
                if (listener != null) listener.onLoaded();
            }
        };
    }
}
