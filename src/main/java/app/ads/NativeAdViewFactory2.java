/*
 * Builds a native ad view by wrapping the view from AdViewBuilder in a NativeAdContainer root. The
 * root carries width and height hints as view tags and a fixed container id. The inner view fills
 * the parent's width and wraps its own height.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fentalix.inland.sdk.adclub.R;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdViewFactory2 implements ViewFactory {

    public NativeAdViewFactory2(){

    }

    @Override
    public View createView(Context ctx) {
        Resources res = ctx.getResources();
        FrameLayout.LayoutParams params;
        FrameLayout parentView = new NativeAdContainer(ctx);
        parentView.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        parentView.setTag(R.id.iad_x2c_rootview_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentView.setId(R.id.iad_element_layout_qq_ad_container);

        AdViewBuilder builder = new AdViewBuilder();
        View v = builder.createView(ctx);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, the same sizes recorded in the root's tags.
        params = new FrameLayout.LayoutParams(-1, -2);
        v.setLayoutParams(params);
        parentView.addView(v);
        return parentView;
    }
}
