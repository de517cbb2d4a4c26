/*
 * Runs on the main thread after a load and puts the loaded ad into the request's ad view. It
 * attaches an AdEventListener2, clears the view, renders an express ad into it, prepares the ad
 * and makes the view visible, then hands the view to onAdViewReady.
 */
package app.ads;

import android.view.View;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.NativeAd;

public class RenderAdTask implements Runnable {
    final NativeAdLoadCallback loadCallback;

    public RenderAdTask(NativeAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        try {
            final NativeAd nativeAd = NativeAdLoader.getLoadedAd(loadCallback.loader);
            nativeAd.setNativeEventListener(new AdEventListener2(this));
            ATNativeAdView adView = loadCallback.adView;

            adView.removeAllViews();

            ATNativePrepareExInfo extraInfo = null;
            // A failure while building the extra info or rendering an express ad is printed, and
            // the ad is still prepared afterwards.
            try {
                extraInfo = new ATNativePrepareExInfo();

                if (nativeAd.isNativeExpress()) {
                    nativeAd.renderAdContainer(adView, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            nativeAd.prepare(adView, extraInfo);

            adView.setVisibility(View.VISIBLE);

            if (loadCallback.listener != null) {
                loadCallback.listener.onAdViewReady(adView);
            }

        } catch (Exception e) {
            // Any other failure, such as the loaded ad being null, is printed and reported to the
            // listener with code Integer.MIN_VALUE.
            e.printStackTrace();

            if (loadCallback.listener != null) {
                loadCallback.listener.onError(Integer.MIN_VALUE, StringUtil.resolve(""));
            }
        }
    }
}
