// Stand-in for the GroMore (msdk) SDK's GMNativeAd: a placeholder native ad; shown when its view is on screen, clicked through the registered views.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.List;

import standin.AdStandIn;

/**
 * setVideoListener has an empty body, so no video events ever arrive. render only ever reports
 * success, and only to express listeners; onRenderFail is never called. The GMViewBinder passed to
 * registerView is ignored, so no ad title, image or text is filled into the app's views.
 */
public class GMNativeAd {
    private final String adUnitId;
    private final View expressView;
    private GMNativeAdListener listener;
    private boolean shown;

    GMNativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        this.expressView = AdStandIn.adView(context, null, this::click, null);
        AdStandIn.whenShown(expressView, this::show);
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(GMVideoListener listener) {
    }

    public View getExpressView() {
        return expressView;
    }

    /** Express rendering: the placeholder is ready at once. */
    public void render() {
        AdStandIn.post(() -> {
            if (listener instanceof GMNativeExpressAdListener) {
                ((GMNativeExpressAdListener) listener).onRenderSuccess(expressView.getWidth(), expressView.getHeight());
            }
        });
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        bind(clickViews);
        bind(creativeViews);
        AdStandIn.whenShown(container, this::show);
    }

    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        registerView(container, clickViews, creativeViews, binder);
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(adUnitId);
    }

    private void bind(List<View> views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(v -> click());
            }
        }
    }

    private void click() {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    private void show() {
        if (!shown && listener != null) {
            shown = true;
            listener.onAdShow();
        }
    }
}
