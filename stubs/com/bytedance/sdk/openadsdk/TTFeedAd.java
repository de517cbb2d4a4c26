// Stand-in for the Pangle (CSJ) SDK's TTFeedAd: a feed (native) ad's content and events.
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public interface TTFeedAd extends TTNativeAd {
    String getTitle();

    String getDescription();

    String getSource();

    String getButtonText();

    TTImage getIcon();

    List<TTImage> getImageList();

    int getImageMode();

    int getInteractionType();

    View getAdView();

    Bitmap getAdLogo();

    TTImage getVideoCoverImage();

    double getVideoDuration();

    CustomizeVideo getCustomVideo();

    void setDownloadListener(TTAppDownloadListener listener);

    void setVideoAdListener(VideoAdListener listener);

    /** A video the app plays itself (the placeholder has none). */
    interface CustomizeVideo {
    }

    interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete(TTFeedAd ad);
    }
}
