/*
 * Builds a feed ad item view tree in code and returns its root. A white vertical LinearLayout
 * stacks, top to bottom: a hidden control bar with a sound icon, a dislike icon and a source label
 * between them; a description of up to two lines; a 200dp-high container holding a full-size
 * TTMediaView; and a bottom bar with an ad label, an icon, a title and a call-to-action button.
 * Every child gets a resource ID so it can be found by ID later. Each call builds a new tree, and
 * dp and sp sizes are converted with the given context's display metrics.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTMediaView;
import com.fentalix.inland.sdk.adclub.R;

/**
 * 信息流广告视图创建器
 * 通过代码动态创建信息流广告的 UI 布局
 */
public class FeedAdViewCreator implements ViewFactory {

    @Override
    public View createView(Context context) {
        Resources res = context.getResources();

        // 根布局：垂直 LinearLayout
        LinearLayout rootLayout = new LinearLayout(context);
        // The root gets no LayoutParams; its intended width (MATCH_PARENT) and height
        // (WRAP_CONTENT) are recorded only as tags under these two resource keys.
        rootLayout.setTag(R.id.iad_x2c_rootview_width, LinearLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setTag(R.id.iad_x2c_rootview_height, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootLayout.setId(R.id.iad_layout_feed_ad_item);
        rootLayout.setBackgroundColor(res.getColor(android.R.color.white));
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        // 视频控制栏（顶部）
        RelativeLayout videoControl = new RelativeLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, used the same way in every LayoutParams
        // below.
        LinearLayout.LayoutParams videoControlParams = new LinearLayout.LayoutParams(-1, -2);
        // 8 is View.GONE, so the bar takes no space in the column until it is made visible.
        videoControl.setVisibility(8);//隐藏
        videoControl.setLayoutParams(videoControlParams);
        rootLayout.addView(videoControl);

        // 声音图标
        ImageView iconSound = new ImageView(context);
        RelativeLayout.LayoutParams soundParams = new RelativeLayout.LayoutParams(-2, -2);
        iconSound.setId(R.id.iad_feed_iv_sound);
        // RelativeLayout rule 9 is ALIGN_PARENT_LEFT and 15 is CENTER_VERTICAL; -1 is the value
        // RelativeLayout uses for TRUE.
        soundParams.addRule(9, -1);
        soundParams.addRule(15, -1);
        iconSound.setImageResource(R.drawable.iad_feed_sound);
        iconSound.setLayoutParams(soundParams);
        videoControl.addView(iconSound);

        // 不喜欢图标
        ImageView dislike = new ImageView(context);
        RelativeLayout.LayoutParams dislikeParams = new RelativeLayout.LayoutParams(-2, -2);
        dislike.setId(R.id.iad_feed_iv_dislike);
        // Rule 11 is ALIGN_PARENT_RIGHT, which pins the dislike icon to the bar's right edge.
        dislikeParams.addRule(11, -1);
        dislikeParams.addRule(15, -1);
        dislike.setImageResource(R.drawable.iad_feed_dislike);
        dislike.setLayoutParams(dislikeParams);
        videoControl.addView(dislike);

        // 来源标签
        TextView tvSource = new TextView(context);
        RelativeLayout.LayoutParams sourceParams = new RelativeLayout.LayoutParams(-1, -2);
        tvSource.setId(R.id.iad_feed_tv_source);
        sourceParams.addRule(15, -1);
        // applyDimension unit 1 is dip, and the int cast truncates: 4dp is 8 px at density 2.0,
        // and 2dp at density 1.75 (3.5) becomes 3 px.
        sourceParams.leftMargin = (int) TypedValue.applyDimension(1, 4.0f, res.getDisplayMetrics());
        sourceParams.rightMargin = (int) TypedValue.applyDimension(1, 4.0f, res.getDisplayMetrics());
        // Rules 0 (LEFT_OF) and 1 (RIGHT_OF) confine the MATCH_PARENT label to the gap between the
        // two icons. Both rules refer to IDs, so both icons have to receive their IDs first.
        sourceParams.addRule(0, dislike.getId());
        sourceParams.addRule(1, iconSound.getId());
        // A source too long for the gap is cut and ends in an ellipsis instead of wrapping.
        tvSource.setEllipsize(TextUtils.TruncateAt.END);
        tvSource.setSingleLine(true);
        tvSource.setTextColor(Color.parseColor(StringUtil.decode("")));
        // setTextSize unit 2 is sp, so the size also follows the user's font scale.
        tvSource.setTextSize(2, 15.0f);
        tvSource.setLayoutParams(sourceParams);
        videoControl.addView(tvSource);

        // 描述文字
        TextView tvDesc = new TextView(context);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(-1, -2);
        tvDesc.setId(R.id.iad_feed_tv_desc);
        descParams.topMargin = (int) TypedValue.applyDimension(1, 4.0f, res.getDisplayMetrics());
        tvDesc.setEllipsize(TextUtils.TruncateAt.END);
        // The description shows at most two lines, and the second ends in an ellipsis when the
        // text runs longer.
        tvDesc.setMaxLines(2);
        tvDesc.setTextColor(res.getColor(android.R.color.black));
        tvDesc.setTextSize(2, 18.0f);
        tvDesc.setLayoutParams(descParams);
        rootLayout.addView(tvDesc);

        // 媒体内容区域（图片/视频容器）
        FrameLayout mediaContainer = new FrameLayout(context);
        // The height is fixed at 200dp whatever the media's aspect, for example 600 px at density
        // 3.0.
        LinearLayout.LayoutParams mediaParams = new LinearLayout.LayoutParams(
            -1,
            (int) TypedValue.applyDimension(1, 200.0f, res.getDisplayMetrics())
        );
        mediaContainer.setId(R.id.iad_feed_layout_video);
        mediaParams.topMargin = (int) TypedValue.applyDimension(1, 4.0f, res.getDisplayMetrics());
        mediaContainer.setLayoutParams(mediaParams);
        rootLayout.addView(mediaContainer);

        // TTMediaView 视频播放器
        FrameLayout mediaView = new TTMediaView(context);
        FrameLayout.LayoutParams mediaViewParams = new FrameLayout.LayoutParams(-1, -1);
        mediaView.setId(R.id.iad_feed_media_view);
        mediaView.setLayoutParams(mediaViewParams);
        mediaContainer.addView(mediaView);

        // 底部区域
        RelativeLayout bottomBar = new RelativeLayout(context);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(-1, -2);
        bottomBar.setId(R.id.iad_feed_bottom);
        bottomParams.topMargin = (int) TypedValue.applyDimension(1, 4.0f, res.getDisplayMetrics());
        bottomParams.bottomMargin = (int) TypedValue.applyDimension(1, 4.0f, res.getDisplayMetrics());
        bottomBar.setLayoutParams(bottomParams);
        rootLayout.addView(bottomBar);

        // CTA 按钮
        Button ctaButton = new Button(context);
        RelativeLayout.LayoutParams ctaParams = new RelativeLayout.LayoutParams(-2, -2);
        ctaButton.setId(R.id.iad_feed_btn_creative);
        ctaParams.addRule(11, -1);
        ctaParams.addRule(15, -1);
        ctaParams.rightMargin = (int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics());
        ctaButton.setBackgroundResource(R.drawable.iad_feed_button);
        // A minimum of 56dp by 24dp keeps short button text from shrinking the button below that
        // size.
        ctaButton.setMinimumWidth((int) TypedValue.applyDimension(1, 56.0f, res.getDisplayMetrics()));
        ctaButton.setMinimumHeight((int) TypedValue.applyDimension(1, 24.0f, res.getDisplayMetrics()));
        ctaButton.setTextColor(Color.parseColor(StringUtil.decode("")));
        ctaButton.setTextSize(2, 10.0f);
        ctaButton.setLayoutParams(ctaParams);
        bottomBar.addView(ctaButton);

        // 设置 CTA 按钮内边距
        int ctaPadding = (int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics());
        // The padding is set after setBackgroundResource because setting a background can replace
        // a view's padding with the drawable's. The result is 8dp left and right and 0 top and
        // bottom.
        ctaButton.setPadding(ctaPadding, 0, ctaPadding, 0);

        // 广告标签
        TextView adLabel = new TextView(context);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-2, -2);
        adLabel.setId(R.id.iad_feed_tv_ad_icon);
        labelParams.addRule(9, -1);
        labelParams.addRule(15, -1);
        adLabel.setText(R.string.iad_feed_tag_ad);
        adLabel.setTextColor(Color.parseColor(StringUtil.decode("")));
        adLabel.setTextSize(2, 10.0f);
        adLabel.setLayoutParams(labelParams);
        bottomBar.addView(adLabel);

        // 设置标签内边距
        int labelPadding = (int) TypedValue.applyDimension(1, 2.0f, res.getDisplayMetrics());
        adLabel.setPadding(labelPadding, 0, labelPadding, 0);

        // 图标
        ImageView icon = new ImageView(context);
        // The icon is a fixed 20dp square, for example 40 by 40 px at density 2.0.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
            (int) TypedValue.applyDimension(1, 20.0f, res.getDisplayMetrics()),
            (int) TypedValue.applyDimension(1, 20.0f, res.getDisplayMetrics())
        );
        icon.setId(R.id.iad_feed_iv_icon);
        iconParams.addRule(15, -1);
        iconParams.leftMargin = (int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics());
        // RIGHT_OF the ad label with an 8dp gap, so the icon follows the label from the left edge.
        iconParams.addRule(1, adLabel.getId());
        icon.setLayoutParams(iconParams);
        bottomBar.addView(icon);

        // 标题
        TextView tvTitle = new TextView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-1, -2);
        tvTitle.setId(R.id.iad_feed_tv_title);
        titleParams.addRule(15, -1);
        titleParams.leftMargin = (int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics());
        titleParams.rightMargin = (int) TypedValue.applyDimension(1, 8.0f, res.getDisplayMetrics());
        // LEFT_OF the button and RIGHT_OF the icon limit the MATCH_PARENT title to the space
        // between them. Both IDs are assigned above, and these rules depend on them.
        titleParams.addRule(0, ctaButton.getId());
        titleParams.addRule(1, icon.getId());
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setSingleLine(true);
        tvTitle.setTextColor(Color.parseColor(StringUtil.decode("")));
        tvTitle.setTextSize(2, 14.0f);
        tvTitle.setLayoutParams(titleParams);
        bottomBar.addView(tvTitle);

        // The root is returned unattached. Only the ad label has text; the other text views and
        // the 20dp icon are returned empty.
        return rootLayout;
    }
}
