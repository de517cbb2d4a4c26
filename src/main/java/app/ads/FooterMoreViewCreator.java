/*
 * Builds the news list's loading footer in code as one centred horizontal row, with a spinner and
 * a text view side by side. Sizes come from the display metrics on each call, so each call returns
 * a new, independent view.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentalix.inland.sdk.adcontent.R;

/**
 * Builds the news list's footer in code: the loading spinner and the "more" text beside it.
 */
public class FooterMoreViewCreator implements ViewFactory {
    @Override
    public View createView(Context context) {
        Resources res = context.getResources();
        // This is 12dp in pixels, truncated by the int cast; for example, 33.0 at density 2.75
        // gives 33. It sets the row's top and bottom padding, and half of it (16 there) spaces the
        // text from the spinner.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, res.getDisplayMetrics());
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setTag(R.id.iad_x2c_rootview_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setGravity(Gravity.CENTER);
        rootLayout.setPadding(0, padding, 0, padding);
        ProgressBar progressBar = new ProgressBar(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, res.getDisplayMetrics());
        progressBar.setId(R.id.iad_i_pb_loading);
        // The spinner stays indeterminate but draws iad_content_loading in place of the platform
        // drawable, in a 20dp square.
        progressBar.setIndeterminateDrawable(res.getDrawable(R.drawable.iad_content_loading));
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        rootLayout.addView(progressBar);
        TextView moreText = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding / 2;
        // The text view gets its id and style here but no text, so it is empty as built.
        moreText.setId(R.id.iad_i_tv_more);
        moreText.setTextColor(res.getColor(R.color.iad_i_content_more_text));
        moreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        moreText.setLayoutParams(textParams);
        rootLayout.addView(moreText);
        return rootLayout;
    }
}
