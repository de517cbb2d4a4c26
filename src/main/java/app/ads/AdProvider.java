/*
 * Subclasses override only the formats their network serves. Every load method left as it is
 * reports failure at once through unsupported, every readiness check answers false, and the show
 * methods either answer false or do nothing. A caller that checks the matching ready method before
 * showing therefore never shows anything through a network that lacks the format. Only init,
 * isInitialized and isSdkAvailable must be written by every subclass.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * One ad network as {@link AdManager} drives it: set up its SDK, then load and show the formats it
 * serves. A format the network does not serve fails through the listener's error callback.
 */
public abstract class AdProvider {
    /**
     * It is sent with the code Integer.MIN_VALUE, so a listener can recognize a format this
     * network lacks by that code and this message.
     */
    public static final String UNSUPPORTED = "ad format not served by this network";

    public abstract void init(Application application);

    public abstract boolean isInitialized(Context context);

    public abstract boolean isSdkAvailable();

    /** Drops whatever the network holds for this slot. */
    public void release(String slotId) {
    }

    public void setUserId(String userId) {
    }

    public void handleMessage(String message) {
    }

    /** Full-screen video. */
    public void loadSplash(Activity activity, AdInteractions.SplashShowRequest request, AdCallbacks2.SplashCallback listener) {
        // With a null listener the call returns without any report. Otherwise onError runs on the
        // caller's thread before loadSplash returns.
        unsupported(listener);
    }

    public boolean isSplashReady(Activity activity, AdInteractions.SplashShowRequest request) {
        // Without an override this stays false, so a caller that checks readiness first never
        // reaches showSplash for this network.
        return false;
    }

    public boolean showSplash(Activity activity, AdInteractions.SplashShowRequest request) {
        return false;
    }

    /** Interstitial. */
    public void loadNative(Activity activity, AdInteractions.InterstitialShowRequest request, AdCallbacks2.AdListener2 listener) {
        unsupported(listener);
    }

    public boolean isInterstitialReady(Activity activity, AdInteractions.InterstitialShowRequest request) {
        return false;
    }

    public boolean showInterstitial(Activity activity, AdInteractions.InterstitialShowRequest request) {
        return false;
    }

    /** Reward video. */
    public void loadReward(Activity activity, AdInteractions.LoadedAd request, AdCallbacks2.AdInteractionListener listener) {
        unsupported(listener);
    }

    public boolean isRewardReady(Activity activity, AdInteractions.LoadedAd request) {
        return false;
    }

    /**
     * Unlike showSplash and showInterstitial, this gives no boolean answer. Without an override
     * nothing happens and no listener hears of it.
     */
    public void showReward(Activity activity, AdInteractions.LoadedAd request) {
    }

    /** Splash: load, then show in the request's container. */
    public void loadDraw(Activity activity, AdInteractions.DrawRequest request, AdCallbacks2.DrawCallback listener) {
        unsupported(listener);
    }

    public boolean isDrawReady(Activity activity, AdInteractions.DrawRequest request) {
        return false;
    }

    /** Banner. */
    public void loadAd(Activity activity, AdInteractions.ClickListener request, AdCallbacks2.AdListener listener) {
        unsupported(listener);
    }

    /** Native (express) view. */
    public void loadBanner(Activity activity, AdInteractions.BannerRequest request, AdCallbacks2.AdLoadListener listener) {
        unsupported(listener);
    }

    /** Draw (full-screen feed) views. */
    public void showAd(Activity activity, AdInteractions.SplashRequest request, AdCallbacks2.ShowCallback listener) {
        unsupported(listener);
    }

    /** Feed items. */
    public void loadFeed(Activity activity, AdInteractions.FeedRequest request, AdCallbacks2.FeedCallback listener) {
        unsupported(listener);
    }

    public void loadInterstitial(Activity activity, AdInteractions.InterstitialRequest request, AdCallbacks2.InterstitialCallback listener) {
        unsupported(listener);
    }

    /**
     * Every listener type the load methods take is an AdCallbacks2.AdCallback, which is why one
     * helper serves them all.
     */
    private static void unsupported(AdCallbacks2.AdCallback listener) {
        if (listener != null) {
            listener.onError(Integer.MIN_VALUE, UNSUPPORTED);
        }
    }
}
