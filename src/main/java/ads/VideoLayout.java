/*
 * Stacks three children in a black RelativeLayout: two full-size holders with their own ids and a
 * square back image. RelativeLayout draws children in the order they are added, so the second
 * holder lies over the first and the back image over both.
 */
package ads;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fentalix.inland.sdk.adcontent.R;

import app.ads.ViewFactory;

/**
 * Builds the video screen in code: the Baidu video container, the frame the video fragment goes
 * into, and the back button over them at the top start.
 */
public class VideoLayout implements ViewFactory {
    @Override
    public View createView(Context context) {
        RelativeLayout rootLayout = new RelativeLayout(context);
        // The root has no LayoutParams of its own; these tags record that it is meant to fill its
        // parent.
        rootLayout.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setTag(R.id.iad_x2c_rootview_height, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setBackgroundColor(context.getResources().getColor(android.R.color.black));
        RelativeLayout videoContainer = new RelativeLayout(context);
        videoContainer.setId(R.id.iad_i_video_container);
        videoContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.addView(videoContainer);
        // Added after the container, so anything in it draws over the container.
        FrameLayout videoLayout = new FrameLayout(context);
        videoLayout.setId(R.id.iad_i_layout_video);
        videoLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.addView(videoLayout);
        ImageView backButton = new ImageView(context);
        // 40 dp in pixels for this screen: at a density of 2.0 that is 80 px, and the cast drops
        // any fraction, so at 1.33 the 53.2 becomes 53 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, context.getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(size, size);
        // START follows the layout direction, so in a right-to-left locale the button sits at the
        // top right.
        backParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        backParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        backButton.setId(R.id.iad_i_iv_back);
        backButton.setImageResource(R.drawable.iad_video_back);
        backButton.setLayoutParams(backParams);
        rootLayout.addView(backButton);
        return rootLayout;
    }
}
