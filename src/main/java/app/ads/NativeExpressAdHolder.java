/*
 * Loads a single native express ad through the ad SDK's unified native loader and passes each
 * stage to an AdLoadListener. loadExpressAd destroys any earlier ad, asks for one ad of the given
 * size, and hands the answer to the load callback. The load callback rejects an empty list, a null
 * ad, or an ad without an express view. Otherwise it attaches the render listener and starts
 * rendering. The render listener sends the finished view through onViewReady and relays shows,
 * clicks and render failures. Only one ad at a time is held, in nativeAd.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.List;

public class NativeExpressAdHolder {
    public GMUnifiedNativeAd nativeAd;

    public NativeExpressAdHolder(Activity activity) {
    }

    /**
     * Can be called with no ad held; it then only clears the field.
     */
    public void destroyAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
    }

    public final GMNativeAdLoadCallback createLoadCallback(
            final Activity mActivity, final String codeId, final AdCallbacks2.AdLoadListener loadListener) {

        return new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> list) {
                // Integer.MIN_VALUE marks failures found by these local checks, as opposed to
                // codes that come from the SDK.
                if (list == null || list.isEmpty()) {
                    if (loadListener != null) {
                        loadListener.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                    }
                    return;
                }
                // Only the first ad is used, which fits the slot's ad count of 1.
                final GMNativeAd ad = list.get(0);
                if (ad == null) {
                    if (loadListener != null) {
                        loadListener.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                    }
                    return;
                }
                if (ad.getExpressView() == null) {
                    if (loadListener != null) {
                        loadListener.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                    }
                    return;
                }
                // The render listener is attached before render() starts, so render results reach
                // loadListener.
                ad.setNativeAdListener(createRenderListener(ad, loadListener));
                ad.render();
                // Reporting happens as soon as rendering starts, not after it finishes.
                AdEventReporter.report(mActivity, ad, loadListener);
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
                // When the error itself is null, the code becomes Integer.MAX_VALUE with the
                // default message. This keeps it distinct from the MIN_VALUE used by the local
                // checks.
                int code;
                String message = StringUtil.decode("");
                if (adError != null) {
                    code = adError.code;
                    message = adError.message;
                } else{
                    code = Integer.MAX_VALUE;
                }
                if (loadListener != null) {
                    loadListener.onError(code, message);
                }
            }

        };
    }

    public final GMNativeExpressAdListener createRenderListener(
            final GMNativeAd ad, final AdCallbacks2.AdLoadListener loadListener) {
        return new GMNativeExpressAdListener() {
            @Override
            public void onAdClick() {
                if (loadListener != null) {
                    loadListener.onClick();
                }
            }

            @Override
            public void onAdShow() {
                // eCPM info is read when the ad shows. It is passed with null as the second info
                // argument.
                GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
                if (loadListener != null) {
                    loadListener.onAdShow(ecpmInfo, null);
                }
            }

            @Override
            public void onRenderFail(View view, String errMsg, int code) {
                if (loadListener != null) {
                    loadListener.onError(code, errMsg);
                }
            }

            @Override
            public void onRenderSuccess(float width, float height) {
                // The express view is checked again, because onViewReady can only pass on a
                // non-null view.
                if (ad.getExpressView() == null) {
                    if (loadListener != null) {
                        loadListener.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                if (loadListener != null) {
                    loadListener.onViewReady(ad.getExpressView());
                }
            }
        };
    }


    public void loadExpressAd(Activity mActivity, String codeId, int width, int height,
                              AdCallbacks2.AdLoadListener loadListener) {
        destroyAd();
        nativeAd = new GMUnifiedNativeAd(mActivity, codeId);
        // Asks for one ad of style type 1 at the given image size, with default per-network
        // options from GMAdOptionUtil.
        GMAdSlotNative slot = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setAdStyleType(1)
                .setImageAdSize(width, height)
                .setAdCount(1)
                .build();
        nativeAd.loadAd(slot, createLoadCallback(mActivity, codeId, loadListener));
    }
}
