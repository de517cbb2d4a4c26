/*
 * Builds a news list item in code: a white vertical LinearLayout holding a full-width FrameLayout
 * container for the item content and a hidden divider below it. Both children carry resource ids
 * for lookup.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fentalix.inland.sdk.adcontent.R;

public class NewsItemViewFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        Resources res = context.getResources();
        LinearLayout rootLayout = new LinearLayout(context);
        // The tags record the root's size as layout constants, -1 for match parent and -2 for wrap
        // content, since no layout params are set on the root here.
        rootLayout.setTag(R.id.iad_x2c_rootview_width, -1);
        rootLayout.setTag(R.id.iad_x2c_rootview_height, -2);
        rootLayout.setBackgroundColor(res.getColor(android.R.color.white));
        rootLayout.setOrientation(1);
        // Unit 1 is dip, so the padding is 8 dp on the left, top and right and none at the bottom.
        rootLayout.setPadding((int) TypedValue.applyDimension(1, 8.0F, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 8.0F, res.getDisplayMetrics()), (int) TypedValue.applyDimension(1, 8.0F, res.getDisplayMetrics()), 0);
        FrameLayout itemContainer = new FrameLayout(context);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-1, -2);
        itemContainer.setId(R.id.iad_i_layout_news_item);
        itemContainer.setLayoutParams(itemParams);
        rootLayout.addView(itemContainer);
        View divider = new View(context);
        // The 0.5 dp height is truncated to whole pixels; at density 3 it gives 1.5 px, which
        // becomes 1 px.
        android.widget.LinearLayout.LayoutParams dividerParams = new android.widget.LinearLayout.LayoutParams(-1, (int) TypedValue.applyDimension(1, 0.5F, res.getDisplayMetrics()));
        divider.setId(R.id.iad_v_line);
        divider.setBackgroundColor(res.getColor(R.color.iad_i_content_news_line));
        dividerParams.topMargin = (int) TypedValue.applyDimension(1, 8.0F, res.getDisplayMetrics());
        // 8 is GONE, so the divider starts hidden and takes no space.
        divider.setVisibility(8);
        divider.setLayoutParams(dividerParams);
        rootLayout.addView(divider);
        return rootLayout;
    }
}
