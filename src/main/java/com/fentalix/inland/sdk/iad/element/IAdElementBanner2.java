/*
 * Single-slot banner built on the mediation base. Each loaded result becomes an
 * IAdClubElementBanner2 with the container's layout params, and its events are forwarded to the
 * host listener. After all are bound, showLoadedAds displays only the first.
 */
package com.fentalix.inland.sdk.iad.element;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.adclub.element.IAdClubElementBanner2;

import app.ads.AdResult;
import ads.AdCallbacks2;

public class IAdElementBanner2 extends BaseMediationIAdElement {
    public IAdElementBanner2(Context context) {
        super(context);
    }

    public IAdElementBanner2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IAdElementBanner2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void createAdViews(Context context) {
        for (AdResult item : adList) {
            IAdClubElementBanner2 bottom = new IAdClubElementBanner2(context, item.getPlatform());
            // The container's params must be RelativeLayout.LayoutParams, or this cast throws.
            bottom.setLayoutParams((RelativeLayout.LayoutParams) container.getLayoutParams());
            bottom.setListener(new AdCallbacks2.AdEventListener2() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (listener != null) {
                        listener.onError(errorCode, errorMsg);
                    }
                }

                @Override
                public void onAdShow() {
                    if (listener != null) {
                        listener.onAdShow();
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
            // Every result is built and bound, although the base class displays only
            // adViews.get(0).
            adViews.add(bottom);
            bottom.bindAd(context, posId, item);
        }
        showLoadedAds();
    }
}
