/*
 * Small-image feed ad view that ignores the material type and always returns a view from the same
 * factory. A new factory is created on each call.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import ads.SmallImgViewFactory;

/**
 * 广告联盟信息流视图，小图
 */
public class IAdClubFeedSmallImg extends BaseIAdClubFeed {


    public IAdClubFeedSmallImg(Context context, int resourceId) {
        super(context, resourceId);
    }

    public IAdClubFeedSmallImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Kept so this factory method is not stripped or renamed by shrinking tools.
     */
    @Keep
    public static IAdClubFeedSmallImg newInstance(Context context, int resourceId) {
        return new IAdClubFeedSmallImg(context, resourceId);
    }

    /**
     * materialType is unused, so every type gets the same small-image layout.
     */
    @Override
    public View createItemView(Context context, int materialType) {
        return new SmallImgViewFactory().createView(context);
    }
}
