/*
 * Builds the native ad view in code: a NativeAdContainer root with its id set and -1 stored under
 * both size tag keys, holding the view made by FeedAdContentViewFactory.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.fentalix.inland.sdk.adclub.R;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdViewFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        context.getResources();

        FrameLayout root = new NativeAdContainer(context);
        root.setTag(R.id.iad_x2c_rootview_width, -1);
        root.setTag(R.id.iad_x2c_rootview_height, -1);
        root.setId(R.id.iad_feed_layout_qq_ad_container);

        FeedAdContentViewFactory x2cUtils = new FeedAdContentViewFactory();
        View res0 = x2cUtils.createView(context);

        // MATCH_PARENT width and WRAP_CONTENT height, so the content spans the container's width
        // and sizes its own height.
        FrameLayout.LayoutParams lp0 = new FrameLayout.LayoutParams(-1, -2);
        res0.setLayoutParams(lp0);
        root.addView(res0);

        return root;
    }
}
