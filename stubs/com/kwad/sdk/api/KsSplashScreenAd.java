// Stand-in for the Kuaishou ad SDK's KsSplashScreenAd: a placeholder splash view with a skip control.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

/**
 * Each getView call builds a new placeholder view; onAdShowEnd and onAdShowError never fire, and
 * Skip removes the view itself.
 */
public class KsSplashScreenAd {
    KsSplashScreenAd() {
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View[] view = new View[1];
        view[0] = AdStandIn.adView(context, "Skip", () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        }, () -> {
            AdStandIn.remove(view[0]);
            if (listener != null) {
                listener.onSkippedAd();
            }
        });
        AdStandIn.whenShown(view[0], () -> {
            if (listener != null) {
                listener.onAdShowStart();
            }
        });
        return view[0];
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String message);

        void onAdShowStart();

        void onAdShowEnd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();

        void onSkippedAd();
    }
}
