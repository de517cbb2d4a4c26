/*
 * Makes a frame whose views carry fixed ids, so code holding the root can find them with
 * findViewById: a refresh layout with a full-size list, and a centred image that starts hidden.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentalix.inland.sdk.adcontent.R;

import app.ads.ViewFactory;

/** Builds a Baidu news page in code: the pull-to-refresh list and the no-data image (tap to retry). */
public class NewsListLayout implements ViewFactory {
    @Override
    public View createView(Context context) {
        FrameLayout root = new FrameLayout(context);
        // The root gets no LayoutParams here; these tags record the full size it is meant to take
        // in its parent.
        root.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setTag(R.id.iad_x2c_rootview_height, ViewGroup.LayoutParams.MATCH_PARENT);
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(context);
        refresh.setId(R.id.iad_i_srl_news);
        RecyclerView list = new RecyclerView(context);
        list.setId(R.id.iad_i_rv_news);
        // The list is the refresh layout's only child, which SwipeRefreshLayout treats as the view
        // whose scroll position decides when a pull may start a refresh.
        refresh.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(refresh, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView noData = new ImageView(context);
        noData.setId(R.id.iad_i_iv_no_data);
        noData.setImageResource(R.drawable.iad_content_news_no_data);
        // Hidden at first, so only the list shows; being added last, it draws above the list once
        // made visible.
        noData.setVisibility(View.GONE);
        root.addView(noData, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        return root;
    }
}
