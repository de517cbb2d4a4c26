// Stand-in for the AnyThink/TopOn SDK's NativeAd: a placeholder native ad rendered into an ATNativeAdView; impression when on screen, click on the ad.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

import standin.AdStandIn;

/**
 * The self-render path is missing: renderAdContainer ignores selfRenderView, prepare ignores the
 * extra info, and no video event ever fires, whereas the SDK can render an app's own layout and
 * report video playback.
 */
public class NativeAd {
    private final ATAdInfo adInfo;
    private ATNativeEventListener listener;
    private ATNativeAdView rendered;
    private boolean destroyed;

    NativeAd(String placementId) {
        this.adInfo = new ATAdInfo(placementId);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    /** The placeholder is a template (express) ad. */
    public boolean isNativeExpress() {
        return true;
    }

    public void renderAdContainer(ATNativeAdView adView, View selfRenderView) {
        if (rendered == adView) {
            return;
        }
        rendered = adView;
        adView.addView(AdStandIn.adView(adView.getContext(), null, () -> {
            if (listener != null && !destroyed) {
                listener.onAdClicked(adView, adInfo);
            }
        }, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void prepare(ATNativeAdView adView, ATNativePrepareExInfo info) {
        renderAdContainer(adView, null);
        AdStandIn.whenShown(adView, () -> {
            if (listener != null && !destroyed) {
                listener.onAdImpressed(adView, adInfo);
            }
        });
    }

    public void destory() {
        destroyed = true;
        if (rendered != null) {
            rendered.removeAllViews();
        }
        listener = null;
    }
}
