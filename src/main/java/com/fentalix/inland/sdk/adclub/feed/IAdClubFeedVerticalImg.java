/*
 * Vertical-image feed ad view that returns the same factory's view for every material type. No
 * fields are kept; a new factory is made per call.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import app.ads.FeedAdViewFactory;

/**
 * 广告联盟信息流视图，竖版图
 */
public class IAdClubFeedVerticalImg extends BaseIAdClubFeed {

    public IAdClubFeedVerticalImg(Context context, int resourceId) {
        super(context, resourceId);
    }

    public IAdClubFeedVerticalImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Kept so this method survives shrinking under its own name.
     */
    @Keep
    public static IAdClubFeedVerticalImg newInstance(Context context, int resourceId) {
        return new IAdClubFeedVerticalImg(context, resourceId);
    }

    @Override
    public View createItemView(Context context, int materialType) {

        return new FeedAdViewFactory().createView(context);
    }

}
