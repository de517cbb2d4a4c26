/*
 * Rotating floating ad slot. Each loaded result becomes an IAdClubElementFloatView with the
 * container's layout params, and its events are forwarded to the host listener. The base class
 * then shows it or cycles several with alpha fades. Both fades last 500 ms and report to the base
 * class, which tracks the animating flag and moves to the next view.
 */
package com.fentalix.inland.sdk.iad.element;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.adclub.element.IAdClubElementFloatView;

import app.ads.AdResult;
import ads.AdCallbacks2;

public class IAdElementFloatView extends BaseIAdElement {

    public IAdElementFloatView(Context context) {
        super(context);
    }

    public IAdElementFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IAdElementFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void createAdViews(Context context) {
        for (AdResult item : adList) {
            IAdClubElementFloatView floatView = new IAdClubElementFloatView(context, item.getPlatform());
            // The container's params must be RelativeLayout.LayoutParams, or this cast throws.
            floatView.setLayoutParams((RelativeLayout.LayoutParams) container.getLayoutParams());
            floatView.setListener(new AdCallbacks2.AdEventListener2() {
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
            adViews.add(floatView);
            floatView.bindAd(context, posId, item);
        }
        // Runs once after all results are bound: one view is shown without a fade, while several
        // start the rotation.
        showLoadedAds();
    }

    /**
     * 淡入动画，展示修改
     */
    @Override
    public void fateInAnim(View view, Animation.AnimationListener listener) {
        // Opacity rises from 0 to 1 over 500 ms; when it ends, the base class advances
        // currentIndex.
        AlphaAnimation showAnimation = new AlphaAnimation(0.0f, 1.0F);
        showAnimation.setDuration(500);
        showAnimation.setAnimationListener(listener);
        view.startAnimation(showAnimation);
    }

    /**
     * 淡出动画，消失修改
     */
    @Override
    public void fateOutAnim(View view, Animation.AnimationListener listener) {
        // Opacity falls from 1 to 0 over 500 ms; when it ends, the base class replaces this view
        // with the next one or replays a deferred start or reLoad.
        AlphaAnimation disAppearAnimation = new AlphaAnimation(1, 0.0f);
        disAppearAnimation.setDuration(500);
        disAppearAnimation.setAnimationListener(listener);
        view.startAnimation(disAppearAnimation);
    }

}
