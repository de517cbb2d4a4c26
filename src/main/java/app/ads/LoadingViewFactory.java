/*
 * Builds the video page's view tree in code: a full-size FrameLayout that stacks, in order, a
 * hidden video container, a centred loading spinner and a hidden centred no-data image. Other code
 * finds each child by its id and shows or hides it; of the three, only the spinner starts visible.
 */
package app.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fentalix.inland.sdk.adcontent.R;

/** Builds the video page in code: the frame the video feed goes into, the loading spinner and the no-data image. */
public class LoadingViewFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        FrameLayout root = new FrameLayout(context);
        // The root has no parent here and so no layout params, so its intended full size is kept
        // as tags.
        root.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setTag(R.id.iad_x2c_rootview_height, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout video = new FrameLayout(context);
        video.setId(R.id.iad_i_layout_video);
        // Starts hidden; added first, it lies under the spinner and the no-data image in the
        // FrameLayout.
        video.setVisibility(View.GONE);
        root.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar loading = new ProgressBar(context);
        loading.setId(R.id.iad_i_pb_loading);
        root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView noData = new ImageView(context);
        noData.setId(R.id.iad_i_iv_no_data);
        noData.setImageResource(R.drawable.iad_content_news_no_data);
        noData.setVisibility(View.GONE);
        root.addView(noData, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }
}
