/*
 * Group-image feed ad view whose createItemView picks a view builder from the integer material
 * type it is handed. Types 1 and 7 each get their own factory, and every other value falls to the
 * general builder. A new factory object is made on every call, and instances come from either
 * public constructor or from the kept static newInstance.
 */
package com.fentalix.inland.sdk.adclub.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import ads.GroupImgVideoViewFactory;
import app.ads.QqNativeAdViewFactory;
import app.ads.NativeAdViewBuilder;

/**
 * 广告联盟信息流视图，组图
 */
public class IAdClubFeedGroupImg extends BaseIAdClubFeed {


    public IAdClubFeedGroupImg(Context context, int resourceId) {
        super(context, resourceId);
    }

    public IAdClubFeedGroupImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Keep
    public static IAdClubFeedGroupImg newInstance(Context context, int resourceId) {
        return new IAdClubFeedGroupImg(context, resourceId);
    }

    @Override
    public View createItemView(Context context, int materialType) {

        if (1 == materialType) {
            return new QqNativeAdViewFactory().createView(context);
        } else if (7 == materialType) {
            return new GroupImgVideoViewFactory().createView(context);
        } else {
            return new NativeAdViewBuilder().createView(context);
        }
    }

}
