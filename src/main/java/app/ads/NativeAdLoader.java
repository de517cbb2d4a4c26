/*
 * Starts native ad requests and holds the SDK loader and the most recently loaded ad. loadAd first
 * calls releaseAd, then builds a NativeAdLoadCallback with a fresh ad view for the activity, and
 * makes the request. The callback later reads and replaces the loaded ad through the static
 * accessors.
 */
package app.ads;

import android.app.Activity;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

public class NativeAdLoader {
    private ATNative nativeLoader;

    private NativeAd loadedAd;

    public NativeAdLoader() {
    }

    public void loadAd(Activity activity,
                       String placementId,
                       int width,
                       int height,
                       final AdCallbacks.AdLoadListener listener) {
        releaseAd();

        ATNativeNetworkListener atNativeNetworkListener = createListener(activity, listener);
        // Each call replaces the loader, so getNativeLoader in a callback reads whichever loader
        // was created last.
        nativeLoader = new ATNative(activity, placementId, atNativeNetworkListener);
        nativeLoader.makeAdRequest();
    }

    private ATNativeNetworkListener createListener(final Activity activity,
                                                   final AdCallbacks.AdLoadListener listener) {
        final ATNativeAdView atNativeAdView = new ATNativeAdView(activity);

        return new NativeAdLoadCallback(this, listener, atNativeAdView);
    }

    public static ATNative getNativeLoader(NativeAdLoader loader) {
        return loader.nativeLoader;
    }

    /**
     * Returns the ad it was given, so the call can be used inline.
     */
    public static NativeAd setLoadedAd(NativeAdLoader loader, NativeAd ad) {
        loader.loadedAd = ad;
        return ad;
    }

    public static NativeAd getLoadedAd(NativeAdLoader loader) {
        return loader.loadedAd;
    }

    public void releaseAd() {
    }
}
