/*
 * Large-image feed ad view that maps material type to a view builder: 1 and 7 each choose a
 * dedicated factory, and any other value, including 0 or negatives, uses the general builder. Each
 * call to createItemView builds a fresh factory and returns its view. The static newInstance
 * simply forwards to the two-argument constructor.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import ads.LargeImgViewBuilder;
import ads.QqLargeImgViewFactory;
import ads.LargeImgVideoViewFactory;

/**
 * 广告联盟信息流视图，大图
 */
public class IAdClubFeedLargeImg extends BaseIAdClubFeed {


    public IAdClubFeedLargeImg(Context context, int resourceId) {
        super(context, resourceId);
    }

    public IAdClubFeedLargeImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Kept so shrinking tools leave this factory method in place under its own name.
     */
    @Keep
    public static IAdClubFeedLargeImg newInstance(Context context, int resourceId) {
        return new IAdClubFeedLargeImg(context, resourceId);
    }

    @Override
    public View createItemView(Context context, int materialType) {

        if (1 == materialType) {
            return new QqLargeImgViewFactory().createView(context);
        } else if (7 == materialType) {
            return new LargeImgVideoViewFactory().createView(context);
        } else {
            return new LargeImgViewBuilder().createView(context);
        }
    }

}
