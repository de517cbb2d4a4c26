/*
 * Shows a grid of photos in a RecyclerView, with an add tile after the last photo while there are
 * fewer than selectMax photos. Positions map straight to indexes in items, and the add tile sits
 * at index items.size(). Click handlers bound in onBindViewHolder report positions to an
 * OnItemActionListener and move the checked state tracked by selectedPosition and lastChecked;
 * deletes remove from items and notify the adapter so later rows rebind.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;
import com.mb.whalewidget.bean.DiyPhotoBean;
import com.mb.whalewidget.customview.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ItemViewHolder> {
    public static final String TAG = "GridImageAdapter";
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_ADD = 1;

    public final LayoutInflater inflater;
    public final ArrayList<DiyPhotoBean> items = new ArrayList<>();
    public OnItemLongClickListener longClickListener;
    public OnItemActionListener listener;
    public int selectMax = 3;
    /**
     * selectedPosition is the index of the currently selected photo, or -1 when none is selected.
     */
    public int lastChecked = -1, selectedPosition = -1;
    public Context context;

    public GridImageAdapter(Context context, List<DiyPhotoBean> result) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items.addAll(result);
    }

    /**
     * Removes only when the position is real and in range, then refreshes the rows from there on
     * so they rebind with their new positions; selectedPosition is left unchanged here.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && items.size() > position) {
                items.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, items.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile while below the limit: with selectMax 3 and two photos
        // the count is 3 and position 2 is the add tile; with three photos there is no add tile.
        if (items.size() < selectMax) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    public void clearChecked() {
        for (DiyPhotoBean info : items) {
            info.setChecked(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
        // The cell is a quarter of the screen width plus 7dp in both directions, and the image
        // inside is a quarter wide and 7dp shorter than that.
        layoutParams.width = (int) (DensityUtil.width() / 4F) + DensityUtil.dp2px(7.0F);
        layoutParams.height = (int) (DensityUtil.width() / 4F) + DensityUtil.dp2px(7.0F);
        holder.container.setLayoutParams(layoutParams);
        holder.container.setPadding(0, 0, 15, 0);

        ViewGroup.LayoutParams layoutParams1 = holder.image.getLayoutParams();
        layoutParams1.width = (int) (DensityUtil.width() / 4F);
        layoutParams1.height = (int) (DensityUtil.width() / 4F) - DensityUtil.dp2px(7.0F);
        holder.image.setLayoutParams(layoutParams1);
        // The replace label is given the image's size.
        holder.replaceText.setLayoutParams(layoutParams1);
        int viewType = getItemViewType(position);
        // The add tile shows the add icon and hides the delete button; every other position binds
        // the photo at the same index in items.
        if (viewType == TYPE_ADD && items.size() <= selectMax) {
            holder.image.setImageResource(R.mipmap.icon_diy_add);
            holder.image.setOnClickListener(this::onAddClicked);
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(v -> onDeleteClicked(holder, v));
            DiyPhotoBean info = items.get(position);
            if (info.isChecked())
                holder.replaceText.setVisibility(View.VISIBLE);
            else
                holder.replaceText.setVisibility(View.GONE);
            String path = info.getPicPath();
            com.bumptech.glide.Glide.with(context).load(path).centerCrop().placeholder(R.drawable.diy_image_placeholder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).into(holder.image);
            // Click and long-click handlers are attached only if a listener is set at bind time,
            // so a listener set later takes effect on the next bind.
            if (listener != null) {
                holder.image.setOnClickListener(v -> onItemClicked(holder, v));
                holder.replaceText.setOnClickListener(v -> onReplaceClicked(holder, v));
            }
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> onItemLongClicked(holder, v));
            }
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.diy_filter_image, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Removes without notifying the adapter, so the caller must refresh the view afterwards.
     */
    public void removeItem(int index) {
        if (index < items.size())
            items.remove(index);
    }

    /**
     * Marks the item checked and records it in both lastChecked and selectedPosition without
     * unchecking any earlier selection.
     */
    public void selectItem(int current) {
        lastChecked = current;
        items.get(current).setChecked(true);
        notifyItemChanged(current);  // 刷新此child
        selectedPosition = current;
    }

    public void setData(List<DiyPhotoBean> result) {
        this.items.clear();
        this.items.addAll(result);
        notifyDataSetChanged();
    }

    // 获取最大可选数量
    public int getSelectMax() {
        return selectMax;
    }

    /**
     * Returns the backing list itself, so changes made through it skip adapter notifications.
     */
    public ArrayList<DiyPhotoBean> getData() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_ITEM;
        }
    }

    public final boolean isAddPosition(int position) {
        // The add tile is the position just past the last photo.
        int objectCount = items.size();
        return position == objectCount;
    }

    public interface OnItemActionListener {
        void onItemDelete(int position); // 删除某个选中的照片

        void onItemReplace(int position); // 更换某个选中的照片

        void onAddClick(int position); // 添加入口

        void onItemClick(View page, int position); // 点击某个照片
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setSelectMax(int maxSelectNum) {
        this.selectMax = maxSelectNum;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public RoundImageView image;
        public RelativeLayout container;
        public ImageView deleteButton;
        public TextView durationText, replaceText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_item);
            image = itemView.findViewById(R.id.fiv);
            deleteButton = itemView.findViewById(R.id.iv_del);
            durationText = itemView.findViewById(R.id.tv_duration);
            replaceText = itemView.findViewById(R.id.tv_replace);
        }
    }

    private void onAddClicked(View v) {
        if (listener != null) {
            // Passes the number of photos, which is the index a new photo would take.
            listener.onAddClick(getData().size());
        }
    }

    private void onDeleteClicked(ItemViewHolder holder, View v) {
        // The listener hears the position before the item is removed; the position is then read
        // again, and removal is skipped if the holder no longer has one.
        int current = holder.getAbsoluteAdapterPosition();
        if (listener != null) {
            listener.onItemDelete(current);
        }
        int currentPosition = holder.getAbsoluteAdapterPosition();
        if (currentPosition == RecyclerView.NO_POSITION)
            return;
        if (items.size() > currentPosition) {
            items.remove(currentPosition);
            // Keeps selectedPosition on the same photo: deleting the selected one clears it, and
            // with the selection at 3, deleting 1 moves it to 2.
            if (selectedPosition == currentPosition) selectedPosition = -1;
            else if (selectedPosition > currentPosition) selectedPosition--;
            notifyItemRemoved(currentPosition);
            notifyItemRangeChanged(currentPosition, items.size());
        }
    }

    private void onReplaceClicked(ItemViewHolder holder, View v) {
        int current = holder.getAbsoluteAdapterPosition();
        if (listener != null) {
            listener.onItemReplace(current);
        }
    }

    private void onItemClicked(ItemViewHolder holder, View v) {
        int current = holder.getAbsoluteAdapterPosition();
        // The replace label shows at once on the clicked cell, before any checked flag changes.
        holder.replaceText.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onItemClick(v, current);
        }

        // Moves the checked flag only when another photo was selected; on the first click, with
        // selectedPosition at -1, no flag is set and only the position is recorded.
        if (selectedPosition != -1 && selectedPosition != current) {
            items.get(selectedPosition).setChecked(false);
            notifyItemChanged(selectedPosition);
            lastChecked = current;
            items.get(lastChecked).setChecked(true);
            notifyItemChanged(lastChecked);
        }
        selectedPosition = current;

    }

    private boolean onItemLongClicked(ItemViewHolder holder, View v) {
        int current = holder.getAbsoluteAdapterPosition();
        // Returning true marks the long click as handled.
        longClickListener.onItemLongClick(holder, current, v);
        return true;
    }

}
