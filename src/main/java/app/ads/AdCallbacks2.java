/*
 * Nests per-format listeners whose methods are mostly defaults, several of which forward to
 * another name. A listener that overrides the end of such a chain hears the event under every name
 * leading to it, while overriding a name partway along cuts off the names after it.
 * AdEventListener2 and AdClosedListener instead declare abstract methods.
 */
package app.ads;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What a provider's SDK wrapper reports to the loader that asked for one network slot. Every
 * method does nothing unless the listener overrides it; where the wrappers and the loaders name
 * one event differently, the wrapper's name hands on to the loader's.
 */
public interface AdCallbacks2 {

    /**
     * Unlike AdCallbacks.AdCallback, onError has a body here, so a listener that ignores errors
     * need not mention them.
     */
    interface AdCallback {
        default void onError(int code, String message) {
        }
    }

    /** A reward video (AnyThink's form). */
    interface AdInteractionListener2 extends AdCallback {
        default void onLoaded() {
        }

        default void onFail(int code, String message) {
        }

        default void onAdShow(GMAdEcpmInfo gmInfo, ATAdInfo atInfo) {
        }

        default void onClick() {
        }

        default void onAdSkip() {
        }

        default void onVideoComplete() {
        }

        default void onRewarded() {
        }

        /**
         * A reward result arrives at onRewardVerify unless this method itself is overridden.
         */
        default void onRewardResult(boolean verified, String extra) {
            onRewardVerify(verified, extra);
        }

        default void onRewardVerify(boolean verified, String extra) {
        }

        default void onClosed() {
        }
    }

    /** A reward video. */
    interface AdInteractionListener extends AdInteractionListener2 {
    }

    /** A banner. */
    interface AdListener extends AdCallback {
        default void onLoaded(View view) {
        }

        default void onShow(GMAdEcpmInfo gmInfo, ATAdInfo atInfo) {
            onShowWithInfo(gmInfo, atInfo);
        }

        default void onShowWithInfo(GMAdEcpmInfo gmInfo, ATAdInfo atInfo) {
        }

        default void onClick() {
        }

        default void onClosed() {
        }
    }

    /** A full-screen video (and, through {@link AdListener2}, an interstitial). */
    interface SplashCallback extends AdCallback {
        default void onLoaded() {
        }

        default void onAdCached() {
            onAdReady();
        }

        default void onAdReady() {
        }

        /**
         * Here onAdShow hands on to onAdShown; DrawCallback chains the same two names the opposite
         * way, from onAdShown to onAdShow.
         */
        default void onAdShow(GMAdEcpmInfo gmInfo, ATAdInfo atInfo) {
            onAdShown(gmInfo, atInfo);
        }

        default void onAdShown(GMAdEcpmInfo gmInfo, ATAdInfo atInfo) {
        }

        default void onAdClicked() {
        }

        default void onAdSkip() {
        }

        default void onAdDismiss() {
        }
    }

    /** An interstitial. */
    interface AdListener2 extends SplashCallback {
        default void onReady() {
            onAdReady();
        }

        /**
         * An interstitial's show travels from onShow to onAdShow to onAdShown, so overriding
         * onAdShown alone sees all three; onReady and onAdCached likewise both reach onAdReady.
         */
        default void onShow(GMAdEcpmInfo gmInfo, ATAdInfo atInfo) {
            onAdShow(gmInfo, atInfo);
        }

        default void onValidityChecked(boolean useful) {
        }
    }

    /** A splash. */
    interface DrawCallback extends AdCallback {
        /**
         * A loaded splash reaches onSuccess with the same code and ad object.
         */
        default void onAdLoaded(int code, Object ad) {
            onSuccess(code, ad);
        }

        default void onSuccess(int code, Object ad) {
        }

        default void onTimeout() {
        }

        /**
         * onAdShown and onAdShow both end at onAdShowInfo; an override of onAdShow stops the chain
         * there, and onAdShowInfo is then reached from neither name.
         */
        default void onAdShown(GMAdEcpmInfo gmInfo, ATAdInfo atInfo) {
            onAdShow(gmInfo, atInfo);
        }

        default void onAdShow(GMAdEcpmInfo gmInfo, ATAdInfo atInfo) {
            onAdShowInfo(gmInfo, atInfo);
        }

        default void onAdShowInfo(GMAdEcpmInfo gmInfo, ATAdInfo atInfo) {
        }

        default void onAdClicked() {
        }

        default void onAdSkip() {
        }

        default void onAdTimeOver() {
        }
    }

    /** A native (express) ad view. */
    interface AdLoadListener extends AdCallback {
        default void onAdLoaded(View view) {
        }

        default void onLoad(View view) {
            onAdLoaded(view);
        }

        default void onViewReady(View view) {
            onAdLoaded(view);
        }

        /**
         * The ready view is passed on as a plain View, so onAdLoaded is the one place all five
         * load names meet.
         */
        default void onAdViewReady(ATNativeAdView view) {
            onAdLoaded(view);
        }

        default void onAdReady(View view) {
            onAdLoaded(view);
        }

        default void onShow(GMAdEcpmInfo gmInfo, ATAdInfo atInfo) {
        }

        default void onAdShow(GMAdEcpmInfo gmInfo, ATAdInfo atInfo) {
            onShow(gmInfo, atInfo);
        }

        /**
         * Exposure and onAdShow both report to onShow, the end of that chain.
         */
        default void onExposure(GMAdEcpmInfo gmInfo, ATAdInfo atInfo) {
            onShow(gmInfo, atInfo);
        }

        default void onClick() {
        }

        default void onClosed() {
        }
    }

    /** Draw (full-screen feed) ad views. */
    interface ShowCallback extends AdCallback {
        default void onAdLoaded(List<View> views) {
        }

        default void onAdShow(View view) {
        }

        default void onClick(View view) {
        }
    }

    /** Feed items. */
    interface FeedCallback extends AdCallback {
        /**
         * The ArrayList is handed on as a List to onLoaded.
         */
        default void onAdsLoaded(ArrayList<AdResult> ads) {
            onLoaded(ads);
        }

        default void onLoaded(List<AdResult> ads) {
        }
    }

    /**
     * It adds nothing, so interstitial results arrive through the same feed methods, onAdsLoaded
     * and onLoaded.
     */
    interface InterstitialCallback extends FeedCallback {
    }

    /** What an element ad view tells its host: shown, clicked, closed, failed. */
    interface AdEventListener2 {
        /**
         * Unlike the listeners above, these four are abstract, so every implementer supplies each
         * one.
         */
        void onAdShow();

        void onClick();

        void onClose();

        void onError(int code, String message);
    }

    /** An ad the user closed (disliked). */
    interface AdClosedListener {
        /**
         * As the only abstract method, this lets a lambda serve as the listener.
         */
        void onClosed();
    }

    interface AdResultCallback extends AdCallback {
    }

    /** Feed results for one request. */
    interface AdLoadListener2 extends FeedCallback {
        /**
         * Replaces FeedCallback's empty onLoaded, so results from onAdsLoaded or onLoaded end at
         * onSuccess; an implementer that overrides onLoaded itself no longer reaches onSuccess.
         */
        @Override
        default void onLoaded(List<AdResult> ads) {
            onSuccess(ads);
        }

        default void onSuccess(List<AdResult> ads) {
        }
    }
}
