/*
 * Builds in code a RelativeLayout with three children: an empty-state image and a loading spinner,
 * both hidden, plus a full-size FrameLayout for content. Callers find the children by their ids
 * and switch their visibility themselves.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.fentalix.inland.sdk.adcontent.R;

public class NoDataLayoutFactory implements ViewFactory {
    @Override
    public View createView(Context context) {
        Resources resources = context.getResources();
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setTag(R.id.iad_x2c_rootview_width, -1);
        relativeLayout.setTag(R.id.iad_x2c_rootview_height, -1);
        ImageView imageView = new ImageView(context);
        // -2 is WRAP_CONTENT; rule 14 with -1 turns CENTER_HORIZONTAL on.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        imageView.setId(R.id.iad_i_iv_no_data);
        layoutParams2.addRule(14, -1);
        // Unit 1 is dip, so the top margin is 120 dp, which is 240 px on a screen with density
        // 2.0.
        layoutParams2.topMargin = (int) TypedValue.applyDimension(1, 120.0f, resources.getDisplayMetrics());
        imageView.setImageResource(R.drawable.iad_content_news_no_data);
        imageView.setVisibility(View.GONE);
        imageView.setLayoutParams(layoutParams2);
        relativeLayout.addView(imageView);
        ProgressBar progressBar = new ProgressBar(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-2, -2);
        progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.iad_content_loading));
        // The spinner's minimum size is 20 dp each way, which is 40 px at density 2.0.
        progressBar.setMinimumWidth((int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics()));
        progressBar.setMinimumHeight((int) TypedValue.applyDimension(1, 20.0f, resources.getDisplayMetrics()));
        progressBar.setId(R.id.iad_i_pb_loading);
        // Rule 13 centers the spinner in the parent.
        layoutParams3.addRule(13, -1);
        progressBar.setVisibility(View.GONE);
        progressBar.setLayoutParams(layoutParams3);
        relativeLayout.addView(progressBar);
        FrameLayout frameLayout = new FrameLayout(context);
        // -1 is MATCH_PARENT. The content frame is added last, so it draws above the image and the
        // spinner.
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-1, -1);
        frameLayout.setId(R.id.iad_i_layout_news);
        frameLayout.setLayoutParams(layoutParams4);
        relativeLayout.addView(frameLayout);
        return relativeLayout;
    }
}
