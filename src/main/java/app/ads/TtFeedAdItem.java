/*
 * Adapts a feed ad object from the ad SDK to the NativeAdItem interface, paired with a timestamp
 * supplied at construction. Most getters guard against a null wrapped ad by returning empty text,
 * null or 0, and convert SDK images, custom video and click events into this app's wrapper types.
 * The video and interaction listeners are bridged so each SDK event is forwarded, and video events
 * rewrap the ad in a new item stamped with the current time.
 */
package app.ads;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TtFeedAdItem extends NativeAdItem {
    public TTFeedAd feedAd;
    /**
     * Set by whoever creates the item; items created by the video listener carry
     * System.currentTimeMillis() from the moment of the event.
     */
    public long timestamp;

    public TtFeedAdItem(TTFeedAd feedAd, long ts) {
        this.feedAd = feedAd;
        this.timestamp = ts;
    }

    @Override
    public String getTitle() {
        // A missing ad gives an empty title, while getDescription gives null in the same case.
        if (null == feedAd) {
            return "";
        }

        return feedAd.getTitle();
    }

    @Override
    public String getButtonText() {
        if (null == feedAd) {
            return "";
        }

        return feedAd.getButtonText();
    }

    @Override
    public Bitmap getAdLogo() {
        if (null == feedAd) {
            return null;
        }

        return feedAd.getAdLogo();
    }

    @Override
    public View getAdView() {
        if (null == feedAd) {
            return null;
        }

        return feedAd.getAdView();
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getIconUrl() {
        if (null == feedAd || null == feedAd.getIcon()) {
            return null;
        }

        return feedAd.getIcon().getImageUrl();
    }

    @Override
    public String getDescription() {
        if (null == feedAd) {
            return null;
        }

        return feedAd.getDescription();
    }

    @Override
    public List<NativeAdApi.AdImage> getImages() {
        // Builds a new list on each call and returns null, not an empty list, when there are no
        // images.
        if (null == feedAd || null == feedAd.getImageList() || feedAd.getImageList().isEmpty()) {
            return null;
        }

        List<NativeAdApi.AdImage> images = new ArrayList<>();
        for (TTImage ttImage : feedAd.getImageList()) {
            images.add(new ImageAdItem(ttImage));
        }

        return images;
    }

    @Override
    public String getVideoCoverUrl() {
        // Prefers the cover image URL, then the first image with a non-empty URL; a missing cover
        // object returns null without looking at the images.
        if (null == feedAd || null == feedAd.getVideoCoverImage()) {
            return null;
        }

        if (!TextUtils.isEmpty(feedAd.getVideoCoverImage().getImageUrl())) {
            return feedAd.getVideoCoverImage().getImageUrl();
        }

        List<NativeAdApi.AdImage> images = getImages();
        if (null != images && !images.isEmpty()) {
            for (NativeAdApi.AdImage adImage : images) {
                if (null != adImage && !TextUtils.isEmpty(adImage.getImageUrl())) {
                    return adImage.getImageUrl();
                }
            }
        }

        return null;
    }

    @Override
    public long getVideoDuration() {
        if (null == feedAd) {
            return 0;
        }

        // The cast drops any fraction, and values under 1000 are multiplied by 1000: 15 becomes
        // 15000, while 1500 is returned unchanged.
        long duration = (long) feedAd.getVideoDuration();
        if (duration < 1000) {
            return (duration * 1000);
        }
        return duration;
    }

    @Override
    public NativeAdApi.AdVideo getCustomVideo() {
        if (null == feedAd || null == feedAd.getCustomVideo()) {
            return null;
        }

        return new CustomVideoAd(feedAd.getCustomVideo());
    }

    @Override
    public void setVideoListener(final NativeAdApi.VideoListener listener) {
        if (null == feedAd || null == listener) {
            return;
        }

        // Each video event builds a fresh TtFeedAdItem around the ad the SDK passes in, so
        // listeners get a new object with a new timestamp rather than this one.
        feedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
            @Override
            public void onVideoLoad(TTFeedAd ttFeedAd) {
                listener.onLoad(new TtFeedAdItem(ttFeedAd, System.currentTimeMillis()));
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                listener.onError(errorCode, extraCode);
            }

            @Override
            public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                listener.onStart(new TtFeedAdItem(ttFeedAd, System.currentTimeMillis()));
            }

            @Override
            public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                listener.onPaused(new TtFeedAdItem(ttFeedAd, System.currentTimeMillis()));
            }

            @Override
            public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                listener.onContinue(new TtFeedAdItem(ttFeedAd, System.currentTimeMillis()));
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
                listener.onProgress(current, duration);
            }

            @Override
            public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                listener.onComplete(new TtFeedAdItem(ttFeedAd, System.currentTimeMillis()));
            }
        });
    }

    @Override
    public void registerInteraction(ViewGroup container, List<View> customerClick, List<View> downloadClick, final NativeAdApi.AdInteractionCallback callback) {
        if (null == feedAd) {
            return;
        }

        // Click, creative-click and show events are forwarded with the SDK ad wrapped in an
        // AdClickEvent.
        feedAd.registerViewForInteraction(container, customerClick, downloadClick, new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                callback.onClicked(view, new AdClickEvent(ttNativeAd));
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                callback.onCreativeClick(view, new AdClickEvent(ttNativeAd));
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                callback.onShow(new AdClickEvent(ttNativeAd));
            }
        });
    }

    @Override
    public String getSourceName() {
        // This getter and getExtras hand feedAd to AdFieldResolver without the null check the
        // other getters make.
        return AdFieldResolver.resolveSourceName(feedAd);
    }

    @Override
    public Map<String, Object> getExtras() {
        return AdFieldResolver.resolveExtras(feedAd);
    }

}
