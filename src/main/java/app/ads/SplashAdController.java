/*
 * Manages one GMSplashAd at a time. loadSplashAd destroys any previous ad and creates a new one
 * with a show listener. It then builds a preloading, unmuted slot sized to the screen and starts
 * loading with a load callback. Both callbacks forward SDK events to the one DrawCallback passed
 * in, skipping it when that is null. showSplashAd puts the loaded ad into a container, and destroy
 * releases the ad and clears the field, so show returns false afterward.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * 开屏广告控制器
 * 管理开屏广告的加载、展示和生命周期
 */
public class SplashAdController {
    public GMSplashAd splashAd;

    /**
     * 加载开屏广告
     *
     * @param activity 用于加载的 Activity
     * @param posId    广告位 ID
     * @param timeOut  超时时间
     * @param container 广告容器（未使用）
     * @param listener 广告监听器
     */
    public void loadSplashAd(Activity activity, String posId, int timeOut,
        final ViewGroup container, final AdListeners.DrawCallback listener) {
        // Releasing first means a repeated load never leaves an earlier ad alive once the field is
        // overwritten.
        destroy();

        splashAd = new GMSplashAd(activity, posId);
        // The show listener is attached before loadAd, so it is in place before any events can
        // occur.
        splashAd.setAdSplashListener(createSplashListener(listener));

        // The slot preloads, plays at full volume unmuted, uses the caller's timeout, and requests
        // an image size equal to ScreenUtil's screen width and height for the activity.
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
            .setSplashPreLoad(true)
            .setMuted(false)
            .setVolume(1.0f)
            .setTimeOut(timeOut)
            .setSplashButtonType(1)
            .setDownloadType(1)
            .setImageAdSize(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity))
            .build();

        splashAd.loadAd(adSlot, createLoadCallback(activity, listener));
    }

    /**
     * 展示已加载的开屏广告
     *
     * @param container 广告容器
     * @param extraData 额外数据（未使用）
     * @return 是否成功展示
     */
    public boolean showSplashAd(ViewGroup container, Object extraData) {
        // Returns false before any load or after destroy, and when no container is given;
        // extraData is never read.
        if (container == null || splashAd == null) {
            return false;
        }
        // true means only that showAd was called; a failure to show arrives later through
        // onAdShowFail.
        splashAd.showAd(container);
        return true;
    }

    /**
     * 销毁开屏广告
     */
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        // Cleared unconditionally, so getSplashAd and showSplashAd see no ad afterward.
        splashAd = null;
    }

    /**
     * 获取开屏广告实例
     *
     * @return GMSplashAd 实例
     */
    public static GMSplashAd getSplashAd(SplashAdController controller) {
        // The callbacks read the ad through this accessor, so they see whatever the field holds
        // when the event fires.
        return controller.splashAd;
    }

    /**
     * 创建开屏广告监听器
     */
    public final GMSplashAdListener createSplashListener(final AdListeners.DrawCallback listener) {
        return new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                // The ECPM is read from the current ad before the listener check, so it is fetched
                // even when there is no listener.
                GMAdEcpmInfo ecpmInfo = getSplashAd(SplashAdController.this).getShowEcpm();
                if (listener != null) {
                    listener.onAdShown(ecpmInfo, null);
                }
            }

            @Override
            public void onAdShowFail(AdError error) {
                if (listener != null) {
                    listener.onError(error.code, error.message);
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdDismiss() {
                if (listener != null) {
                    // Dismissal is reported to the listener as onAdTimeOver.
                    listener.onAdTimeOver();
                }
            }

            @Override
            public void onAdSkip() {
                if (listener != null) {
                    listener.onAdSkip();
                }
            }
        };
    }

    /**
     * 创建开屏广告加载回调
     */
    public final GMSplashAdLoadCallback createLoadCallback(
        final Context context, final AdListeners.DrawCallback listener) {
        return new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadSuccess() {
                // If the field was cleared by destroy before the load finished, the success is
                // reported as an error with code Integer.MIN_VALUE and an empty message.
                if (getSplashAd(SplashAdController.this) == null) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                if (listener != null) {
                    listener.onAdLoaded(7, null);
                }
            }

            @Override
            public void onSplashAdLoadFail(AdError error) {
                // These fallbacks, Integer.MAX_VALUE and a decoded message, are used only when the
                // SDK passes a null error.
                int errorCode = Integer.MAX_VALUE;
                String errorMsg = StringUtil.decode("ACF+AC50");

                if (error != null) {
                    errorCode = error.code;
                    errorMsg = error.message;
                }
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                // A timeout goes to onTimeout, separate from the onError path used for failures.
                if (listener != null) {
                    listener.onTimeout();
                }
            }
        };
    }
}
