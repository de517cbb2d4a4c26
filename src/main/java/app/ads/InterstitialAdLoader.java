/*
 * Loads one interstitial ad through the KsAdSDK load manager, keeps it with a ready flag and a
 * load timestamp, and shows it on request. load drops any previous ad, and the load listener
 * stores the first returned ad and marks it ready. show plays the ad only while isReady holds.
 * Interaction callbacks clear readiness once the ad is shown, dismissed or skipped, or fails to
 * play. Errors reach the AdCallbacks2.AdListener2 through notifyError, which resets the state
 * first.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

public class InterstitialAdLoader {

    public boolean ready = false;
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000. A loaded ad older than this is no
     * longer ready.
     */
    public static final long AD_EXPIRY_MILLIS = 60 * 60 * 1000;
    public long loadTimeMillis = 0;
    public KsInterstitialAd ad ;


    public InterstitialAdLoader(Activity activity){

    }

    /**
     * Unlike resetState, this also drops the ad, so isReady stays false until a new load
     * completes.
     */
    public void release() {
        resetState();
        ad = null;
    }

    /**
     * Leaves ad in place and clears only ready and the timestamp, which is enough to make isReady
     * false.
     */
    public final void resetState() {
        ready = false;
        loadTimeMillis = 0;
    }

    public final void notifyError(int code, String msg, AdCallbacks2.AdListener2 adListener) {
        resetState();
        if (null != adListener) {
            adListener.onError(code, msg);
        }
    }

    /**
     * 加载插屏广告
     */
    public void load(Activity activity, String slotId, AdCallbacks2.AdListener2 adListener) {
        release();
        // slotId must parse as a decimal long once trimmed. Otherwise Long.valueOf throws after
        // the previous ad has already been released.
        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(slotId.trim()));
        KsAdSDK.getLoadManager().loadInterstitialAd(builder.build(), createLoadListener(activity, adListener));
    }

    public boolean show(Activity activity){
        if (!isReady()){
            return false;
        }
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(true)
                .build();
        ad.showInterstitialAd(activity, videoPlayConfig);
        return true;
    }

    public boolean isReady() {
        // After a reset, loadTimeMillis is 0, so dt equals the current epoch time and the expiry
        // check fails as well. An ad loaded 61 minutes ago gives dt 3,660,000, which exceeds
        // 3,600,000, so it is not ready.
        long dt = (System.currentTimeMillis() - loadTimeMillis);
        boolean loadTimeIsVald = dt <= (AD_EXPIRY_MILLIS);
        return null != ad  && ready && loadTimeIsVald;
    }

    public final KsLoadManager.InterstitialAdListener createLoadListener(Activity activity, AdCallbacks2.AdListener2 adListener){
        return new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onError(int code, String msg) {
                notifyError(code, msg, adListener);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                if (adList == null || adList.isEmpty()){
                    notifyError(Integer.MIN_VALUE, StringUtil.decode(""), adListener);
                    return;
                }
                // ad is assigned before the null check, so a null first entry also replaces the
                // stored ad.
                ad = adList.get(0);
                if (ad == null){
                    notifyError(Integer.MIN_VALUE, StringUtil.decode(""), adListener);
                    return;
                }

                ad.setAdInteractionListener(createInteractionListener(adListener));
                // onLoaded fires before ready and the timestamp are set, so isReady is still false
                // inside it. Calling show from onReady succeeds.
                if (null != adListener){
                    adListener.onLoaded();
                }
                ready = true;
                loadTimeMillis = System.currentTimeMillis();
                if (null != adListener){
                    adListener.onReady();
                }
            }
        };
    }

    public final KsInterstitialAd.AdInteractionListener createInteractionListener(AdCallbacks2.AdListener2 adListener) {

        return new KsInterstitialAd.AdInteractionListener() {

            @Override
            public void onAdClicked() {
                Logger3.log(StringUtil.decode(""), StringUtil.decode(""));
                if (null != adListener) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow() {
                Logger3.log(StringUtil.decode(""), StringUtil.decode(""));
                // Clearing readiness when the ad is displayed makes a later show call return false
                // instead of replaying the same ad object.
                resetState();
                if (null != adListener) {
                    adListener.onShow(null, null);
                }
            }

            @Override
            public void onAdClosed() {
                // Closing only logs. Readiness and listener notification are handled in
                // onPageDismiss.
                Logger3.log(StringUtil.decode(""), StringUtil.decode(""));
            }

            @Override
            public void onPageDismiss() {
                Logger3.log(StringUtil.decode(""), StringUtil.decode(""));
                resetState();
                if (null != adListener) {
                    adListener.onAdDismiss();
                }
            }

            @Override
            public void onVideoPlayStart() {
                Logger3.log(StringUtil.decode(""), StringUtil.decode(""));
            }

            @Override
            public void onVideoPlayEnd() {
                Logger3.log(StringUtil.decode(""), StringUtil.decode(""));
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Logger3.log(StringUtil.decode(""), StringUtil.decode(""));
                // The listener receives the SDK's play error code. extra is not passed on.
                resetState();
                notifyError(code, StringUtil.decode(""), adListener);
            }

            @Override
            public void onSkippedAd() {
                Logger3.log(StringUtil.decode(""), StringUtil.decode(""));
                resetState();
                if (null != adListener) {
                    adListener.onAdSkip();
                }
            }

        };

    }
}
