/*
 * Cross-fades ViewPager pages: each page's translation is reset and its alpha falls linearly with
 * distance from the centre position.
 */
package app.ads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 渐变过渡动画切换
 */
public class FadePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setTranslationX(0);
        // At or beyond one page away the page is fully transparent; e.g. position -0.25 gives
        // alpha 0.75.
        if (position <= -1 || position >= 1) {
            page.setAlpha(0);
        } else if (position == 0) {
            page.setAlpha(1);
        } else {
            // position is between -1.0F & 0.0F OR 0.0F & 1.0F
            page.setAlpha(1 - Math.abs(position));
        }
    }
}
