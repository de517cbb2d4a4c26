/*
 * Wraps one rewarded-video ad and maps its listener events onto an AdInteractionListener2. load
 * drops any earlier ad, then creates and loads a new one. The loaded event sets ready, which show
 * checks before displaying. Error codes arrive as strings and are parsed to ints, falling back to
 * Integer.MIN_VALUE.
 */
package app.ads;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

public class RewardVideoHolder {

    public ATRewardVideoAd ad;
    /**
     * Set true only by the loaded event through setReady and cleared only by reset.
     */
    public boolean ready = false;

    public void reset() {
        this.ready = false;
        this.ad = null;
    }

    public void load(Activity activity, String adId, int userId, String extra, AdCallbacks2.AdInteractionListener2 callback) {
        // Reset first so a ready flag left from an earlier ad cannot let show display the new one
        // before it loads.
        reset();
        ad = new ATRewardVideoAd(activity, adId);
        ad.setAdListener(createListener(callback));
        ad.load();
    }

    /**
     * Checks only the flag, not ad.isAdReady as isReady does; returns false without touching the
     * ad when not ready.
     */
    public boolean show(Activity activity) {
        if (!ready) {
            return false;
        }
        ad.show(activity);
        return true;
    }

    public final ATRewardVideoListener createListener(AdCallbacks2.AdInteractionListener2 callback) {
        return new ATRewardVideoListener() {
            @Override
            public void onReward(ATAdInfo info) {
                // A reward gives two calls in order: onRewarded, then onRewardResult with true and
                // the user's custom data.
                if (callback != null) {
                    callback.onRewarded();
                }
                if (callback != null) {
                    callback.onRewardResult(true, info.getRewardUserCustomData());
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo info) {
                if (callback != null) {
                    callback.onAdShow(null, info);
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo info) {

            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo info) {
                int code;
                try {
                    // Integer.parseInt throws NumberFormatException for null or non-numeric codes,
                    // e.g. "abc", which then become Integer.MIN_VALUE; the description passes
                    // through as is.
                    code = Integer.parseInt(adError.getCode());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    code = Integer.MIN_VALUE;
                }
                if (callback != null) {
                    callback.onError(code, adError.getDesc());
                }
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo info) {
                if (callback != null) {
                    callback.onClosed();
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
                if (callback != null) {
                    callback.onClick();
                }
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // The flag is set before notifying, so show already works inside onLoaded.
                RewardVideoHolder.setReady(RewardVideoHolder.this, true);
                if (callback != null) {
                    callback.onLoaded();
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                int code;
                try {
                    code = Integer.parseInt(adError.getCode());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    code = Integer.MIN_VALUE;
                }
                if (callback != null) {
                    callback.onError(code, adError.getDesc());
                }
            }
        };
    }

    /**
     * Static setter used by the listener; returns the value it stored.
     */
    public static boolean setReady(RewardVideoHolder holder, boolean ready) {
        holder.ready = ready;
        return ready;
    }

    /**
     * All three must hold: an ad exists, the loaded flag is set and the ad itself reports ready.
     */
    public boolean isReady() {
        return ad != null && ready && ad.isAdReady();
    }

}
