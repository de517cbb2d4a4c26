/*
 * Loads one express native ad from the ad SDK and forwards its lifecycle to an
 * AdCallbacks2.AdLoadListener. The constructor creates the SDK's ad native object for an activity.
 * loadExpressAd requests a single ad at the given size; on delivery it keeps the first ad, hooks
 * up download tracking, registers the ad with AdSdkHelper, renders it and reports it through
 * AdEventReporter. The listener gets onLoad only once rendering succeeds with a view. release
 * destroys the last kept ad and drops the ad native object, so loadExpressAd must not be called
 * afterwards.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TtNativeAdLoader2 {

    public TTAdNative adNative;
    public TTNativeExpressAd nativeExpressAd;


    public TtNativeAdLoader2(Activity mContext) {
        adNative = TTAdSdk.getAdManager().createAdNative(mContext);
    }

    public void release() {
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
        }
        adNative = null;
    }

    public void loadExpressAd(final Activity activity, String codeId, float expressWidth, float expressHeight, boolean isAutoPlay, AdCallbacks2.AdLoadListener listener) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // SDK load errors pass through with the SDK's own code and message.
                if (listener != null) {
                    listener.onError(i, s);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list and a null first ad are both reported with code
                // Integer.MIN_VALUE, a code set by this class rather than the SDK.
                if (list == null || list.isEmpty()) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, TextDecoder.decode(""));
                    }
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                if (ad == null) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, TextDecoder.decode(""));
                    }
                    return;
                }
                ad.setDownloadListener(createDownloadListener());
                AdSdkHelper.getInstance().attach(activity, ad);
                // Each successful load replaces the kept ad, and release destroys only this latest
                // one.
                nativeExpressAd = ad;
                nativeExpressAd.setCanInterruptVideoPlay(true);
                nativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (listener != null) {
                            listener.onClick();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (listener != null) {
                            // No view or extra data is passed with the show event.
                            listener.onShow(null, null);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        if (listener != null) {
                            listener.onError(i, s);
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // A render that reports success without a view becomes an error with code
                        // Integer.MIN_VALUE.
                        if (view == null) {
                            if (listener != null) {
                                listener.onError(Integer.MIN_VALUE, "");
                            }
                            return;
                        }
                        if (listener != null) {
                            listener.onLoad(view);
                        }
                    }
                });
                // The interaction listener is attached before render is called, so render results
                // are delivered to it.
                nativeExpressAd.render();
                AdEventReporter.report(activity, nativeExpressAd, listener);
            }
        });
    }

    public final TTAppDownloadListener createDownloadListener() {
        return new TTAppDownloadListener() {

            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {

            }

            @Override
            public void onDownloadPaused(long l, long l1, String s, String s1) {

            }

            @Override
            public void onDownloadFailed(long l, long l1, String s, String s1) {

            }

            // Only two events act: a finished download is queued with AdInstallManager under its
            // app name with the file, and an install removes that app's task; the other events are
            // ignored.
            @Override
            public void onDownloadFinished(long l, String fileName, String appName) {
                AdInstallManager.getInstance().addTask(appName, fileName);
            }

            @Override
            public void onInstalled(String s, String appName) {
                AdInstallManager.getInstance().removeTask(appName);
            }

        };
    }

}
