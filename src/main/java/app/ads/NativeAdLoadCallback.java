/*
 * Receives the load result for one native ad request. On failure it passes the parsed error code
 * and the description to the listener. On success it swaps the new ad into the loader, destroying
 * the previous one. It then posts a RenderAdTask to the main thread to lay the ad out in the view
 * made for this request.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

public class NativeAdLoadCallback implements ATNativeNetworkListener {
    final NativeAdLoader loader;
    final AdCallbacks.AdLoadListener listener;
    final ATNativeAdView adView;

    public NativeAdLoadCallback(NativeAdLoader loader,
                                AdCallbacks.AdLoadListener listener,
                                ATNativeAdView adView) {
        this.loader = loader;
        this.listener = listener;
        this.adView = adView;
    }

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        if (listener != null) {
            // The SDK gives the code as a string. If it does not parse as an integer,
            // Integer.MIN_VALUE is reported instead.
            int code = Integer.MIN_VALUE;
            try {
                code = Integer.parseInt(adError.getCode());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            listener.onError(code, adError.getDesc());
        }
    }

    @Override
    public void onNativeAdLoaded() {
        final NativeAd nativeAd = NativeAdLoader.getNativeLoader(loader).getNativeAd();
        if (NativeAdLoader.getLoadedAd(loader) != null) {
            NativeAdLoader.getLoadedAd(loader).destory();
        }
        NativeAdLoader.setLoadedAd(loader, nativeAd);
        if (NativeAdLoader.getLoadedAd(loader) != null) {

            // Rendering touches views, so it is posted to the main looper whatever thread
            // delivered this callback.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new RenderAdTask(this));

        } else {
            if (listener != null) {
                listener.onError(Integer.MIN_VALUE, StringUtil.resolve(""));
            }
        }
    }
}
