/*
 * Builds a feed ad card as a view tree in code, so every view the binder looks up by id exists
 * without a layout file. createView gets the card from createCard and, unless the network is
 * PLAIN, wraps it in that network's container. Subclasses that need the bare card call createCard
 * themselves. The three constructor values are fixed per instance, and each call builds a new tree
 * that shares nothing with earlier ones.
 */
package app.ads;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.fentalix.inland.sdk.adclub.R;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * What the feed ad cards of the news list share, built in code: the title, a row of one to three
 * images, the video frame (with the network's media view where the card plays video), and the
 * bottom line with the icon, the "Ad" tag, the text, the action button and the dislike control.
 * A GDT card sits in its NativeAdContainer, a GroMore card in its TTNativeAdView.
 */
public class FeedCardViewFactory implements ViewFactory {
    /**
     * These are the network codes for the constructor. createView tests only PLAIN and GDT, so any
     * other value, GROMORE included, takes the TTNativeAdView branch.
     */
    public static final int PLAIN = 0;
    public static final int GDT = 1;
    public static final int GROMORE = 2;

    private final int imageCount;
    private final int network;
    private final boolean video;

    /**
     * @param imageCount images in the card's image row (0 for none)
     * @param network    PLAIN, GDT or GROMORE: the container and media view the card is bound through
     * @param video      whether the video frame holds the network's media view
     */
    public FeedCardViewFactory(int imageCount, int network, boolean video) {
        this.imageCount = imageCount;
        this.network = network;
        this.video = video;
    }

    @Override
    public View createView(Context context) {
        // The card is built before any container exists. For PLAIN the card itself is the root and
        // keeps the width and height tags set in createCard.
        LinearLayout card = createCard(context);
        if (network == PLAIN) {
            return card;
        }
        FrameLayout container;
        if (network == GDT) {
            container = new NativeAdContainer(context);
            container.setId(R.id.iad_feed_layout_qq_ad_container);
        } else {
            container = new TTNativeAdView(context);
            container.setId(R.id.iad_feed_layout_mtt_ad_container);
        }
        // The container is now the root, so it gets the same MATCH_PARENT by WRAP_CONTENT tags the
        // card carries.
        container.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setTag(R.id.iad_x2c_rootview_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    /**
     * This is public so a subclass can take the card without a container, as
     * FeedAdContentViewFactory does for GDT's video card. It looks at network only to tell PLAIN
     * and GDT apart.
     */
    public LinearLayout createCard(Context context) {
        // This padding is the base unit of spacing: image gaps are a third of it, and row, text
        // and dislike margins are half. The division is on ints, so 33 px gives gaps of 11 and
        // margins of 16.
        int padding = DensityUtil.dpToPx(context, 12);
        LinearLayout card = new LinearLayout(context);
        card.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        card.setTag(R.id.iad_x2c_rootview_height, ViewGroup.LayoutParams.WRAP_CONTENT);
        card.setId(R.id.iad_layout_feed_ad_item);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        card.setPadding(padding, padding, padding, padding);
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setId(R.id.iad_feed_tv_title);
        title.setTextColor(context.getResources().getColor(R.color.black));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
        title.setMaxLines(2);
        card.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // With imageCount 0 no row is added at all, and the video frame follows the title
        // directly.
        if (imageCount > 0) {
            LinearLayout images = new LinearLayout(context);
            images.setOrientation(LinearLayout.HORIZONTAL);
            int[] ids = {R.id.iad_feed_iv_img, R.id.iad_feed_iv_img2, R.id.iad_feed_iv_img3};
            // A single image gets a 180-high slot. Two or three images share the width by equal
            // weight at 74 each; for example, three images split the row into thirds, less the two
            // gaps.
            int height = DensityUtil.dpToPx(context, imageCount == 1 ? 180 : 74);
            // The loop stops at the three ids, so an imageCount above 3 still yields three images.
            for (int i = 0; i < imageCount && i < ids.length; i++) {
                ImageView image = new ImageView(context);
                image.setId(ids[i]);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(context.getResources().getColor(R.color.iad_i_content_news_line));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height, 1.0f);
                // Only images after the first get a left gap, which keeps the row flush with the
                // card padding at both ends.
                if (i > 0) {
                    params.leftMargin = padding / 3;
                }
                images.addView(image, params);
            }
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.topMargin = padding / 2;
            card.addView(images, rowParams);
        }

        // The video frame is added whether or not video is set, so its id can always be found.
        // Without video it wraps its content, which here is empty.
        FrameLayout videoLayout = new FrameLayout(context);
        videoLayout.setId(R.id.iad_feed_layout_video);
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                video ? DensityUtil.dpToPx(context, 180) : ViewGroup.LayoutParams.WRAP_CONTENT);
        videoParams.topMargin = padding / 2;
        card.addView(videoLayout, videoParams);
        // The media view goes in only for a network card, so a PLAIN card with video set gets an
        // empty 180-high frame. GDT gets MediaView and any other network gets TTMediaView, both
        // under the same id.
        if (video && network != PLAIN) {
            FrameLayout mediaView = network == GDT ? new MediaView(context) : new TTMediaView(context);
            mediaView.setId(R.id.iad_feed_media_view);
            videoLayout.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The bottom row is centred vertically and holds, in order: the 20 icon, the tag, the text
        // (which takes all leftover width by weight), the button at its own size, then the 16
        // dislike icon.
        LinearLayout bottom = new LinearLayout(context);
        bottom.setId(R.id.iad_feed_bottom);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomParams.topMargin = padding / 2;
        card.addView(bottom, bottomParams);
        ImageView icon = new ImageView(context);
        icon.setId(R.id.iad_feed_iv_icon);
        bottom.addView(icon, new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 20), DensityUtil.dpToPx(context, 20)));
        TextView adTag = new TextView(context);
        adTag.setId(R.id.iad_feed_tv_ad_icon);
        adTag.setText(R.string.iad_feed_tag_ad);
        adTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        adTag.setTextColor(context.getResources().getColor(R.color.iad_i_content_more_text));
        adTag.setCompoundDrawablePadding(padding / 3);
        bottom.addView(adTag, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView desc = new TextView(context);
        desc.setId(R.id.iad_feed_tv_desc);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        desc.setTextColor(context.getResources().getColor(R.color.iad_i_content_more_text));
        desc.setSingleLine(true);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        descParams.leftMargin = padding / 2;
        bottom.addView(desc, descParams);
        Button action = new Button(context);
        action.setId(R.id.iad_feed_btn_creative);
        action.setBackgroundResource(R.drawable.iad_feed_button);
        action.setTextColor(context.getResources().getColor(R.color.white));
        action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        // Both minimums are set, View's and TextView's own, because TextView measures against its
        // own minimum separately; this keeps the 24 floor either way.
        action.setMinimumHeight(DensityUtil.dpToPx(context, 24));
        action.setMinHeight(DensityUtil.dpToPx(context, 24));
        bottom.addView(action, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView dislike = new ImageView(context);
        dislike.setId(R.id.iad_club_iad_iv_dislike);
        dislike.setImageResource(R.drawable.iad_feed_dislike);
        LinearLayout.LayoutParams dislikeParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 16), DensityUtil.dpToPx(context, 16));
        dislikeParams.leftMargin = padding / 2;
        bottom.addView(dislike, dislikeParams);
        return card;
    }
}
