/*
 * Makes a white frame with one full-size child whose fixed id lets the holder of the root find it
 * and place the splash ad in it.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fentalix.inland.sdk.adcontent.R;

import app.ads.ViewFactory;

/**
 * Builds the news splash screen in code: a full-screen frame that holds the splash ad.
 */
public class NewsSplashLayout implements ViewFactory {
    @Override
    public View createView(Context context) {
        FrameLayout rootLayout = new FrameLayout(context);
        // No LayoutParams are set on the root, so these tags are where its full-screen size is
        // recorded.
        rootLayout.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setTag(R.id.iad_x2c_rootview_height, ViewGroup.LayoutParams.MATCH_PARENT);
        // White shows wherever the ad does not cover.
        rootLayout.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        FrameLayout adContainer = new FrameLayout(context);
        adContainer.setId(R.id.iad_i_layout_news_splash);
        adContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.addView(adContainer);
        return rootLayout;
    }
}
