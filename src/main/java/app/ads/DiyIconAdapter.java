/*
 * A RecyclerView adapter for DIY theme icons. Position 0 is drawn as an add tile, and every other
 * position shows the bean's picture through Glide, with a delete button and a replace label. The
 * adapter keeps its own copy of the beans. Selection is tracked both in each bean's checked flag
 * and in the selectedPosition and checkedPosition indices. Clicks are forwarded to
 * ItemActionListener, and a delete removes the item locally and shifts the selection index to
 * match.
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

import com.bumptech.glide.Glide;
import com.mb.whalewidget.R;
import com.mb.whalewidget.bean.DiyThemeIconBean;
import com.mb.whalewidget.customview.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class DiyIconAdapter extends RecyclerView.Adapter<DiyIconAdapter.DiyIconViewHolder> {

    public Context context;
    public static final int VIEW_TYPE_ADD = 1;
    public static final int VIEW_TYPE_ITEM = 2;
    public ItemActionListener listener;
    public OnItemLongClickListener dragCallback;

    /**
     * The adapter owns this copy. The constructor and setData copy elements in, so later changes
     * to the caller's list do not show here.
     */
    public final ArrayList<DiyThemeIconBean> items = new ArrayList<>();
    public final LayoutInflater inflater;

    public DiyIconAdapter(Context context, List<DiyThemeIconBean> result) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items.addAll(result);
    }

    public void setData(List<DiyThemeIconBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public ArrayList<DiyThemeIconBean> getData() {
        return items;
    }

    /**
     * This is true only for the index one past the last item.
     */
    public final boolean isAddPosition(int position) {
        return position == items.size();
    }

    @Override
    public int getItemCount() {
        // The count equals the list size, and position 0 is rendered as the add tile, so the bean
        // stored at index 0 is never drawn.
        return items.size();
    }

    public void setDragCallback(OnItemLongClickListener callback) {
        this.dragCallback = callback;
    }

    /**
     * In both fields -1 means no position.
     */
    public int checkedPosition = -1;
    public int selectedPosition = -1;

    /**
     * The listener is told first. The checked flag moves only when a different item was already
     * selected. For example, with item 2 selected, clicking 4 unchecks 2, checks 4 and rebinds
     * both. With nothing selected, the click just records the position.
     */
    private void onImageClick(DiyIconViewHolder holder, View view) {
        int position = holder.getAbsoluteAdapterPosition();
        holder.replaceText.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onItemClick(view, position);
        }
        if (selectedPosition != -1 && selectedPosition != position) {
            items.get(selectedPosition).setChecked(false);
            notifyItemChanged(selectedPosition);
            checkedPosition = position;
            items.get(checkedPosition).setChecked(true);
            notifyItemChanged(checkedPosition);
        }
        selectedPosition = position;
    }

    private void onReplaceClick(DiyIconViewHolder holder, View view) {
        int position = holder.getAbsoluteAdapterPosition();
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }

    /**
     * The listener receives the id and position before the local removal, even when the position
     * is -1.
     */
    private void onDeleteClick(DiyIconViewHolder holder, DiyThemeIconBean bean, View view) {
        int position = holder.getAbsoluteAdapterPosition();
        if (listener != null) {
            listener.onDelete(bean.getId(), position);
        }
        // This guards against a holder that is no longer in the adapter (-1) or an index past the
        // end.
        if(position==-1 ||items.size() <= position) return;
        items.remove(position);
        // The selection index is kept in step with the removal. For example, with 5 selected and 2
        // deleted, it becomes 4. Deleting the selected item clears it.
        if (selectedPosition == position) selectedPosition = -1;
        else if (selectedPosition > position) selectedPosition--;
        notifyItemRemoved(position);
        // Later rows are rebound so their positions and click handlers refer to the new indices.
        notifyItemRangeChanged(position, items.size());

    }

    private void onAddClick(View view) {
        if (listener != null) {
            listener.onAddClick();
        }
    }

    /**
     * This removes the item but posts no change notification, so the caller must notify the
     * adapter.
     */
    public void removeAt(int position) {
        if (position < items.size()) {
            items.remove(position);
        }
    }

    /**
     * This marks the given index checked and sets both indices. Other beans keep their flags, and
     * the index must be within the list.
     */
    public void selectPosition(int position1) {
        checkedPosition = position1;
        items.get(checkedPosition).setChecked(true);
        notifyItemChanged(checkedPosition);
        selectedPosition = position1;
    }

    /**
     * Unlike onDeleteClick, this leaves selectedPosition unchanged and notifies no listener.
     * Exceptions are printed and swallowed.
     */
    public void delete(int selectedPosition) {
        try {
            if(selectedPosition ==-1 ||items.size() <= selectedPosition) return;
            items.remove(selectedPosition);
            notifyItemRemoved(selectedPosition);
            notifyItemRangeChanged(selectedPosition, items.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This clears only the beans' flags. selectedPosition and checkedPosition keep their values.
     */
    public void clearChecked() {
        for (DiyThemeIconBean bean : items) {
            bean.setChecked(false);
        }
        notifyDataSetChanged();
    }

    public static final String TAG = "DiyIconAdapter";

    @Override
    public void onBindViewHolder(final DiyIconViewHolder viewHolder, final int position) {
        ViewGroup.LayoutParams containerParams = viewHolder.container.getLayoutParams();
        // The cell is a square of a quarter of the screen width plus 7dp. For example, with a
        // width of 1080 and dpToPx(7) returning 21, it is 270 + 21 = 291 px per side.
        containerParams.width = (int) (DensityUtil.width() / 4f) + DensityUtil.dpToPx(7.0F);
        containerParams.height = (int) (DensityUtil.width() / 4f) + DensityUtil.dpToPx(7.0F);
        viewHolder.container.setLayoutParams(containerParams);
        // The 10 px right padding is raw pixels, not dp.
        viewHolder.container.setPadding(0, 0, 10, 0);

        // 调整ImageView的大小和位置
        ViewGroup.LayoutParams params = viewHolder.icon.getLayoutParams();
        params.width = (int) (DensityUtil.width() / 4f);
        // With the same numbers, the icon is 270 x 249 px, and the replace label below gets the
        // same params so it covers the icon.
        params.height = (int) (DensityUtil.width() / 4f) - DensityUtil.dpToPx(7.0F);
        viewHolder.icon.setLayoutParams(params);
        viewHolder.replaceText.setLayoutParams(params);

        // 设置图标
        if (position == 0) {
            viewHolder.icon.setImageResource(R.mipmap.icon_diy_add);
            viewHolder.icon.setOnClickListener(this::onAddClick);
            viewHolder.deleteButton.setVisibility(View.INVISIBLE);
            viewHolder.replaceText.setVisibility(View.GONE);
        } else {
            DiyThemeIconBean bean = this.items.get(position);
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.setOnClickListener(view -> onDeleteClick(viewHolder, bean, view));
            // The replace label follows the bean's checked flag, so rebinding after
            // notifyItemChanged shows the current selection.
            if(bean.isChecked()){
                viewHolder.replaceText.setVisibility(View.VISIBLE);
            }else{
                viewHolder.replaceText.setVisibility(View.GONE);
            }
            String picPath = bean.getPicPath();

            Glide.with(context).load(picPath)
                    .centerCrop().placeholder(R.drawable.diy_image_placeholder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                    .into(viewHolder.icon);
            // The handlers read the holder's adapter position when clicked, not the position that
            // was bound, so they stay correct after removals.
            viewHolder.icon.setOnClickListener(view -> onImageClick(viewHolder, view));
            viewHolder.replaceText.setOnClickListener(view -> onReplaceClick(viewHolder, view));
        }
    }

    @Override
    public DiyIconViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Passing false lets the RecyclerView attach the row itself while keeping the parent's
        // layout params.
        View inflate = inflater.inflate(R.layout.diy_filter_icon, viewGroup, false);
        return new DiyIconViewHolder(inflate);
    }

    public void setItemListener(ItemActionListener iconItemListener) {
        this.listener = iconItemListener;
    }

    public interface ItemActionListener {

        void onAddClick();

        void onItemClick(View view, int position1);

        void onDelete(int id, int position);
    }

    /**
     * Child views are looked up once per holder by id from the diy_filter_icon layout.
     */
    public static class DiyIconViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public RoundImageView icon;
        public ImageView deleteButton;
        public TextView durationText;
        public TextView replaceText;

        public DiyIconViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_item);
            icon = itemView.findViewById(R.id.fiv);
            deleteButton = itemView.findViewById(R.id.iv_del);
            durationText = itemView.findViewById(R.id.tv_duration);
            replaceText = itemView.findViewById(R.id.tv_replace);
        }
    }
}
