/*
 * Loads and shows a Baidu splash ad and forwards the SDK callbacks to a DrawCallback. load
 * destroys any previous SplashAd, builds request parameters and starts loading; show then places
 * the ad in a container. The adClicked flag is reset on each load and set by the click callback,
 * and it decides whether a dismissal is reported as a time-over or as a skip.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;

public class BaiduSplashLoader {

    /**
     * Shared by load, show and release; it is null before the first load and after release.
     */
    public SplashAd splashAd;
    public boolean adClicked = false;

    /**
     * The field is nulled after destroy, so calling release again does nothing.
     */
    public void release() {
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }

    public void load(final Activity activity, boolean fullscreen, String codeId, int customSkipTime, final AdCallbacks2.DrawCallback listener) {
        // 如果splashAd已存在，需要先销毁
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
        // Reset so that a click on an earlier ad cannot make this ad's dismissal count as
        // time-over.
        adClicked = false;
        RequestParameters.Builder builder = new RequestParameters.Builder();
        builder.addExtra(StringUtil.decode(""), String.valueOf(customSkipTime));
        builder.addExtra(StringUtil.decode(""), String.valueOf(fullscreen));
        builder.addExtra(StringUtil.decode(""), String.valueOf(!fullscreen));
        RequestParameters requestParameters = builder.build();
        // The listener may be null; each callback checks it before forwarding.
        SplashInteractionListener baiduListener = createListener(listener);
        splashAd = new SplashAd(activity, codeId, requestParameters, baiduListener);
        // 加载开屏广告
        splashAd.load();
    }

    /**
     * A true result only means show was called on a loaded SplashAd; actual display is reported
     * later through onAdPresent.
     */
    public boolean show(ViewGroup viewGroup, Object obj) {
        if (splashAd == null) {
            return false;
        }
        // 展示开屏广告
        splashAd.show(viewGroup);
        return true;
    }

    public final SplashInteractionListener createListener(final AdCallbacks2.DrawCallback listener) {
        return new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                if (listener != null) {
                    listener.onAdLoaded(2, null);
                }
            }

            @Override
            public void onAdPresent() {
                if (listener != null) {
                    listener.onAdShown(null, null);
                }
            }

            @Override
            public void onAdFailed(String msg) {
                if (listener != null) {
                    adClicked = false;
                    // Failures reach the listener with Integer.MIN_VALUE as the code and the SDK's
                    // message as the text.
                    listener.onError(Integer.MIN_VALUE, msg);
                }
            }

            @Override
            public void onAdDismissed() {
                if (listener == null) {
                    return;
                }
                // 点击过广告时按超时结束处理，否则按跳过处理
                if (adClicked) {
                    listener.onAdTimeOver();
                } else {
                    listener.onAdSkip();
                }
            }

            @Override
            public void onAdClick() {
                //开屏广告被点击时回调
                adClicked = true;
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            // The callbacks from here to the end do nothing.
            @Override
            public void onLpClosed() {
            }

            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }
        };
    }

}
