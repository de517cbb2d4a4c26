/*
 * Large-video feed ad view whose createItemView switches on material type: 1 and 7 each map to
 * their own factory, and all remaining values go to the general video builder. No state is held
 * here; each call creates a new factory and returns the view it builds. Construction runs through
 * the base class constructors or newInstance.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import ads.LargeVideoViewBuilder;
import app.ads.NativeAdViewFactory;
import ads.LargeVideoViewFactory;

/**
 * 广告联盟信息流视图，大视频
 */
public class IAdClubFeedLargeVideo extends BaseIAdClubFeed {


    public IAdClubFeedLargeVideo(Context context, int resourceId) {
        super(context, resourceId);
    }

    public IAdClubFeedLargeVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Kept so the method survives shrinking and can still be found by name.
     */
    @Keep
    public static IAdClubFeedLargeVideo newInstance(Context context, int resourceId) {
        return new IAdClubFeedLargeVideo(context, resourceId);
    }

    @Override
    public View createItemView(Context context, int materialType) {

        if (1 == materialType) {
            return new NativeAdViewFactory().createView(context);
        } else if (7 == materialType) {
            return new LargeVideoViewFactory().createView(context);
        } else {
            return new LargeVideoViewBuilder().createView(context);
        }
    }

}
