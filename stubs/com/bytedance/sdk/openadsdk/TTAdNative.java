// Stand-in for the Pangle (CSJ) SDK's TTAdNative: loads placeholder feed and express ads or fails through onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.AdStandIn;

public class TTAdNative {
    /** Browser landing page: the kind of interaction the placeholder stands for. */
    private static final int INTERACTION_BROWSER = 3;
    /** Large image: the layout the placeholder asks for. */
    private static final int IMAGE_MODE_LARGE = 3;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills(slot.codeId)) {
                listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE);
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            // This stub gives exactly max(1, adCount) ads, so a count of 0 still yields one; the
            // real SDK may return fewer than asked.
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new FeedAd(context));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        AdStandIn.post(() -> {
            if (!AdStandIn.fills(slot.codeId)) {
                listener.onError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MESSAGE);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new ExpressAd(context));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /** A placeholder feed ad: its views report clicks, and it is shown once its container is on screen. */
    private static final class FeedAd implements TTFeedAd {
        private final View adView;
        private AdInteractionListener listener;
        private boolean shown;

        FeedAd(Context context) {
            adView = AdStandIn.adView(context, null, () -> {
                if (listener != null) {
                    listener.onAdClicked(adView(), this);
                }
            }, null);
        }

        private View adView() {
            return adView;
        }

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
            this.listener = listener;
            if (clickViews != null) {
                for (View view : clickViews) {
                    view.setOnClickListener(v -> listener.onAdClicked(v, this));
                }
            }
            if (creativeViews != null) {
                for (View view : creativeViews) {
                    view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
                }
            }
            AdStandIn.whenShown(container, () -> {
                if (!shown) {
                    shown = true;
                    listener.onAdShow(this);
                }
            });
        }

        /**
         * In this stub the content getters return fixed placeholder values and no images or video,
         * where a real ad carries its served creative.
         */
        @Override
        public String getTitle() {
            return "Ad";
        }

        @Override
        public String getDescription() {
            return "";
        }

        @Override
        public String getSource() {
            return "";
        }

        @Override
        public String getButtonText() {
            return "";
        }

        @Override
        public TTImage getIcon() {
            return null;
        }

        @Override
        public List<TTImage> getImageList() {
            return Collections.emptyList();
        }

        @Override
        public int getImageMode() {
            return IMAGE_MODE_LARGE;
        }

        @Override
        public int getInteractionType() {
            return INTERACTION_BROWSER;
        }

        @Override
        public View getAdView() {
            return adView;
        }

        @Override
        public Bitmap getAdLogo() {
            return null;
        }

        @Override
        public TTImage getVideoCoverImage() {
            return null;
        }

        @Override
        public double getVideoDuration() {
            return 0;
        }

        @Override
        public CustomizeVideo getCustomVideo() {
            return null;
        }

        /**
         * This stub ignores the download and video listeners, so they are never called; the real
         * SDK reports those events to them.
         */
        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void setVideoAdListener(VideoAdListener listener) {
        }
    }

    /** A placeholder express ad: rendered at once, shown when its view is on screen, clicked on the ad. */
    private static final class ExpressAd implements TTNativeExpressAd {
        private final View view;
        private ExpressAdInteractionListener listener;
        private boolean destroyed;

        ExpressAd(Context context) {
            view = AdStandIn.adView(context, null, () -> {
                if (listener != null && !destroyed) {
                    listener.onAdClicked(expressView(), INTERACTION_BROWSER);
                }
            }, null);
            AdStandIn.whenShown(view, () -> {
                if (listener != null && !destroyed) {
                    listener.onAdShow(view, INTERACTION_BROWSER);
                }
            });
        }

        private View expressView() {
            return view;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        /**
         * This stub's render never calls onRenderFail; the real SDK renders the template and can
         * report a failure.
         */
        @Override
        public void render() {
            AdStandIn.post(() -> {
                if (listener != null && !destroyed) {
                    listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
                }
            });
        }

        @Override
        public void destroy() {
            destroyed = true;
            AdStandIn.remove(view);
        }

        @Override
        public int getInteractionType() {
            return INTERACTION_BROWSER;
        }
    }
}
