/*
 * Hosts a prebuilt feed view from an AdPlaceholderItem inside the FrameLayout of a row built by
 * NewsItemViewFactory. bind checks the item type and hands off to bindFeed. bindFeed moves the
 * feed view into this row, shows the divider and enables the feed's dislike icon.
 */
package com.fentalix.inland.sdk.adcontent.function.universal.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.inland.sdk.adclub.feed.BaseIAdClubFeed;
import com.fentalix.inland.sdk.adcontent.R;
import com.fentalix.inland.sdk.adcontent.open.ContentItem;

import app.ads.AdDislikeBinder;
import app.ads.AdPlaceholderItem;
import app.ads.NewsItemViewFactory;

/**
 * 广告位占位布局
 *
 */

public class FeedAdViewHolder extends RecyclerView.ViewHolder {

    public FrameLayout newsContainer;
    public View dividerView;

    public FeedAdViewHolder(@NonNull View itemView) {
        super(itemView);
        newsContainer = itemView.findViewById(R.id.iad_i_layout_news_item);
        dividerView = itemView.findViewById(R.id.iad_v_line);
    }

    @Keep
    public static FeedAdViewHolder newInstance(Context context, ViewGroup parent) {
        View view = new NewsItemViewFactory().createView(context);
        return new FeedAdViewHolder(view);
    }

    /**
     * Items of other types are skipped; a feed-typed item that is not an AdPlaceholderItem makes
     * the cast throw ClassCastException.
     */
    public void bind(Context context, ContentItem item) {
        int type = item.getType();
        if (ContentItem.ItemType.feed.ordinal() == type) {
            itemView.setVisibility(View.VISIBLE);
            bindFeed(((AdPlaceholderItem) item));
        }
    }

    public final void bindFeed(AdPlaceholderItem holder) {
        // The divider starts hidden and is shown only after a feed view is attached, so an item
        // without a feed leaves an empty container and no divider.
        dividerView.setVisibility(View.GONE);
        BaseIAdClubFeed feedView = holder.getFeed();
        if (feedView == null) {
            newsContainer.removeAllViews();
            return;
        }
        // An Android view can have only one parent, and addView would throw IllegalStateException
        // otherwise. Clearing the old parent removes all of its children, not just the feed view.
        ViewParent parent = feedView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeAllViews();
        }
        newsContainer.removeAllViews();
        newsContainer.addView(feedView);
        dividerView.setVisibility(View.VISIBLE);
        ImageView dislikeView = feedView.getIvClubDislike();
        if (dislikeView != null) {
            dislikeView.setVisibility(View.VISIBLE);
            // The dislike binding gets no data and no position for this row.
            AdDislikeBinder.bindDislike(null, itemView, dislikeView, null);
        }
    }
}
