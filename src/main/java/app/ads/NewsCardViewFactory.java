/*
 * Builds, in code, the shared frame of a news list entry: a vertical white card holding a title of
 * up to two lines, an image group supplied by a subclass, and a bottom row. createView asks the
 * subclass for its group through createImageGroup and then stamps it with the shared group id, so
 * each layout's holder finds the same ids whatever images the group holds. Subclasses size their
 * images in dp with the static image helper, and bottomText gives both bottom texts one style.
 */
package app.ads;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalix.inland.sdk.adcontent.R;

/**
 * What the news list's entry layouts share, built in code: the title, the entry's image group
 * (each layout its own) and the bottom line with its two texts and the dislike control.
 */
public abstract class NewsCardViewFactory implements ViewFactory {

    /** The image group with the ids the entry's holder looks up. */
    public abstract ViewGroup createImageGroup(Context context);

    @Override
    public View createView(Context context) {
        // The 12 dp padding is also the spacing unit. Half of it, integer-divided in pixels, is
        // the top margin of the image group and of the bottom row. All of it is the gap before the
        // second bottom text.
        int padding = DensityUtil.dpToPx(context, 12);
        LinearLayout rootLayout = new LinearLayout(context);
        // Records the root's match-parent width and wrap-content height as view tags under these
        // ids, in addition to the real layout params set on the next line.
        rootLayout.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setTag(R.id.iad_x2c_rootview_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        rootLayout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setId(R.id.iad_i_tv_title);
        title.setTextColor(context.getResources().getColor(android.R.color.black));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        title.setMaxLines(2);
        rootLayout.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // createImageGroup runs once for each created view, so it must return a new group each
        // time. Whatever id the subclass gave the group is overwritten here with the shared group
        // id.
        ViewGroup imageGroup = createImageGroup(context);
        imageGroup.setId(R.id.iad_i_layout_image_group);
        LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        groupParams.topMargin = padding / 2;
        rootLayout.addView(imageGroup, groupParams);

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomParams.topMargin = padding / 2;
        rootLayout.addView(bottom, bottomParams);
        bottom.addView(bottomText(context, R.id.iad_i_tv_bottom_first), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 gives the second text all the row width left by the first text
        // and the 16 dp icon. This pushes the dislike icon to the right end.
        LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        secondParams.leftMargin = padding;
        bottom.addView(bottomText(context, R.id.iad_i_tv_bottom_second), secondParams);
        ImageView dislike = new ImageView(context);
        dislike.setId(R.id.iad_i_iv_dislike);
        dislike.setImageResource(R.drawable.iad_feed_dislike);
        // The dislike icon starts hidden, so its 16 dp slot takes no room in the row until
        // something makes it visible.
        dislike.setVisibility(View.GONE);
        bottom.addView(dislike, new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 16), DensityUtil.dpToPx(context, 16)));
        return rootLayout;
    }

    /** An image of the group, size in dp (0 width: an equal share of the row). */
    public static ImageView image(Context context, int id, int widthDp, int heightDp) {
        ImageView image = new ImageView(context);
        image.setId(id);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The line colour fills the image's background and shows until a picture is set.
        image.setBackgroundColor(context.getResources().getColor(R.color.iad_i_content_news_line));
        // widthDp selects the sizing. 0 gives zero width with weight 1, so three such images split
        // the row into thirds. A negative value fills the parent's width, and a positive value is
        // a fixed dp width. The height is always heightDp converted to pixels.
        LinearLayout.LayoutParams params = widthDp == 0
                ? new LinearLayout.LayoutParams(0, DensityUtil.dpToPx(context, heightDp), 1.0f)
                : new LinearLayout.LayoutParams(widthDp < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtil.dpToPx(context, widthDp), DensityUtil.dpToPx(context, heightDp));
        image.setLayoutParams(params);
        return image;
    }

    private static TextView bottomText(Context context, int id) {
        TextView text = new TextView(context);
        text.setId(id);
        text.setTextColor(context.getResources().getColor(R.color.iad_i_content_more_text));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        // Single-line texts keep the bottom row one text line high, next to the 16 dp icon.
        text.setSingleLine(true);
        return text;
    }
}
