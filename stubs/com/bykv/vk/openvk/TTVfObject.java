// Stand-in for the Pangle (bykv openvk) SDK's TTVfObject: a feed ad's content and events; its listener's method names are the SDK's own obfuscated ones.
package com.bykv.vk.openvk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface TTVfObject extends TTNtObject {
    String getTitle();

    String getButtonText();

    Bitmap getAdLogo();

    View getAdView();

    TTImage getIcon();

    String getDescription();

    List<TTImage> getImageList();

    TTImage getVideoCoverImage();

    double getVideoDuration();

    CustomizeVideo getCustomVideo();

    void setVideoListener(VideoVfListener listener);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, TTNtObject.AdInteractionListener listener);

    /** A video the app plays itself. */
    interface CustomizeVideo {
    }

    interface VideoVfListener {
        void a(long current, long duration);

        void b(TTVfObject ad);

        void c(TTVfObject ad);

        void d(int errorCode, int extraCode);

        void e(TTVfObject ad);

        void f(TTVfObject ad);

        void g(TTVfObject ad);
    }
}
