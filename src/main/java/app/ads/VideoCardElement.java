/*
 * Presents one feed item as a single video card element. CardViewFactory builds the card view from
 * the params, item, position and tag. The getters read the feed item and return empty text or zero
 * when it or its author is null.
 */
package app.ads;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPElement;

public class VideoCardElement implements IDPElement {

    public int position;
    public FeedItem feedItem;
    public DPWidgetVideoSingleCardParams cardParams;
    public String tag;

    public VideoCardElement(int position, FeedItem feedItem, DPWidgetVideoSingleCardParams cardParams, String tag) {
        this.position = position;
        this.feedItem = feedItem;
        this.cardParams = cardParams;
        this.tag = tag;
    }

    @Override
    public View getView() {
        return CardViewFactory.create(cardParams, feedItem, position, tag);
    }

    @Override
    public void destroy() {
        if (cardParams != null) {
            // Cancels by the params' hash code and does nothing when there are no params.
            AdConfigManager.getInstance().cancel(cardParams.hashCode());
        }
    }

    @Override
    public long getPublishTime() {
        // The feed item's time is scaled by 1000, so 1500 becomes 1500000.
        return feedItem == null ? 0L : feedItem.getPublishTime() * 1000L;
    }

    @Override
    public String getTitle() {
        return feedItem == null ? "" : feedItem.getTitle();
    }

    @Override
    public String getUserName() {
        return feedItem == null || feedItem.getAuthor() == null ? "" : feedItem.getAuthor()
                .getName();
    }

    @Override
    public int getCommentCount() {
        return feedItem == null ? 0 : feedItem.getCommentCount();
    }
}
