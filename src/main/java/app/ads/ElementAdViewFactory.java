/*
 * Builds, in code, the view tree that an element ad is shown in. The layout is chosen by kind and
 * wrapped according to network. createView (and create, which only forwards to it) gets the layout
 * from createItem and, for a network other than PLAIN, puts it into that network's FrameLayout
 * container. createItem builds a float-icon column, a picture-and-text row, or the full-screen
 * page from fullScreen. The image and text helpers make the children with the ids that the layouts
 * share. Kind and network are fixed in the constructor and are not changed afterwards.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.fentalix.inland.sdk.adclub.R;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * The element ad views' layouts, built in code: the ad item with the views its element looks up
 * (banner, banner with image, float icon, card, full-screen image). A GDT ad's item sits in its
 * NativeAdContainer, a GroMore ad's in its TTNativeAdView.
 */
public class ElementAdViewFactory implements ViewFactory {
    /**
     * Layout kinds for createItem. Any value other than FLOAT_ICON or FULL_SCREEN, CARD included,
     * gets the row layout. Only BANNER gets the 40dp icon, and only BANNER_IMAGE gets the
     * see-detail text.
     */
    public static final int BANNER = 0;
    public static final int BANNER_IMAGE = 1;
    public static final int FLOAT_ICON = 2;
    public static final int CARD = 3;
    public static final int FULL_SCREEN = 4;

    /**
     * Wrapping for createView: PLAIN returns the bare item, GDT uses NativeAdContainer, and any
     * other value, not just GROMORE, uses TTNativeAdView.
     */
    public static final int PLAIN = 0;
    public static final int GDT = 1;
    public static final int GROMORE = 2;

    private final int kind;
    private final int network;

    public ElementAdViewFactory(int kind, int network) {
        this.kind = kind;
        this.network = network;
    }

    /** The same view, under the name most elements build it by. */
    public View create(Context context) {
        return createView(context);
    }

    @Override
    public View createView(Context context) {
        // The item is built first and then wrapped, so every network shows the same layout.
        ViewGroup item = createItem(context);
        if (network == PLAIN) {
            return item;
        }
        FrameLayout container;
        if (network == GDT) {
            container = new NativeAdContainer(context);
            // Only the GDT container gets an id; the TTNativeAdView is left without one.
            container.setId(R.id.iad_element_layout_qq_ad_container);
        } else {
            container = new TTNativeAdView(context);
        }
        // A full-screen ad fills its parent and every other kind wraps its content. createItem
        // applies the same rule to the item.
        int height = kind == FULL_SCREEN ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        container.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setTag(R.id.iad_x2c_rootview_height, height);
        // The item fills the container's width and takes the container's height rule. These
        // FrameLayout params replace the plain params that createItem set.
        container.addView(item, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return container;
    }

    public ViewGroup createItem(Context context) {
        ViewGroup item;
        // A float icon is a vertical, centred column holding one 60dp square icon.
        if (kind == FLOAT_ICON) {
            LinearLayout floatItem = new LinearLayout(context);
            floatItem.setOrientation(LinearLayout.VERTICAL);
            floatItem.setGravity(Gravity.CENTER);
            floatItem.addView(image(context, R.id.iad_element_iv_icon), new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 60), DensityUtil.dpToPx(context, 60)));
            item = floatItem;
        } else if (kind == FULL_SCREEN) {
            item = fullScreen(context);
        } else {
            RelativeLayout row = new RelativeLayout(context);
            int padding = DensityUtil.dpToPx(context, 6);
            row.setPadding(padding, padding, padding, padding);
            // A BANNER row shows its picture under the icon id, and the other row kinds show it
            // under the image id. The description below is laid out after that picture's id.
            ImageView picture = image(context, kind == BANNER ? R.id.iad_element_iv_icon : R.id.iad_element_iv_img);
            picture.setId(kind == BANNER ? R.id.iad_element_iv_icon : R.id.iad_element_iv_img);
            // For example, BANNER gets a 40x40dp picture, while BANNER_IMAGE and CARD get an
            // 80x52dp one.
            RelativeLayout.LayoutParams pictureParams = kind == BANNER
                    ? new RelativeLayout.LayoutParams(DensityUtil.dpToPx(context, 40), DensityUtil.dpToPx(context, 40))
                    : new RelativeLayout.LayoutParams(DensityUtil.dpToPx(context, 80), DensityUtil.dpToPx(context, 52));
            pictureParams.addRule(RelativeLayout.CENTER_VERTICAL);
            row.addView(picture, pictureParams);
            TextView desc = text(context, R.id.iad_element_tv_desc, 14);
            RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            descParams.addRule(RelativeLayout.END_OF, picture.getId());
            descParams.addRule(RelativeLayout.CENTER_VERTICAL);
            descParams.setMarginStart(padding);
            // For BANNER_IMAGE only, a see-detail text is pinned to the end. The description is
            // then bounded START_OF that text's id, so it sits between the picture and the detail
            // text.
            if (kind == BANNER_IMAGE) {
                TextView detail = text(context, R.id.iad_element_tv_see_detail, 12);
                detail.setText(R.string.iad_element_see_detail);
                RelativeLayout.LayoutParams detailParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                detailParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                detailParams.addRule(RelativeLayout.CENTER_VERTICAL);
                row.addView(detail, detailParams);
                descParams.addRule(RelativeLayout.START_OF, R.id.iad_element_tv_see_detail);
            }
            row.addView(desc, descParams);
            item = row;
        }
        // Every branch gives the item the same id, root size tags and layout params. A PLAIN ad is
        // returned bare, so these params are the only size it has.
        item.setId(R.id.iad_layout_element_ad_item);
        item.setTag(R.id.iad_x2c_rootview_width, ViewGroup.LayoutParams.MATCH_PARENT);
        item.setTag(R.id.iad_x2c_rootview_height, kind == FULL_SCREEN ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                kind == FULL_SCREEN ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    /** The full-screen image ad: top bar, main image, the detail button over the bottom line (icon, title, text), close. */
    private ViewGroup fullScreen(Context context) {
        // This 12dp value pads the bottom bar and is also the text margin and the margin around
        // the detail button and the close button.
        int padding = DensityUtil.dpToPx(context, 12);
        RelativeLayout screen = new RelativeLayout(context);
        screen.setBackgroundColor(Color.BLACK);
        // An empty 48dp bar pinned to the top, with its own id.
        View top = new View(context);
        top.setId(R.id.iad_element_layout_top);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 48));
        topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        screen.addView(top, topParams);
        ImageView main = image(context, R.id.iad_element_iv_img);
        main.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The main image fills the screen and is added before the bottom bar, detail button and
        // close button, so those later children draw over it.
        screen.addView(main, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setId(R.id.iad_element_layout_bottom);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(Color.WHITE);
        bottom.setPadding(padding, padding, padding, padding);
        bottom.addView(image(context, R.id.iad_element_iv_icon), new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 48), DensityUtil.dpToPx(context, 48)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(text(context, R.id.iad_element_tv_title, 16));
        texts.addView(text(context, R.id.iad_element_tv_desc, 13));
        // With a width of 0 and a weight of 1, the title and description column takes whatever
        // width is left after the 48dp icon.
        LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        textsParams.setMarginStart(padding);
        bottom.addView(texts, textsParams);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        screen.addView(bottom, bottomParams);

        RelativeLayout detail = new RelativeLayout(context);
        detail.setId(R.id.iad_element_layout_detail);
        detail.setBackgroundResource(R.drawable.iad_feed_button);
        TextView seeDetail = text(context, R.id.iad_element_tv_see_detail, 16);
        seeDetail.setText(R.string.iad_element_see_detail);
        seeDetail.setTextColor(Color.WHITE);
        seeDetail.setGravity(Gravity.CENTER);
        detail.addView(seeDetail, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 44)));
        RelativeLayout.LayoutParams detailParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The detail button is placed ABOVE the bottom bar by id, which only works because the
        // bottom bar's id is set before this rule is used.
        detailParams.addRule(RelativeLayout.ABOVE, R.id.iad_element_layout_bottom);
        detailParams.setMargins(padding, padding, padding, padding);
        screen.addView(detail, detailParams);

        // The close button is a 32dp icon in the top end corner. It is added last, so it is drawn
        // above everything else.
        ImageView close = image(context, R.id.iad_element_btn_close);
        close.setImageResource(R.drawable.iad_close_icon);
        close.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(context, 32), DensityUtil.dpToPx(context, 32));
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        closeParams.setMargins(padding, padding, padding, padding);
        screen.addView(close, closeParams);
        return screen;
    }

    /**
     * Every image is CENTER_CROP by default; the full-screen main image switches itself to
     * FIT_CENTER.
     */
    private static ImageView image(Context context, int id) {
        ImageView image = new ImageView(context);
        image.setId(id);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    /**
     * The size is given in sp, so it follows the user's font scale, and the text is capped at two
     * lines.
     */
    private static TextView text(Context context, int id, int sizeSp) {
        TextView text = new TextView(context);
        text.setId(id);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setMaxLines(2);
        return text;
    }
}
