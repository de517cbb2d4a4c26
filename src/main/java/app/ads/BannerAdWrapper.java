/*
 * Holds one GMBannerAd at a time. loadAd destroys any previous ad, builds a new one for the code
 * id and attaches a listener for clicks, closes, shows and show failures. It then starts loading
 * with a slot sized to the given width and height. Each forwarded event goes to one
 * AdCallbacks2.AdListener, which may be null and is checked before use.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class BannerAdWrapper {

    public GMBannerAd ad;

    /**
     * With no current ad it only clears the field. Afterwards ad is null, which onAdLoaded reports
     * as an error if an earlier load completes later.
     */
    public void destroyAd() {
        if (null != ad) {
            ad.destroy();
        }
        ad = null;
    }

    public void loadAd(Activity context, String codeId, int width, int height, int count, AdCallbacks2.AdListener listener) {
        // The previous ad is destroyed before a new one replaces it, so each wrapper holds at most
        // one banner.
        destroyAd();
        ad = new GMBannerAd(context, codeId);
        ad.setAdBannerListener(createAdListener(context, listener));

        GMAdSlotBanner gmAdSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(width, height)
                .build();
        ad.loadAd(gmAdSlotBanner, createLoadCallback(listener));
    }

    public BannerAdWrapper(Activity context) {
    }

    public final GMBannerAdListener createAdListener(final Context context, final AdCallbacks2.AdListener callback) {
        return new GMBannerAdListener() {
            @Override
            public void onAdClicked() {
                if (null != callback) {
                    callback.onClick();
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                if (null != callback) {
                    callback.onClosed();
                }
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdShow() {
                // Reads the field ad rather than a captured instance, so after a reload it reports
                // the eCPM of the current ad.
                GMAdEcpmInfo value = ad.getShowEcpm();
                if (null != callback) {
                    callback.onShow(value, null);
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
                if (null != callback) {
                    callback.onError(adError.code, adError.message);
                }
            }
        };
    }

    public final GMBannerAdLoadCallback createLoadCallback(final AdCallbacks2.AdListener callback) {
        return new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // A null ad or a null banner view is reported through onError with
                // Integer.MIN_VALUE instead of onLoaded.
                if (null == ad) {
                    if (null != callback) {
                        callback.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                View view = ad.getBannerView();
                if (null == view) {
                    if (null != callback) {
                        callback.onError(Integer.MIN_VALUE, "");
                    }
                    return;
                }
                if (null != callback) {
                    callback.onLoaded(view);
                }
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                // A null AdError falls back to Integer.MIN_VALUE and a decoded default message.
                int errorCode = Integer.MIN_VALUE;
                String errorMsg = StringUtil.decode("");

                if (null != adError) {
                    errorCode = adError.code;
                    errorMsg = adError.message;
                }
                if (null != callback) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        };
    }

}
