/*
 * Turns each loaded result into a full-screen image ad view, applies an optional top colour,
 * relays its events to the element's listener and then calls showLoadedAds. The element's own
 * content view comes from ImageViewFactory, and initViews adds an AdLoader after the base setup.
 * topColor is read only while createAdViews builds views, so setTopColor must come first to affect
 * them.
 */
package com.fentalix.inland.sdk.iad.element;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.adclub.element.IAdClubElementFullScreenImg;

import ads.AdCallbacks2;
import app.ads.AdResult;
import app.ads.AdLoader;
import app.ads.ImageViewFactory;

public class IAdElementFullScreenImg extends BaseMediationIAdElement {

    public AdLoader imageHelper;
    /**
     * 0 means no colour was chosen; a colour whose int value is 0 is therefore never passed to the
     * ad views.
     */
    public int topColor = 0;

    public IAdElementFullScreenImg(Context context) {
        super(context);
    }

    public IAdElementFullScreenImg(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IAdElementFullScreenImg(Context context,
                                   @Nullable AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View createView(Context context) {
        return new ImageViewFactory().createView(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        // Assigned only after super.initViews returns, so imageHelper is still null while the base
        // setup runs.
        imageHelper = new AdLoader();
    }

    @Override
    public void createAdViews(Context context) {
        // The dislike view is hidden before any ad view is built; the null check covers layouts
        // that never created one.
        if (dislikeView != null) {
            dislikeView.setVisibility(GONE);
        }
        for (AdResult adItem : adList) {
            IAdClubElementFullScreenImg adView = new IAdClubElementFullScreenImg(context, adItem.getPlatform());
            // Every ad view reuses the container's params object, which must be RelativeLayout
            // params or the cast throws.
            adView.setLayoutParams((RelativeLayout.LayoutParams) container.getLayoutParams());
            if (topColor != 0) {
                adView.setTopColor(topColor);
            }
            // Events are relayed through the current listener field and dropped when it is null.
            adView.setListener(new AdCallbacks2.AdEventListener2() {

                @Override
                public void onAdShow() {
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (listener != null) {
                        listener.onError(code, msg);
                    }
                }

                @Override
                public void onClick() {
                    if (listener != null) {
                        listener.onClick();
                    }
                }

                @Override
                public void onClose() {
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            });
            adViews.add(adView);
            // The view joins adViews before bind is called, so it is already tracked when loading
            // begins.
            adView.bind(context, posId, adItem);
        }

        showLoadedAds();
    }

    /**
     * This only stores the value; views that createAdViews has already built keep the colour they
     * were given.
     */
    public void setTopColor(int topColor) {
        this.topColor = topColor;
    }

}
