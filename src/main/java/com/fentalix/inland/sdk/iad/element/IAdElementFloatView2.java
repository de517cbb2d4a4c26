/*
 * Builds one floating ad view for each loaded result and forwards each view's show, error, click
 * and close events to this element's listener. It also slides views in from the right and out to
 * the left. createAdViews reads adList, container, posId, adViews and listener, which are
 * inherited from BaseIAdElement and must be set before it runs. It then hands display over to
 * showLoadedAds.
 */
package com.fentalix.inland.sdk.iad.element;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.adclub.element.IAdClubElementFloatView2;

import ads.AdCallbacks2;
import app.ads.AdResult;

public class IAdElementFloatView2 extends BaseIAdElement {

    /**
     * Passes null attributes on to the two-argument form, so every constructor ends in the same
     * three-argument super call.
     */
    public IAdElementFloatView2(Context context) {
        this(context, null);
    }

    public IAdElementFloatView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IAdElementFloatView2(Context context,
                                @Nullable AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void createAdViews(Context context) {
        // One view is made for each result; an empty adList creates nothing, but showLoadedAds is
        // still called after the loop.
        for (AdResult adItem : adList) {
            IAdClubElementFloatView2 adView = new IAdClubElementFloatView2(context, adItem.getPlatform());
            // The cast needs the container to carry RelativeLayout params; any other params type
            // throws ClassCastException here.
            adView.setLayoutParams((RelativeLayout.LayoutParams) container.getLayoutParams());
            // The listener field is read when each event fires, not when the view is built, so a
            // listener swapped in later still gets events and a null one drops them.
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
            // The view is tracked in adViews before bindAd runs, so the list already holds it if
            // binding reports back straight away.
            adViews.add(adView);
            adView.bindAd(context, posId, adItem);
        }
        showLoadedAds();
    }

    @Override
    public void fateInAnim(final View view, Animation.AnimationListener animationListener) {
        // Offsets are fractions of the view's own width: x goes from 1 to 0, so a 300px-wide view
        // starts 300px to the right and ends at its laid-out place, with y unchanged.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        // The caller's listener gets the end of this 500 ms slide.
        animation.setDuration(500);
        animation.setAnimationListener(animationListener);
        view.startAnimation(animation);
    }

    @Override
    public void fateOutAnim(final View view, Animation.AnimationListener animationListener) {
        // x goes from 0 to -1, so the view slides left by its own full width (300px for a 300px
        // view) and y stays fixed.
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        animation.setDuration(500);
        animation.setAnimationListener(animationListener);
        view.startAnimation(animation);
    }

}
