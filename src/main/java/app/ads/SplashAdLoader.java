/*
 * Loads a splash ad through the KsAdSDK load manager and turns its load and interaction events
 * into calls on an AdCallbacks2.DrawCallback. The ad's view is passed to onAdLoaded, and the
 * caller then hands it to attachView to place it in a container.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * @description 开屏广告加载
 */
public class SplashAdLoader {
    /**
     * Errors can arrive through this listener before any ad view exists: from the activity check,
     * from the SDK's load error, or from a missing view.
     */
    public void loadSplashAd(final Activity activity, String adId, final int placementCode, ViewGroup containerView, final AdCallbacks2.DrawCallback listener) {
        if (!(activity instanceof FragmentActivity)) {
            listener.onError(Integer.MIN_VALUE, StringUtil.decode(""));
            return;
        }
        // adId must hold a decimal number once trimmed; otherwise Long.valueOf throws
        // NumberFormatException before any request is made.
        KsScene scene = new KsScene.Builder(Long.valueOf(adId.trim())).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                if (listener != null) {
                    listener.onError(i, s);
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                // A null ad skips getView, and the check below reports a null view as an error, so
                // the listener gets exactly one of onError or onAdLoaded for this load.
                View view = ksSplashScreenAd == null ? null : ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShowError(int i, String s) {
                        if (listener != null) {
                            listener.onError(i, s);
                        }
                    }

                    @Override
                    public void onAdShowStart() {
                        if (listener != null) {
                            // The SDK gives no ad object or view here, so both arguments are null.
                            listener.onAdShow(null, null);
                        }
                    }

                    @Override
                    public void onAdShowEnd() {
                        // The end of the show is reported as the timer running out, and skipping
                        // is reported apart from it through onSkippedAd.
                        if (listener != null) {
                            listener.onAdTimeOver();
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }

                    @Override
                    public void onDownloadTipsDialogCancel() {

                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onSkippedAd() {
                        if (listener != null) {
                            listener.onAdSkip();
                        }
                    }
                });
                if (view == null) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                    }
                } else {
                    if (listener != null) {
                        listener.onAdLoaded(2, view);
                    }
                }
            }

            @Override
            public void onRequestResult(int i) {

            }
        });
    }

    /**
     * Returns false, changing nothing, when the container or object is null, the activity is not a
     * FragmentActivity, or the object is not a View.
     */
    public boolean attachView(final Activity activity, final ViewGroup container, Object obj) {
        if (container == null || obj == null) {
            return false;
        }
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        if (!(obj instanceof View)) {
            return false;
        }
        final View view = (View) obj;
        // A View may have only one parent, so it is taken out of any old container first; addView
        // would throw IllegalStateException otherwise.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Clearing the container first leaves the ad as its only child.
        container.removeAllViews();
        container.addView(view);
        return true;
    }


    public void release() {

    }

}
