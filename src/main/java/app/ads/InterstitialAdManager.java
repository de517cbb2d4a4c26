/*
 * Wraps one SDK interstitial-full ad. load creates a fresh ad object, attaches a display listener
 * and starts loading with a load callback, and both forward events to a SplashCallback. The cached
 * flag and the cachedAt timestamp are the shared state: the load callback sets them when the SDK
 * reports caching, and a close, show, show failure, video error, load failure or destroy clears
 * them. show proceeds only while isAvailable holds, which also expires the ad one hour after
 * caching.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import app.ads.AdCallbacks2.SplashCallback;

public class InterstitialAdManager {

    // 广告有效期：1 小时
    public static final long AD_VALID_MS = 3600000L;

    /**
     * Replaced on each load and set to null by destroy. resetState leaves it in place, so after a
     * show the object remains but isAvailable turns false through the cleared flag.
     */
    public GMInterstitialFullAd interstitialAd;

    // 广告是否缓存成功（广告内部缓存完成）
    public boolean cached = false;

    // 广告缓存成功的时间
    public long cachedAt = 0L;

    /** 构造函数 */
    public InterstitialAdManager(Activity activity) {

    }

    // ---------------------------------------------------------------------------------------------


    /** 销毁当前广告 */
    public void destroy() {
        // Clears the flags before dropping the reference, so isAvailable is false afterwards on
        // either count.
        clearState();
        interstitialAd = null;
    }


    // ---------------------------------------------------------------------------------------------


    /**
     * 加载插屏广告
     */
    public void load(Activity activity, String adUnitId, SplashCallback callback) {

        // 销毁旧广告
        destroy();

        // 创建 Ad 对象
        interstitialAd = new GMInterstitialFullAd(activity, adUnitId);
        // By this point destroy has reset cached and cachedAt, so a flag left by the previous ad
        // cannot make the new one look ready before its own cache event.
        interstitialAd.setAdInterstitialFullListener(createAdListener(callback));


        // 初始化之后，加载广告
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600, 600)
                .setUserID(StringUtil.decode(""))
                .setOrientation(1)
                .build();

        // Loading is asynchronous and cached is set only later by onInterstitialFullCached, so a
        // show call made straight after load returns false.
        interstitialAd.loadAd(adSlot, createLoadCallback(activity, callback));
    }


    // ---------------------------------------------------------------------------------------------


    /**
     * 展示广告
     *
     * @return true=可以展示，false=未加载或无效
     */
    public boolean show(Activity activity) {

        // A true result means showAd was called, not that the ad appeared; that outcome arrives
        // later through onInterstitialFullShow or onInterstitialFullShowFail.
        if (!isAvailable()) {
            return false;
        }

        // 调用展示
        interstitialAd.showAd(activity);
        return true;
    }

    // ---------------------------------------------------------------------------------------------


    /**
     * 判断广告是否可用：
     * - 广告缓存成功（cached = true）
     * - 广告对象存在
     * - 广告 isReady() 返回 true
     * - 广告未超过 1 小时有效期
     */
    public boolean isAvailable() {
        // Example: with cachedAt 1000 and a current time of 3601000, elapsed is 3600000 and still
        // valid because the test uses <=; at 3601001 it is expired. With cachedAt still 0, elapsed
        // is the whole epoch time and far over the limit.
        long elapsed = System.currentTimeMillis() - cachedAt;
        boolean notExpired = elapsed <= AD_VALID_MS;

        // The null check comes first, and && short-circuits left to right, so isReady is never
        // called on a missing ad.
        return interstitialAd != null && cached && interstitialAd.isReady() && notExpired;
    }


    /** 清除缓存状态 */
    public final void clearState() {
        cached = false;
        cachedAt = 0L;
    }


    /**
     * 创建广告广告展示回调（Listener）
     */
    public final GMInterstitialFullAdListener createAdListener(SplashCallback callback) {
        return new GMInterstitialFullAdListener() {

            /** 点击 */
            @Override
            public void onInterstitialFullClick() {
                if (callback != null) callback.onAdClicked();
            }

            /** 关闭 */
            @Override
            public void onInterstitialFullClosed() {
                // 展示完成后重置缓存
                resetState(InterstitialAdManager.this);

                if (callback != null) callback.onAdDismiss();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            /** 展示成功 */
            @Override
            public void onInterstitialFullShow() {
                // Reads the eCPM of the ad being shown and passes it with a null second argument
                // to onAdShow. The flags are then cleared so the same ad cannot be shown again
                // through show.
                GMAdEcpmInfo ecpmInfo = getAd(InterstitialAdManager.this).getShowEcpm();
                //展示完成后重置缓存
                resetState(InterstitialAdManager.this);

                if (callback != null) callback.onAdShow(ecpmInfo, null);
            }

            /** 展示失败 */
            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                // 展示失败后重置缓存
                resetState(InterstitialAdManager.this);
                if (callback != null) callback.onError(adError.code, adError.message);
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                // 视频错误也重置缓存
                resetState(InterstitialAdManager.this);
            }
        };
    }


    /**
     * 创建广告加载回调（Load Callback）
     */
    public final GMInterstitialFullAdLoadCallback createLoadCallback(Context context, SplashCallback callback) {
        return new GMInterstitialFullAdLoadCallback() {


            /** 广告内部缓存成功 */
            @Override
            public void onInterstitialFullCached() {
                // This guard lets the cache event count once per load. A repeated cached event
                // while cached is true neither moves cachedAt nor calls onAdCached again.
                if (!isCached(InterstitialAdManager.this)){
                    setCached(InterstitialAdManager.this,true);
                    setCachedAt(InterstitialAdManager.this,System.currentTimeMillis());
                    if (callback != null) callback.onAdCached();
                }
            }

            /** 广告内部加载成功 */
            @Override
            public void onInterstitialFullAdLoad() {
                // Reports the load without touching the flags; show stays unavailable until the
                // separate cache event arrives.
                if (callback != null) callback.onLoaded();
            }

            /** 广告加载失败 */
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                // A null error is replaced by code Integer.MAX_VALUE and a decoded fallback
                // message, so the callback always receives a code.
                int code = adError != null ? adError.code : Integer.MAX_VALUE;
                String message = adError != null ? adError.message : StringUtil.decode("");

                notifyError(InterstitialAdManager.this,code,message,callback);
            }

        };
    }


    // ---------------------------------------------------------------------------------------------


    // ---------------------------------------------------------------------------------------------

    public static long setCachedAt(InterstitialAdManager m,long at){
        // These static accessors give the anonymous listener classes access to the fields. The two
        // setters return the value they write.
        m.cachedAt=at;
        return at;
    }



    public static void notifyError(InterstitialAdManager m ,int code, String message, SplashCallback callback) {
        m.onLoadFailed(code,message,callback);
    }

    /**
     * Clears the flags before reporting, so isAvailable is already false when onError runs.
     */
    public final void onLoadFailed(int code, String message, SplashCallback callback) {
        clearState();
        if (callback != null) {
            callback.onError(code, message);
        }
    }
    public static boolean isCached(InterstitialAdManager m){
        return m.cached;
    }
    public static boolean setCached(InterstitialAdManager m,boolean v){
        m.cached=v;
        return v;
    }
    public static GMInterstitialFullAd getAd(InterstitialAdManager m){
        return m.interstitialAd;
    }
    public static void  resetState(InterstitialAdManager m){
        m.clearState();

    }
}
