/*
 * Creates and binds half-width grid cells for FeedItem entries in a RecyclerView. createView sizes
 * each inflated cell from the RecyclerView's current width. bindView fills the cover, description,
 * author, like count and avatar, then routes close, avatar and author clicks to the ItemListener,
 * the DPWidgetGridParams listener and ClickTracker. setRecyclerView, setListener and setGridParams
 * supply the shared state: the first must come before createView, the second before any click, and
 * gridParams may stay null.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.R;

import java.util.HashMap;
import java.util.Map;

public class GridVideoItem extends BaseItemProvider {

	public String scene;
	public RecyclerView recyclerView;
	public GridCallbacks.ItemListener listener;
	public DPWidgetGridParams gridParams;

	@Override
	public Object createView() {
        LayoutInflater inflater = LayoutInflater.from(AppContext.getContext());
		// Inflating against recyclerView without attaching gives the cell RecyclerView layout
		// params. recyclerView is read directly, so it must already be set.
		final View view = inflater.inflate(R.layout.ttdp_item_grid_video, recyclerView, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();

		if (params != null){
            int recyclerViewWidth = recyclerView.getWidth();
            // Before the first layout the width is 0, and the cell keeps the params it was
            // inflated with.
            if (recyclerViewWidth > 0){
                params.width = calcItemWidth(recyclerViewWidth);
                params.height = calcItemHeight(recyclerViewWidth);
            }
			view.setLayoutParams(params);
		}
		return view;
	}

	public static int calcItemHeight(int recyclerWidth) {
		// Height is the item width times about 1.615. For a 1080 px grid where dpToPx(1f) returns
		// 3, the width is 540 - 3 = 537 and the height is (int) 867.24 = 867.
		return (int) (calcItemWidth(recyclerWidth) * 1.6149733F);
	}

	@Override
	public void bindView(final ViewHolder2 holder, Object obj, final int position) {
        if (holder == null || !(obj instanceof FeedItem))
        {
            return;
        }
        FeedItem item = (FeedItem) obj;
		String cover = null;
		// The cover URL prefers the section subtitle and falls back to the first tag's title. If
		// neither exists, loadImage gets null.
		if (item.getSection() != null) {
			cover = item.getSection().getSubtitle();
		}
		if (cover == null && item.getTags() != null && !item.getTags().isEmpty()) {
            TaggedItem tagWs = item.getTags().get(0);
            cover = tagWs.getTitle();
		}
		String userPictureUrl = null;
		String userName = null;
		if (item.getAuthor() != null) {
			userName = item.getAuthor().getName();
			userPictureUrl = item.getAuthor().getAvatar();
		}

		holder.setTag(R.id.ttdp_grid_item_layout, item);
		holder.setVisible(R.id.ttdp_grid_item_cover, true);
		holder.loadImage(R.id.ttdp_grid_item_cover, cover, ColorUtils2.getScreenWidth(AppContext.getContext()) / 2, ColorUtils2.getScreenHeight(AppContext.getContext()) / 2);
		holder.setText(R.id.ttdp_grid_item_desc, item.getDescription());
		holder.setTextColor(R.id.ttdp_grid_item_desc, UiSettings.getInstance().getDescColor());
		holder.setText(R.id.ttdp_grid_item_author, TextFormatter.truncate(userName, 12));
		holder.setTextColor(R.id.ttdp_grid_item_author, UiSettings.getInstance().getAuthorColor());
		// The like count goes through TextFormatter.formatCount with 2 and is followed by the
		// character 赞.
		holder.setText(R.id.ttdp_grid_item_like, TextFormatter.formatCount(item.getLikeCount(), 2) + "赞");
		holder.loadImage(R.id.ttdp_grid_item_avatar, userPictureUrl, ColorUtils2.dpToPx(10f), ColorUtils2.dpToPx(10f));
        ColorUtils2.setSize(holder.getView(R.id.ttdp_grid_item_close), ColorUtils2.dpToPx(20f));
        ColorUtils2.setSize(holder.getView(R.id.ttdp_grid_item_avatar), ColorUtils2.dpToPx(10f));

		holder.setOnClickListener(R.id.ttdp_grid_item_close, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // position is the value captured when this cell was bound. listener must have been
                // set through setListener, or this click throws NullPointerException.
                listener.onCloseClick(holder.getView(R.id.ttdp_grid_item_close), position);
			}
		});

		holder.setOnClickListener(R.id.ttdp_grid_item_avatar, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Avatar and author clicks follow the same flow. The item action fires only when
				// follow is enabled. The grid listener gets a group_id and category_name event
				// only when it exists. ClickTracker always records the click, using an empty scene
				// when gridParams is null.
				if (UiSettings.getInstance().isFollowEnabled()) {
					listener.onItemAction(item, position);
				}
				if (gridParams != null && gridParams.mListener != null) {
					Map<String, Object> event = new HashMap<>();
					event.put("group_id", item.getGroupId());
					event.put("category_name", "hotsoon_video");
					gridParams.mListener.onDPClickAvatar(event);
				}
                ClickTracker.getInstance().trackAvatarClick(scene, item, gridParams == null ? "" : gridParams.mScene);
			}
		});

		holder.setOnClickListener(R.id.ttdp_grid_item_author, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UiSettings.getInstance().isFollowEnabled()) {
					listener.onItemAction(item, position);
				}
				if (gridParams != null && gridParams.mListener != null) {
					Map<String, Object> event = new HashMap<>();
					event.put("group_id", item.getGroupId());
					event.put("category_name", "hotsoon_video");
					gridParams.mListener.onDPClickAuthorName(event);
				}
                ClickTracker.getInstance().trackAuthorClick(scene, item, gridParams == null ? "" : gridParams.mScene);
			}
		});
	}

	public static int calcItemWidth(int recyclerWidth) {
		// Integer division floors odd widths, so 1081 gives 540 before the one-dp subtraction.
		return recyclerWidth / 2 - ColorUtils2.dpToPx(1f);
	}

	public void setRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
	}

	@Override
	public boolean isForViewType(Object item, int position) {
		return item instanceof FeedItem;
	}

	public void setListener(GridCallbacks.ItemListener listener) {
		this.listener = listener;
	}

	public void setGridParams(DPWidgetGridParams gridParams, String scene) {
		this.gridParams = gridParams;
		this.scene = scene;
	}

}
