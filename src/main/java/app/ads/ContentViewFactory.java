package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.fentalix.inland.sdk.adcontent.R;
import com.google.android.material.tabs.TabLayout;

/** Builds the Baidu news screen in code: the channel tabs over the pages. */
public class ContentViewFactory implements ViewFactory {

    public View create(Context context) {
        return createView(context);
    }

    @Override
    public View createView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setTag(R.id.iad_x2c_rootview_height, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        TabLayout tabs = new TabLayout(context);
        tabs.setId(R.id.iad_i_tl_bd_news);
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewPager pager = new ViewPager(context);
        pager.setId(R.id.iad_i_vp_bd_news);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        return root;
    }
}
