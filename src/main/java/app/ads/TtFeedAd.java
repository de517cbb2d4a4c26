/*
 * Adapts a feed ad object from the ad SDK to the NativeAdItem contract. Every getter null-checks
 * the wrapped object first, and images, video and events are converted into AdContract types. SDK
 * video and interaction listener methods are translated into AdContract callbacks, and each event
 * wraps the SDK object in a new adapter.
 */
package app.ads;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.TTImage;
import com.bykv.vk.openvk.TTNtObject;
import com.bykv.vk.openvk.TTVfObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TtFeedAd extends NativeAdItem {

    public TTVfObject ttVfObject;
    public long createTime;

    public TtFeedAd(TTVfObject vfObject, long createTime) {
        this.ttVfObject = vfObject;
        this.createTime = createTime;
    }

    @Override
    public String getTitle() {
        // Title and button text fall back to an empty string, but description and icon fall back
        // to null.
        return ttVfObject == null ? "" : ttVfObject.getTitle();
    }

    @Override
    public String getButtonText() {
        return ttVfObject == null ? "" : ttVfObject.getButtonText();
    }

    @Override
    public Bitmap getAdLogo() {
        return ttVfObject == null ? null : ttVfObject.getAdLogo();
    }

    @Override
    public View getAdView() {
        return ttVfObject == null ? null : ttVfObject.getAdView();
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String getIconUrl() {
        if (ttVfObject == null || ttVfObject.getIcon() == null) {
            return null;
        }
        return ttVfObject.getIcon().getImageUrl();
    }

    @Override
    public String getDescription() {
        return ttVfObject == null ? null : ttVfObject.getDescription();
    }

    @Override
    public List<AdContract.AdImage> getImageList() {
        // A null or empty SDK list gives null, not an empty list.
        if (ttVfObject == null || ttVfObject.getImageList() == null || ttVfObject.getImageList().isEmpty()) {
            return null;
        }

        List<TTImage> tmp = ttVfObject.getImageList();
        List<AdContract.AdImage> list = new ArrayList<>();
        // Each call builds a new list of new TtAdImage wrappers.
        for (TTImage image : tmp) {
            list.add(new TtAdImage(image));
        }
        return list;
    }

    @Override
    public String getVideoCoverUrl() {
        if (ttVfObject == null || ttVfObject.getVideoCoverImage() == null) {
            return null;
        }
        // The cover is chosen in order: the video cover URL, then the first image with a non-empty
        // URL, then null.
        if (!TextUtils.isEmpty(ttVfObject.getVideoCoverImage().getImageUrl())) {
            return ttVfObject.getVideoCoverImage().getImageUrl();
        }

        List<AdContract.AdImage> imageList = getImageList();
        if (imageList == null || imageList.isEmpty()) {
            return null;
        }

        for (AdContract.AdImage image : imageList) {
            if (image != null && !TextUtils.isEmpty(image.getImageUrl())) {
                return image.getImageUrl();
            }
        }
        return null;
    }

    @Override
    public long getVideoDuration() {
        if (ttVfObject == null) {
            return 0;
        }
        // A duration under 1000 is multiplied by 1000. For example, 15 becomes 15000, 1500 is
        // returned as is, and 0 stays 0.
        long time = (long) ttVfObject.getVideoDuration();
        if (time < 1000) {
            time = time * 1000;
        }
        return time;
    }

    @Override
    public AdContract.AdVideo getCustomVideo() {
        if (ttVfObject == null || ttVfObject.getCustomVideo() == null) {
            return null;
        }
        return new TtAdVideo(ttVfObject.getCustomVideo());
    }

    @Override
    public void setVideoListener(final AdContract.VideoListener listener) {
        if (ttVfObject == null || listener == null) {
            return;
        }

        ttVfObject.setVideoListener(new TTVfObject.VideoVfListener() {

            public void a(long progress, long duration) {
                listener.onProgressUpdate(progress, duration);
            }

            public void b(TTVfObject object) {
                // Each event wraps the reported object in a new TtFeedAd stamped with the current
                // time, so its createTime is the event time.
                listener.onVideoComplete(new TtFeedAd(object, System.currentTimeMillis()));
            }

            public void c(TTVfObject object) {
                listener.onVideoPause(new TtFeedAd(object, System.currentTimeMillis()));
            }

            public void d(int i, int i1) {
                listener.onVideoError(i, i1);
            }

            public void e(TTVfObject object) {
                listener.onVideoLoad(new TtFeedAd(object, System.currentTimeMillis()));
            }

            public void f(TTVfObject object) {
                listener.onVideoResume(new TtFeedAd(object, System.currentTimeMillis()));
            }

            public void g(TTVfObject object) {
                listener.onVideoStart(new TtFeedAd(object, System.currentTimeMillis()));
            }
        });
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, final AdContract.AdInteractionCallback interactionCallback) {
        if (ttVfObject == null) {
            return;
        }

        // interactionCallback must be non-null, because it is called inside the listener without a
        // check.
        ttVfObject.registerViewForInteraction(container, clickViews, creativeViews, new TTNtObject.AdInteractionListener() {
            public void a(View view, TTNtObject object) {
                // Interaction events are wrapped as TtNtAd, not TtFeedAd.
                interactionCallback.onAdClicked(view, new TtNtAd(object));
            }

            public void b(View view, TTNtObject object) {
                interactionCallback.onAdCreativeClick(view, new TtNtAd(object));
            }

            public void c(TTNtObject object) {
                interactionCallback.onAdShow(new TtNtAd(object));
            }
        });
    }

    @Override
    public String getExtraInfo() {
        return TtAdHelper.getExtraInfo(this.ttVfObject);
    }

    @Override
    public Map<String, Object> getMediaExtra() {
        return TtAdHelper.getMediaExtra(this.ttVfObject);
    }
}
