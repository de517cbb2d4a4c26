// Stand-in for the Baidu mobads SDK's NativeCPUManager: loads a page of placeholder content items or fails through onAdError.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import standin.AdStandIn;

public class NativeCPUManager {
    /** Items in one page of the placeholder feed. */
    private static final int PAGE_SIZE = 3;

    private final String appId;
    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    /**
     * Both setters have empty bodies, so the request settings and the timeout are dropped, unlike
     * the SDK, which applies them to the next load.
     */
    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    /**
     * The page index, channel and showAd flag are ignored, so every call that fills returns the
     * same three placeholder items, where the SDK returns that channel's page.
     */
    public void loadAd(int pageIndex, int channelId, boolean showAd) {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (!AdStandIn.fills(appId)) {
                listener.onAdError(AdStandIn.NO_FILL_MESSAGE, AdStandIn.NO_FILL_CODE);
                return;
            }
            List<IBasicCPUData> items = new ArrayList<>();
            for (int i = 0; i < PAGE_SIZE; i++) {
                items.add(new PlaceholderItem());
            }
            listener.onAdLoaded(items);
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);

        void onLpCustomEventCallBack(HashMap<String, Object> eventInfo, DataPostBackListener listener);

        void onExitLp();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onDisLikeAdClick(int position, String showId);
    }

    /** Hands data back to a content page (the placeholder feed has none). */
    public interface DataPostBackListener {
    }

    /** A placeholder ad item: the word "Ad", no images; clicks and impressions are only logged, there is no landing page. */
    private static final class PlaceholderItem implements IBasicCPUData {
        @Override
        public String getType() {
            return "ad";
        }

        @Override
        public String getTitle() {
            return "Ad";
        }

        @Override
        public String getAuthor() {
            return "";
        }

        @Override
        public String getBrandName() {
            return "";
        }

        @Override
        public int getPlayCounts() {
            return 0;
        }

        @Override
        public String getUpdateTime() {
            return "";
        }

        @Override
        public String getThumbUrl() {
            return "";
        }

        @Override
        public List<String> getImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public List<String> getSmallImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public void handleClick(View view) {
            AdStandIn.log("content item clicked");
        }

        @Override
        public void onImpression(View view) {
            AdStandIn.log("content item shown");
        }

        @Override
        public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback) {
        }
    }
}
