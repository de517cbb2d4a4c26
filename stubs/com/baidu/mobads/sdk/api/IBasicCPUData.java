// Stand-in for the Baidu mobads SDK's IBasicCPUData: one item of the content (CPU) feed.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getAuthor();

    String getBrandName();

    int getPlayCounts();

    String getUpdateTime();

    String getThumbUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    void handleClick(View view);

    void onImpression(View view);

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);

    interface CpuNativeStatusCB {
        void onAdStatusChanged(String type, int status);

        void onNotifyPerformance(String performance);

        void onPermissionClose();

        void onPermissionShow();

        void onPrivacyLpClose();

        void onPrivacyClick();

        void onAdDownloadWindowShow();
    }
}
