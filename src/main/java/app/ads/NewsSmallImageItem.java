/*
 * Binds feed items that use the small-image news layout. isBindable selects items that are visible
 * and have cell type 3 and video type 0, getItem names the layout resource, and bindView loads the
 * first image into a rounded cover view.
 */
package app.ads;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

import java.util.List;

public class NewsSmallImageItem extends NewsItemView {
    public DPRoundImageView cover;

    @Override
    public void bindView(ViewHolder2 holder, Object data, int position) {
        // The base bind runs first, before any null or type check here.
        super.bindView(holder, data, position);
        if (holder == null) {
            return;
        }
        if (!(data instanceof FeedItem)) {
            return;
        }
        FeedItem item = (FeedItem) data;
        List<TaggedItem> images = item.getImageList();
        String coverImg = null;
        // Only the first image is used. With no images the URL stays null and is still passed to
        // setImage.
        if (images != null && !images.isEmpty()) {
            coverImg = images.get(0).getUrl();
        }

        // The field keeps the most recently bound cover view.
        cover = (DPRoundImageView) holder.getView(R.id.ttdp_news_small_image);
        cover.setCornerRadius(AdSettings2.getInstance().getImageRadius());

        // The requested size is half of two dimension resources: the small-image width and the
        // three-image height.
        holder.setImage(R.id.ttdp_news_small_image, coverImg, AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_small_image_width) / 2, AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2);
    }

    @Override
    public boolean isBindable(Object data, int position) {
        FeedItem item = null;
        if (data instanceof FeedItem) {
            item = (FeedItem) data;
        }

        if (item == null) {
            return false;
        }

        if (item.isHidden()) {
            return false;
        }

        // For example, cellType 3 with videoType 0 is bindable. cellType 3 with any other video
        // type is not.
        if (item.getCellType() == 3 && item.getVideoType() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public Object getItem() {
        return R.layout.ttdp_item_news_small_image;
    }
}
