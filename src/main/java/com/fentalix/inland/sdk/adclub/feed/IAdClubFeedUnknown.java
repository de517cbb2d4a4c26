/*
 * Feed ad view used when no specific layout is chosen; createItemView still branches on material
 * type. 1 and 7 each select a dedicated factory, and any other value selects the general builder.
 * Each call creates a fresh factory, and newInstance forwards to the two-argument constructor.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import ads.UnknownQqViewFactory;
import ads.UnknownVideoViewFactory;
import ads.UnknownViewBuilder;

/**
 * 广告联盟信息流视图
 */
public class IAdClubFeedUnknown extends BaseIAdClubFeed {

    public IAdClubFeedUnknown(Context context, int resourceId) {
        super(context, resourceId);
    }

    public IAdClubFeedUnknown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Kept so shrinking tools do not remove or rename this entry point.
     */
    @Keep
    public static IAdClubFeedUnknown newInstance(Context context, int resourceId) {
        return new IAdClubFeedUnknown(context, resourceId);
    }

    @Override
    public View createItemView(Context context, int materialType) {

        if (1 == materialType) {
            return new UnknownQqViewFactory().createView(context);
        } else if (7 == materialType) {
            return new UnknownVideoViewFactory().createView(context);
        } else {
            return new UnknownViewBuilder().createView(context);
        }
    }

}
