/*
 * Requests ads from the feed ad SDK and turns each returned ad into an AdResult, handing the list
 * to a FeedCallback. loadExpressAds renders template ads and wraps them with empty text fields,
 * while the deprecated loadFeedAds copies the title, description, source, icon, valid images,
 * button text and view out of each feed ad. Both cap the count at three, report a null or empty
 * list as an error, and attach a download listener tied to AdInstallManager.
 */
package app.ads;

import app.ads.AdCallbacks2.FeedCallback;
import android.app.Activity;
import app.ads.AdCallbacks2.FeedCallback;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class TtNativeAdLoader {

    public void release() {

    }

    public void loadExpressAds(final Activity activity, final String adId, final int size, final float width, final float height, final boolean cacheable, final FeedCallback callback) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Caps the count: a size of 5 asks for 3, a size of 2 asks for 2, and values of 3 or less
        // pass unchanged.
        int count = size > 3 ? 3 : size;
        adNative.loadNativeExpressAd(new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(count)
                .setExpressViewAcceptedSize(width, 0f).build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list is reported through onError rather than as an empty
                // success.
                if (list != null && !list.isEmpty()) {

                    ArrayList<AdResult> dataList = new ArrayList<>();
                    for (TTNativeExpressAd ad : list) {
                        // Null entries are skipped, so the delivered list can be shorter than the
                        // list returned.
                        if (null == ad) {
                            continue;
                        }

                        ad.setDownloadListener(createDownloadListener());
                        AdSdkHelper.getInstance().trackAd(activity, ad);

                        ad.setCanInterruptVideoPlay(true);
                        // Each express ad is rendered before it is wrapped; the result carries the
                        // ad object itself and image mode 4, with every text field empty.
                        ad.render();

                        AdResult resultAd = new AdResult();
                        resultAd.setCodeId(adId);
                        resultAd.setType(0);
                        resultAd.setImageMode(4);
                        resultAd.setContent("", "", "", "", null, "", null, toInteractionType(ad.getInteractionType()), ad);

                        dataList.add(resultAd);
                    }

                    if (callback != null) {
                        callback.onLoaded(dataList);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                    }
                }
            }
        });
    }

    /**
     * Maps the SDK interaction type to the app's own: 2 to 0, 3 to 1, 4 to 2, and anything else to
     * 3.
     */
    public final int toInteractionType(int interactionType) {
        int aimType;
        if (interactionType == 2) {
            aimType = 0;
        } else if (interactionType == 3) {
            aimType = 1;
        } else if (interactionType == 4) {
            aimType = 2;
        } else {
            aimType = 3;
        }
        return aimType;
    }

    /**
     * 注意：此方法已经废弃
     */
    @Deprecated
    public final void loadFeedAds(final Activity activity, final String adId, final int size, final float width, final float height, final boolean cacheable, final FeedCallback callback) {
        // Same flow as loadExpressAds but for feed ads, with the image size truncated to whole
        // pixels; for example, 320.7 by 180.2 becomes 320 by 180.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        int count = size > 3 ? 3 : size;
        adNative.loadFeedAd(new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(count)
                .setImageAcceptedSize((int) width, (int) height).build(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {

                if (list != null && !list.isEmpty()) {
                    ArrayList<AdResult> dataList = new ArrayList<>();
                    for (TTFeedAd ad : list) {
                        if (null == ad) {
                            continue;
                        }

                        AdSdkHelper.getInstance().trackAd(activity, ad);

                        AdResult resultAd = new AdResult();
                        resultAd.setCodeId(adId);
                        resultAd.setType(0);
                        resultAd.setImageMode(toImageMode(ad.getImageMode()));

                        String title = ad.getTitle();
                        String desc = ad.getDescription();
                        String source = ad.getSource();
                        int interactionType = toInteractionType(ad.getInteractionType());

                        TTImage icon = ad.getIcon();
                        // A missing icon yields an empty URL instead of null.
                        String iconUrl = icon != null ? icon.getImageUrl() : "";

                        List<String> imageUrls = new ArrayList<>();
                        List<TTImage> images = ad.getImageList();
                        if (images != null && !images.isEmpty()) {
                            for (TTImage image : images) {
                                // Only images the SDK marks valid are kept, so imageUrls can be
                                // empty even when images exist.
                                if (image.isValid()) {
                                    imageUrls.add(image.getImageUrl());
                                }
                            }
                        }
                        String buttonText=ad.getButtonText();
                        View adView = ad.getAdView();
                        ad.setDownloadListener(createDownloadListener());
                        resultAd.setContent(title, desc, source, iconUrl, imageUrls, buttonText,adView, interactionType, ad);
                        dataList.add(resultAd);
                    }

                    if (callback != null) {
                        callback.onLoaded(dataList);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(Integer.MIN_VALUE, StringUtil.decode(""));
                    }
                }
            }
        });
    }

    /**
     * Maps the SDK image mode to the app's own: 16 to 5, 2 to 2, 3 to 1, 4 to 3, 5 to 4, and
     * anything else to 0.
     */
    public final int toImageMode(int type) {
        switch (type) {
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
            default:
                return 0;
        }
    }

    /**
     * Only the finish and install events act. A finished download is added to AdInstallManager
     * with its app name and file name, and an install removes the task by app name; the other
     * callbacks do nothing.
     */
    public final TTAppDownloadListener createDownloadListener() {
        return new TTAppDownloadListener() {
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
                AdInstallManager.getInstance().addTask(appName, fileName);
            }

            @Override
            public void onIdle() {

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AdInstallManager.getInstance().removeTask(appName);
            }
        };
    }
}
