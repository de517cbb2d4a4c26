/*
 * Nests one listener per ad format, each extending AdCallback, whose onError is abstract while
 * success and finish default to doing nothing. Because these nested names match some in
 * AdCallbacks2, they hide them: AdCallbacks.SplashCallback, AdListener, DrawCallback and the
 * others declared here are these types, unrelated to AdCallbacks2's same-named ones.
 */
package app.ads;

import android.view.View;

import java.util.List;

/**
 * What an ad position reports to the app (through {@link AdSdk}), one listener per ad format.
 * It also holds the provider-side listeners of {@link AdCallbacks2} that it does not name itself.
 */
public interface AdCallbacks extends AdCallbacks2 {

    /**
     * With onError its only abstract method, this and FeedCallback can be written as lambdas;
     * every other listener here adds abstract methods that implementers must supply.
     */
    interface AdCallback {
        void onError(int code, String message);

        default void onSuccess(List<AdResult> ads) {
        }

        default void onFinish() {
        }
    }

    interface SplashCallback extends AdCallback {
        /** The splash is on screen; the screens call this one onSplashAdLoad. */
        default void onLoaded() {
            onSplashAdLoad();
        }

        default void onSplashAdLoad() {
        }

        void onTimeout();

        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdTimeOver();
    }

    interface DoubleSplashCallback extends AdCallback {
        void onFirstAdLoaded();

        void onSecondAdLoaded();

        void onFirstAdShow();

        void onSecondAdShow();

        void onFirstAdClicked();

        void onSecondAdClicked();

        void onFirstAdSkip();

        void onSecondAdSkip();

        void onFirstAdTimeOver();

        void onSecondAdTimeOver();

        void onLoadComplete();

        void onLoadStopped();
    }

    interface BannerCallback extends AdCallback {
        void onLoaded(View view);

        void onAdShow();

        void onClick();

        void onClosed();
    }

    interface AdEventCallback extends AdCallback {
        void onLoaded();

        void onAdReady();

        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismiss();
    }

    interface AdInteractionListener extends AdCallback {
        void onLoaded();

        void onReady();

        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismiss();
    }

    /**
     * onFail and the inherited onError are both abstract, so an implementer supplies both.
     */
    interface AdListener extends AdCallback {
        void onLoaded();

        void onFail(int code, String message);

        void onShow();

        void onClick();

        void onAdSkip();

        void onVideoComplete();

        void onRewardVerify(boolean verified, String extra);

        void onClosed();
    }

    interface NativeCallback extends AdCallback {
        void onAdLoaded(View view);

        void onAdShow();

        void onClick();

        void onClosed();
    }

    interface DrawCallback extends AdCallback {
        /**
         * The loaded views come as one list; show and click then name which of them the event is
         * for.
         */
        void onAdLoaded(List<View> views);

        void onAdShow(View view);

        void onClick(View view);
    }

    interface FeedCallback extends AdCallback {
    }
}
