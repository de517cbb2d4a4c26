/*
 * Binds a news article to a list row and handles taps on it. Binding fills the title, pin marker,
 * source, comment count and their theme sizes and colours, greys the title of read articles and
 * wires the dislike button. A tap opens either an immersive video page or a detail page, tells the
 * widget listener, and marks the article read both on the object and in ReadStateStore, so a row
 * bound again stays greyed. params, categoryName and dislikeListener come from the setters; params
 * and dislikeListener are checked for null before their listeners are called.
 */
package app.ads;

import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class NewsItemView extends BaseItemBinder {
    public DPWidgetNewsParams params;
    public String categoryName;
    public NewsListListeners.DislikeListener dislikeListener;

    @Override
    public void bindView(ViewHolder holder, Object obj, final int position) {
        // Rows whose object is not a NewsArticle are left untouched.
        if (holder == null || !(obj instanceof NewsArticle)) {
            return;
        }
        final NewsArticle article = (NewsArticle) obj;

        // The article is stored as a tag on the row layout view.
        holder.setTag(R.id.ttdp_news_item_view_layout, obj);

        holder.setText(R.id.ttdp_news_title, article.getTitle());
        holder.setTextSize(R.id.ttdp_news_title, ThemeConfig.getInstance().getTitleTextSize());

        if (article.isStick()) {
            holder.setVisible(R.id.ttdp_news_stick, true)
                    .setTextColor(R.id.ttdp_news_stick, Color.parseColor(ThemeConfig.getInstance().getStickTextColor()));
        } else {
            holder.setVisible(R.id.ttdp_news_stick, false);
        }

        // Source names are cut to 12 by TextFormatter.truncate before display.
        holder.setText(R.id.ttdp_news_source, TextFormatter.truncate(article.getSource(), 12));
        holder.setTextSize(R.id.ttdp_news_source, ThemeConfig.getInstance().getSourceTextSize());
        holder.setTextColor(R.id.ttdp_news_source, Color.parseColor(ThemeConfig.getInstance().getSourceTextColor()));

        holder.setText(R.id.ttdp_news_comment_count, article.getCommentCount() + "");
        holder.setTextSize(R.id.ttdp_news_comment_count, ThemeConfig.getInstance().getCommentTextSize());
        holder.setTextColor(R.id.ttdp_news_comment_count, Color.parseColor(ThemeConfig.getInstance().getCommentTextColor()));

        holder.setTextSize(R.id.ttdp_news_comment_text, ThemeConfig.getInstance().getCommentTextSize());
        holder.setTextColor(R.id.ttdp_news_comment_text, Color.parseColor(ThemeConfig.getInstance().getCommentTextColor()));

        // A row counts as read if either the article's own flag is set or ReadStateStore knows its
        // group id, so the read state outlives the article object.
        if (article.isRead() || ReadStateStore.getInstance().isRead(article.getGroupId())) {
            holder.setTextColor(R.id.ttdp_news_title, AppContext.getContext().getResources().getColor(R.color.ttdp_news_source_text_color));
        } else {
            holder.setTextColor(R.id.ttdp_news_title, Color.parseColor(ThemeConfig.getInstance().getTitleTextColor()));
        }

        // Every bind calls onDPNewsOtherC with the group id, the category and the entry source
        // that EnterFromResolver derives from the category.
        if (params != null && params.mListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", article.getGroupId());
            map.put("category_name", categoryName);
            map.put("enter_from", EnterFromResolver.resolve(categoryName));
            params.mListener.onDPNewsOtherC(map);
        }


        // Without a dislike view the method returns before any click listener is set.
        final View dislikeView = holder.getView(R.id.ttdp_news_item_dislike);
        if (null == dislikeView) {
            return;
        }
        // The dislike button's touch area is enlarged by 20 dp, converted to pixels.
        ViewUtil.expandTouchArea(dislikeView, ViewUtil.dp2px(20.0F));
        holder.setOnClickListener(R.id.ttdp_news_item_dislike, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dislikeListener) {
                    // The position reported is the one captured when the row was bound.
                    dislikeListener.onDislike(dislikeView, position);
                }
            }
        });
    }

    @Override
    public Object getItem() {
        return null;
    }

    @Override
    public boolean isBindable(Object obj, int viewType) {
        return false;
    }

    @Override
    public void onItemClick(ViewHolder holder, Object obj, int position) {
        if (holder == null || !(obj instanceof NewsArticle)) {
            return;
        }
        NewsArticle article = (NewsArticle) obj;
        // 49 为小视频类型，进入沉浸式视频页
        if (article.getArticleType() == 49) {
            openDrawVideo(article);
        } else {
            openNewsDetail(article);
        }
        if (params != null && params.mListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", article.getGroupId());
            map.put("category_name", categoryName);
            map.put("enter_from", EnterFromResolver.resolve(categoryName));
            params.mListener.onDPNewsItemClick(map);
        }

        // The title is greyed at once, matching what bindView shows for read articles.
        article.setRead(true);
        holder.setTextColor(R.id.ttdp_news_title, AppContext.getContext().getResources().getColor(R.color.ttdp_news_source_text_color));

        // Recording the group id here keeps the row grey when the article object is later
        // replaced.
        ReadStateStore.getInstance().markRead(article.getGroupId());
    }

    public final void openDrawVideo(NewsArticle article) {
        AppLogger.debug("NewsItemView", "click news draw video item, start draw video page");
        if (params == null) {
            // Without params the page opens with empty ad ids and scene, null listeners and a top
            // padding of 64.
            DPDrawPlayActivity.r(article, "", "", "", null, null, 64.0F);
        } else {
            DPDrawPlayActivity.r(article, params.mNewsDrawAdCodeId, params.mNewsDrawNativeAdCodeId, params.mScene,
                    params.mListener, params.mAdListener, params.mReportTopPadding);
        }
    }

    public final void openNewsDetail(NewsArticle article) {
        AppLogger.debug("NewsItemView", "click news item, start news detail page");
        // Detail pages open with the related flag off and 0, plus the category, the article and
        // params, which may be null.
        DPNewsDetailActivity.k(NewsDetailBuilder.create()
                .setRelated(false, 0L)
                .setCategory(categoryName)
                .setArticle(article)
                .setParams(params));
    }

    public void setParams(DPWidgetNewsParams params) {
        this.params = params;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDislikeListener(NewsListListeners.DislikeListener dislikeListener) {
        this.dislikeListener = dislikeListener;
    }
}
