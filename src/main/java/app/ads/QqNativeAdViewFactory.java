/*
 * Builds a NativeAdContainer with a fixed id and width and height tags set to -1 from the adclub
 * resources, then places the view from NativeAdViewBuilder inside it, matching the parent's width
 * and wrapping its height. The container, not the inner ad view, is returned as the root.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * 腾讯原生广告的视图工厂类。
 */
public class QqNativeAdViewFactory implements ViewFactory {

    /**
     * 构建腾讯广告容器视图，内部会创建原生广告布局。
     *
     * @param context 上下文
     * @return 包含腾讯原生广告的根视图
     */
    @Override
    public View createView(Context context) {
        context.getResources();
        NativeAdContainer container = new NativeAdContainer(context);
        container.setTag(com.fentalix.inland.sdk.adclub.R.id.iad_x2c_rootview_width, -1);
        container.setTag(com.fentalix.inland.sdk.adclub.R.id.iad_x2c_rootview_height, -1);
        container.setId(com.fentalix.inland.sdk.adclub.R.id.iad_feed_layout_qq_ad_container);
        View adView = new NativeAdViewBuilder().createView(context);
        // The child's layout parameters are FrameLayout ones, set before it is added to the
        // container.
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        adView.setLayoutParams(rootParams);
        container.addView(adView);
        return container;
    }

}
