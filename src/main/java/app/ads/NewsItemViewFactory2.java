/*
 * Builds a news-item root view in code: a vertical LinearLayout with a transparent background and
 * a fixed id. The intended width and height are stored as view tags under resource ids instead of
 * being applied as LayoutParams.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentalix.inland.sdk.adcontent.R;

/**
 * Builds the news item root layout in code.
 */
public class NewsItemViewFactory2 implements ViewFactory {
    @Override
    public View createView(Context context) {
        Resources res = context.getResources();
        int resId;
        LinearLayout rootView = new LinearLayout(context);
        resId = R.id.iad_x2c_rootview_width;
        // These tags record MATCH_PARENT width and WRAP_CONTENT height for whoever attaches the
        // view, because no LayoutParams are set here.
        rootView.setTag(resId, ViewGroup.LayoutParams.MATCH_PARENT);
        resId = R.id.iad_x2c_rootview_height;
        rootView.setTag(resId, ViewGroup.LayoutParams.WRAP_CONTENT);
        resId = R.id.iad_i_layout_news_item;
        // The fixed id lets lookups by iad_i_layout_news_item find this root.
        rootView.setId(resId);
        rootView.setBackgroundColor(res.getColor(android.R.color.transparent));
        rootView.setOrientation(LinearLayout.VERTICAL);
        return rootView;
    }
}
