package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fentalix.inland.sdk.iad.R;

/**
 * Builds an element ad view's frame in code: the container its ads rotate in and the dislike
 * control at its top end (hidden until ads show).
 */
public class ElementInflater {

    public View inflate(Context context) {
        return build(context, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The frame with a container of the given height (match or wrap parent). */
    public static View build(Context context, int containerHeight) {
        RelativeLayout root = new RelativeLayout(context);
        root.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setTag(R.id.iad_x2c_rootview_height, containerHeight);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight));
        FrameLayout container = new FrameLayout(context);
        container.setId(R.id.iad_layout_element);
        container.setVisibility(View.GONE);
        root.addView(container, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight));
        ImageView dislike = new ImageView(context);
        dislike.setId(R.id.iad_i_iv_dislike);
        dislike.setImageResource(R.drawable.iad_close_icon);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams dislikeParams = new RelativeLayout.LayoutParams(size, size);
        dislikeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        dislikeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        root.addView(dislike, dislikeParams);
        return root;
    }
}
