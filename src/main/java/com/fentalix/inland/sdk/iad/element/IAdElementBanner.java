/*
 * Rotating banner slot. Each loaded result becomes an IAdClubElementBanner that takes the
 * container's layout params and the chosen text colour and forwards its events to the host
 * listener. After binding, the base class shows the banners or rotates them. Switching slides the
 * old banner up out of view and brings the new one in from below.
 */
package com.fentalix.inland.sdk.iad.element;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.fentalix.inland.sdk.adclub.element.IAdClubElementBanner;

import app.ads.AdResult;
import ads.AdCallbacks2;

public class IAdElementBanner extends BaseIAdElement {
    /**
     * Applied only when banners are created, so setTextColor must be called before a load to
     * affect them.
     */
    public int textColor = android.R.color.white;

    public IAdElementBanner(Context context) {
        super(context);
    }

    public IAdElementBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IAdElementBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void createAdViews(Context context) {
        for (AdResult item : adList) {
            IAdClubElementBanner banner = new IAdClubElementBanner(context, item.getPlatform());
            // The container's layout params must be RelativeLayout.LayoutParams, or this cast
            // throws ClassCastException.
            banner.setLayoutParams((RelativeLayout.LayoutParams) container.getLayoutParams());
            banner.setTextColor(textColor);
            banner.setListener(new AdCallbacks2.AdEventListener2() {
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
            // Each view is registered before it is bound; showLoadedAds runs once after the whole
            // list, and with nothing built it reports an error.
            adViews.add(banner);
            banner.bindAd(context, posId, item);
        }
        showLoadedAds();
    }

    /**
     * 设置文字颜色
     */
    @Keep
    public void setTextColor(int color) {
        this.textColor = color;
    }

    /**
     * 淡入动画，展示修改
     */
    @Override
    public void fateInAnim(View view, Animation.AnimationListener listener) {
        // Moves in from one view height below its place (Y from 1 to 0, relative to itself) over
        // 500 ms; the listener lets the base class advance the index or replay deferred calls.
        Animation showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1F,
                Animation.RELATIVE_TO_SELF, 0.0F);
        showAnimation.setDuration(500);
        showAnimation.setAnimationListener(listener);
        view.startAnimation(showAnimation);
    }

    /**
     * 淡出动画，消失修改
     */
    @Override
    public void fateOutAnim(View view, Animation.AnimationListener listener) {
        // Moves from its place to one view height above (Y from 0 to -1) over 500 ms; when it
        // ends, the base class shows the next banner.
        Animation disAppearAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, -1.0F);
        disAppearAnimation.setDuration(500);
        disAppearAnimation.setAnimationListener(listener);
        view.startAnimation(disAppearAnimation);
    }

}
