/*
 * Requests feed ads from TTAdSdk and turns each returned ad into an AdResult for an
 * AdCallbacks2.FeedCallback. loadFeedAd builds an AdSlot for the unit id and passes a listener to
 * the SDK. Success and failure are both delivered only through that listener. On success each
 * non-null ad is registered with AdSdkHelper, copied into an AdResult, and given its own download
 * listener. That download listener records finished downloads in AdInstallManager and removes them
 * again once installed. The class keeps no fields, so calls do not share state.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;

import java.util.ArrayList;
import java.util.List;

public class FeedAdLoader2 {

    @SuppressWarnings("ALL")
    public void loadFeedAd(final Activity activity, final String unionCode, int count, float width, float height, boolean isctr, final AdCallbacks2.FeedCallback listener) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(activity);
        // The SDK is asked for at most 3 ads: a request for 5 becomes 3, while 2 stays 2. Values
        // of zero or below pass through unchanged.
        if (count > 3) {
            count = 3;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(unionCode)
                .setSupportDeepLink(true)
                .setAdCount(count) //请求广告数量为1到3条
                .setImageAcceptedSize((int) width, (int) height)
                .build();
        // loadFeedAd returns nothing to the caller. The outcome reaches the caller only through
        // one of the two methods below, and only when listener is non-null.
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list is reported as an error with code Integer.MIN_VALUE. If the
                // list is non-empty but every entry is null, onAdsLoaded still runs, with an empty
                // list.
                if (ads == null || ads.isEmpty()) {
                    if (listener != null) {
                        listener.onError(Integer.MIN_VALUE, StringDecoder.decode(""));
                    }
                    return;
                }
                ArrayList<AdResult> lst = new ArrayList<>();
                for (TTFeedAd ad : ads) {
                    if (ad == null) {
                        continue;
                    }
                    // Each ad is registered with AdSdkHelper against the activity before any of
                    // its fields are read.
                    AdSdkHelper.getInstance().registerAd(activity, ad);
                    AdResult item = new AdResult();
                    item.setUnitId(unionCode);
                    // Every result built here gets ad type 0, and its image mode is converted by
                    // toImageMode.
                    item.setAdType(0);
                    item.setImageMode(toImageMode(ad.getImageMode()));//imageMode

                    String title = ad.getTitle();
                    String description = ad.getDescription();
                    String source = ad.getSource();
                    // When the ad has no icon, iconUrl stays an empty string rather than null.
                    String iconUrl = "";
                    TTImage icon = ad.getIcon();
                    if (icon != null) {
                        iconUrl = icon.getImageUrl();
                    }

                    List<String> imgs = new ArrayList<>();
                    List<TTImage> lst2 = ad.getImageList();
                    if (lst2 != null && !lst2.isEmpty()) {
                        for (TTImage img : lst2) {
                            // Only images reporting isValid contribute a URL, so imgs can be
                            // shorter than the SDK's list, or empty.
                            if (img.isValid()) {
                                imgs.add(img.getImageUrl());
                            }
                        }
                    }
                    String buttonText = ad.getButtonText();

                    View adView = ad.getAdView();

                    // A separate listener instance is attached to each ad. Downloads started from
                    // different ads are therefore tracked independently, keyed by app name.
                    ad.setDownloadListener(createDownloadListener());
                    item.setData(title, description, source, iconUrl, imgs, buttonText, adView, ad);

                    lst.add(item);
                }

                // With a null listener the built results are discarded, although the ads have
                // already been registered and given download listeners.
                if (listener != null) {
                    listener.onAdsLoaded(lst);
                }
            }
        });
    }

    // Maps the SDK image mode to the app's own image mode values.
    public final int toImageMode(int mode) {
        // SDK modes are mapped as 16 to 5, 2 to 2, 3 to 1, 4 to 3 and 5 to 4, and any other mode
        // falls through to 0. For example, an ad reporting mode 4 gets image mode 3.
        switch (mode) {
            case 16:
                return 5;
            case 2:
                return 2;
            case 3:
                return 1;
            case 4:
                return 3;
            case 5:
                return 4;
        }
        return 0;
    }

    @SuppressWarnings("ALL")
    public final TTAppDownloadListener createDownloadListener() {
        // Only the finished and installed events act; the idle, active, paused and failed events
        // are ignored.
        return new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                // A finished download is handed to the shared AdInstallManager as a task under its
                // app name, together with the file name.
                AdInstallManager manager = AdInstallManager.getInstance();
                manager.addTask(appName, fileName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdInstallManager manager = AdInstallManager.getInstance();
                // Removal uses the app name alone, so it matches the task added by
                // onDownloadFinished only when the SDK reports the same appName for both events.
                manager.removeTask(appName);
            }
        };
    }

    /**
     * There are no fields to free, so release has no work to do.
     */
    @SuppressWarnings("ALL")
    public void release() {
    }
}
