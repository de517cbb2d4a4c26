/*
 * Wraps the SDK's NativeExpressAD. loadAd builds a listener, works out the size, creates the ad
 * object, sets muted video options and requests a single ad. When the listener gets onADLoaded, it
 * keeps the first view in adView and renders it. onRenderSuccess then hands the rendered view to
 * the caller's AdLoadListener. A failure at any stage becomes an onError call with a code and a
 * message. Click, exposure and close events go to the same listener. nativeAd and adView are
 * shared by loadAd, the callbacks and destroyAd, which destroys the stored view and drops the ad
 * object.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

/*
* 腾讯优量汇原生模板广告封装（请求、展示、销毁）
*/
public class NativeExpressAdLoader {
    // 腾讯广告核心对象，负责拉取原生模板广告
    public NativeExpressAD nativeAd;
    // 广告渲染视图，包含广告素材
    public NativeExpressADView adView;

    /**
     * The Activity argument is ignored; the request uses the Activity passed to loadAd.
     */
    public NativeExpressAdLoader(Activity activity) {}

    /**
     * @param activity 寄宿页面（必须是 Activity）
     * @param placementId 未使用
     * @param adPositionId 广告位 ID
     * @param width 视图宽度（单位：dp）
     * @param height 视图高度（单位：dp，传0则高度自适应）
     * @param adListener 回调监听器
     */
    public void loadAd(Activity activity, String placementId, String adPositionId, float width, float height, AdCallbacks2.AdLoadListener adListener) {
        // 如果广告已经创建过，先释放旧的广告对象引用
        if (nativeAd != null) {
            // Drops only the reference to the old request object. A previously stored adView stays
            // until destroyAd runs or the next load replaces it.
            nativeAd = null;
        }

        // 创建广告事件监听器
        NativeExpressAD.NativeExpressADListener adListenerInner = new NativeExpressAD.NativeExpressADListener() {

            /**
             * 广告加载成功回调
             */
            @Override
            public void onADLoaded(List<NativeExpressADView> adViews) {
                // 广告加载成功但无广告可展示
                if (adViews == null || adViews.isEmpty()) {
                    if (adListener != null) {
                        // An empty or null list is reported as code Integer.MIN_VALUE with an
                        // empty message, and nothing is rendered.
                        adListener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                // 取第一条广告
                NativeExpressADView firstView = adViews.get(0);
                // Only the first view is used, since loadAD asks for one ad. A null first entry is
                // handled like an empty list.
                if (firstView == null) {
                    if (adListener != null) {
                        adListener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                // Kept in the shared field so destroyAd can destroy this view later.
                adView = firstView;
                // 渲染广告
                if (adView != null) {
                    adView.render();
                } else {
                    if (adListener != null) {
                        adListener.onError(Integer.MIN_VALUE, "");
                    }
                }
            }

            /**
             * 无广告回调
             */
            @Override
            public void onNoAD(AdError adError) {
                if (adListener != null) {
                    // Fallbacks used when the SDK passes no AdError: code Integer.MAX_VALUE and a
                    // message from StringUtil.decode. Otherwise the SDK's own code and message are
                    // passed on.
                    int errorCode = Integer.MAX_VALUE;
                    String errorMsg = StringUtil.decode("ACF+AC50");

                    if (adError != null) {
                        errorCode = adError.getErrorCode();
                        errorMsg = adError.getErrorMsg();
                    }
                    adListener.onError(errorCode, errorMsg);
                }
            }

            /**
             * 广告渲染成功回调
             */
            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                if (view == null) {
                    if (adListener != null) {
                        adListener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                if (adListener != null) {
                    // The caller receives the view given to this callback. Success is signalled
                    // only here, after rendering, and never in onADLoaded.
                    adListener.onAdReady(view);
                }
            }

            // 广告素材渲染失败
            @Override
            public void onRenderFail(NativeExpressADView view) {
                if (adListener != null) {
                    // Render failure uses Integer.MAX_VALUE, the same code as a no-ad result
                    // without an AdError. Empty or null results use Integer.MIN_VALUE instead.
                    adListener.onError(Integer.MAX_VALUE, "");
                }
            }

            // 广告点击回调
            @Override
            public void onADClicked(NativeExpressADView view) {
                if (adListener != null) {
                    adListener.onClick();
                }
            }

            // 广告曝光回调
            @Override
            public void onADExposure(NativeExpressADView view) {

                if (adListener != null) {
                    // Both arguments are null, so no detail about the exposed view reaches the
                    // caller.
                    adListener.onExposure(null, null);
                }
            }

            // 广告关闭回调
            @Override
            public void onADClosed(NativeExpressADView view) {
                if (adListener != null) {
                    adListener.onClosed();
                }
            }

            // 用户点击广告后离开应用回调
            @Override
            public void onADLeftApplication(NativeExpressADView view) {}
        };

        // 构建广告尺寸（dp）
        int finalHeight = (height == 0) ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) height;
        // A height of 0 becomes WRAP_CONTENT so the SDK can size the height itself. Any other
        // height, and the width, is truncated to int; for example, 320.7 becomes 320.
        ADSize adSize = new ADSize((int) width, finalHeight);

        // 创建广告请求对象
        nativeAd = new NativeExpressAD(activity, adSize, adPositionId, adListenerInner);
        // 设置视频广告播放策略
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true).build();
        // Auto-play policy 0 and muted playback apply to video creatives. The option is set on the
        // ad object before loadAD is called.
        nativeAd.setVideoOption(videoOption);  // 设置视频选项
        // 加载广告（请求1条）
        nativeAd.loadAD(1);  // 加载广告
    }

    /**
     * 销毁广告，释放资源
     */
    public void destroyAd() {
        // The null check covers a call made before any ad has loaded. adView still refers to the
        // destroyed view afterwards.
        if (adView != null) {
            adView.destroy();  // 销毁广告视图
        }
        // The loader can be reused afterwards, because loadAd always creates a new
        // NativeExpressAD.
        nativeAd = null;  // 释放广告对象
    }
}
