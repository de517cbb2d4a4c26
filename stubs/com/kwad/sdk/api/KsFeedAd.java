// Stand-in for the Kuaishou ad SDK's KsFeedAd: a placeholder feed ad view; shown when on screen, clicked on the ad, closed by its close control.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class KsFeedAd {
    private AdInteractionListener listener;
    private View view;

    KsFeedAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        if (view == null) {
            view = AdStandIn.adView(context, "Close", () -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }, () -> {
                AdStandIn.remove(view);
                if (listener != null) {
                    listener.onDislikeClicked();
                }
            });
            AdStandIn.whenShown(view, () -> {
                if (listener != null) {
                    listener.onAdShow();
                }
            });
        }
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
