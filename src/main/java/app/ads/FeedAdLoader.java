/*
 * Requests a feed ad from the KsAdSDK load manager and hands the first ad's view to an
 * AdCallbacks2.AdLoadListener. loadFeedAd2 builds a scene from the numeric slot id. The load
 * callback either reports an error, or connects the ad's interaction events to the listener and
 * then asks the ad for its view. Every listener call is guarded, so a null listener simply
 * receives nothing.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

public class FeedAdLoader {

    public FeedAdLoader(Activity activity){

    }

    public void release(){

    }

     public void loadFeedAd2(Activity activity, String slotId, float width, float height, final AdCallbacks2.AdLoadListener adListener) {

        // slotId must parse as a decimal long once trimmed. Otherwise Long.valueOf throws
        // NumberFormatException before any request is made.
        KsScene.Builder builder = new KsScene.Builder(Long.valueOf(slotId.trim()));

        KsAdSDK.getLoadManager()
                .loadFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {

                    @Override
                    public void onError(int code, String msg) {
                        if (null != adListener) {
                            adListener.onError(code, msg);
                        }
                    }

                    @Override
                    public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                        // A null or empty list, a null first ad and a null view all go to onError
                        // with Integer.MIN_VALUE. These three local failures therefore share one
                        // code, unlike SDK errors, which pass their own code through onError
                        // above.
                        if (adList == null || adList.isEmpty()) {
                            if (null != adListener) {
                                adListener.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                            }
                            return;
                        }
                        // Only the first ad in the list is used, and the rest are ignored.
                        KsFeedAd ad = adList.get(0);
                        if (ad == null) {
                            if (null != adListener) {
                                adListener.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                            }
                            return;
                        }
                        // The interaction listener is attached before the view is requested.
                        // Showing maps to onShow with two null arguments, and a dislike click is
                        // reported as onClosed. The download tips dialog events do nothing.
                        ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                if (null != adListener) {
                                    adListener.onClick();
                                }
                            }

                            @Override
                            public void onAdShow() {
                                if (null != adListener) {
                                    adListener.onShow(null, null);
                                }
                            }

                            @Override
                            public void onDislikeClicked() {
                                if (null != adListener) {
                                    adListener.onClosed();
                                }
                            }

                            @Override
                            public void onDownloadTipsDialogShow() {

                            }

                            @Override
                            public void onDownloadTipsDialogDismiss() {

                            }
                        });
                        // The view is built with the activity passed to loadFeedAd2 and reaches
                        // the caller only through onViewReady.
                        View view = ad.getFeedView(activity);
                        if (view == null) {
                            if (null != adListener) {
                                adListener.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                            }
                            return;
                        }
                        if (null != adListener) {
                            adListener.onViewReady(view);
                        }
                    }
                });
    }
}
