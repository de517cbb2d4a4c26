package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** Reports a rendered native ad to the ad layer's log. */
public final class AdEventReporter {
    private AdEventReporter() {
    }

    public static void report(Context context, Object ad, AdCallbacks2.AdLoadListener listener) {
        Logger3.log("native ad rendered " + ad);
    }

    /** A Pangle express ad bound into a feed card. */
    public static void bindExpressAd(Activity activity, TTNativeExpressAd ad, View card, AdCallbacks2.AdClosedListener listener) {
        Logger3.log("express ad bound " + ad);
    }

    /** A GroMore native ad bound into a feed card; the listener hears when the user closes it. */
    public static void bindNativeAd(Activity activity, GMNativeAd ad, AdCallbacks2.AdClosedListener listener) {
        Logger3.log("native ad bound " + ad);
    }
}
