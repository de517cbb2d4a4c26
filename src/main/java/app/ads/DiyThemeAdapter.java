/*
 * Shows DIY theme beans in a RecyclerView, sizing each row by its type and loading its cover image
 * as a bitmap through Glide. onBindViewHolder sets visibility and size for a row and wires its
 * clicks to private handlers. At click time those handlers read the holder's current position,
 * then either forward to the ItemActionListener or OnItemLongClickListener, or remove the row and
 * notify the view. The adapter owns the items list: setData refills it and getData hands it out.
 * Preview mode and each bean's checked flag decide whether the widget overlay shows.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;
import com.mb.whalewidget.bean.DIYThemeBean;
import com.mb.whalewidget.customview.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class DiyThemeAdapter extends RecyclerView.Adapter<DiyThemeAdapter.ThemeViewHolder> {
    /**
     * The constructor and setData copy the given beans into this list. delete, the two removal
     * handlers and removeAt change it in place.
     */
    private final ArrayList<DIYThemeBean> items = new ArrayList<>();
    /**
     * When true, every row hides its widget layout and type 1 rows hide the delete icon. It
     * changes only through setPreviewMode, which rebinds all rows.
     */
    private boolean previewMode;
    private Context context;
    private DiyThemeAdapter.ItemActionListener itemListener;
    private final LayoutInflater inflater;
    private OnItemLongClickListener longClickListener;

    /**
     * Both fields are set by checkItem and stay at -1 until then.
     */
    private int checkedPosition = -1;
    private int lastCheckedPosition = -1;

    public DiyThemeAdapter(Context context, List<DIYThemeBean> result) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items.addAll(result);
    }

    /**
     * Only type 1 items forward widget clicks. The position comes from the holder at click time,
     * so rows removed since binding are accounted for.
     */
    private void handleItemClick(ThemeViewHolder holder,
                                       DIYThemeBean item,
                                       View clickedView) {
        int pos = holder.getAbsoluteAdapterPosition();
        if (itemListener != null && item.getType() == 1) {
            itemListener.onItemClick(clickedView, pos);
        }
    }

    /**
     * Forwards an edit press for any item type, passing the item's type and the holder's current
     * position.
     */
    private void handleItemAction(ThemeViewHolder holder,
                                        DIYThemeBean item,
                                        View clickedView) {
        int pos = holder.getAbsoluteAdapterPosition();
        if (itemListener != null) {
            itemListener.onItemAction(item.getType(), pos);
        }
    }

    /**
     * Returns without changes when the position is -1 (RecyclerView.NO_POSITION, a holder no
     * longer bound to data) or is past the end of the list. After the removal it rebinds rows from
     * pos onward so their layout matches the shifted items.
     */
    private void handleDelete(ThemeViewHolder holder,
                                    View clickedView) {
        int pos = holder.getAbsoluteAdapterPosition();
        if (pos == -1) {
            return;
        }
        if (items.size() <= pos) {
            return;
        }

        items.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, items.size());
    }

    /**
     * Same removal and bounds rules as handleDelete, reached from the delete icon instead of the
     * delete text.
     */
    private void handleRemoveClick(ThemeViewHolder holder,
                                         View clickedView){
        int pos = holder.getAbsoluteAdapterPosition();
        if (pos == -1) {
            return;
        }
        if (items.size() <= pos) {
            return;
        }

        items.remove(pos);
        notifyItemRemoved(pos);
        notifyItemRangeChanged(pos, items.size());
    }

    /**
     * Returns true whether or not a listener is set, so the long press is consumed and no ordinary
     * click follows it.
     */
    private boolean handleLongClick(ThemeViewHolder holder,
                                          View clickedView) {
        int pos = holder.getAbsoluteAdapterPosition();
        if (longClickListener != null) {
            longClickListener.onItemLongClick(holder, pos, clickedView);
        }
        return true;
    }

    /**
     * Public removal with the same bounds checks as the click handlers. Any exception from the
     * removal or the notify calls is printed and swallowed.
     */
    public void delete(int pos) {
        try {
            if (pos == -1) {
                return;
            }
            if (items.size() <= pos) {
                return;
            }

            items.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, items.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the flag on every bean and rebinds all rows, so rows that were checked show their
     * widget layout again unless preview mode is on.
     */
    public void clearAllChecked() {
        for (DIYThemeBean bean : items) {
            bean.setChecked(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int pos) {
        final DIYThemeBean item = items.get(pos);
        holder.nameText.setText(item.getName());

        final String imagePath = item.getPath();
        // The cover is tagged with the path it waits for, so a load that ends after the row was
        // bound to another item leaves the row's cover alone.
        holder.cover.setTag(imagePath);

        // Checked items and preview mode both hide the widget overlay. Otherwise the overlay and
        // the delete icon show, although the type branches below may hide the icon again.
        if (previewMode || item.isChecked()) {
            holder.widgetLayout.setVisibility(View.GONE);

        } else {
            holder.widgetLayout.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.VISIBLE);
        }

        // One LayoutParams object is set on the cover, the container and the widget layout, so all
        // three get the same width and height.
        ViewGroup.LayoutParams lp = holder.container.getLayoutParams();
        // Half of DiyThemeAdapter's DensityUtil.width() after subtracting 40dp. With width 1080
        // and dp2px(40)=120 this gives 480. A type 1 row then drops to 470 and becomes a square of
        // (470-150)/2 = 160 when dp2px(50)=150.
        int size = (DensityUtil.width() - DensityUtil.dp2px(40.0F)) / 2;
        // Type 1 rows are small squares that show the name and the set icon, and show the delete
        // icon unless preview mode is on.
        if (item.getType() == 1) {
            size -= 10;

            int smallSize2 = (size - DensityUtil.dp2px(50.0F)) / 2;
            lp.width = smallSize2;
            lp.height = smallSize2;
            holder.cover.setLayoutParams(lp);
            holder.container.setLayoutParams(lp);
            holder.widgetLayout.setLayoutParams(lp);
            holder.nameText.setVisibility(View.VISIBLE);
            holder.deleteText.setVisibility(View.GONE);
            if(previewMode){
                holder.deleteIcon.setVisibility(View.GONE);
            }else {
                holder.deleteIcon.setVisibility(View.VISIBLE);
            }
            holder.editText.setVisibility(View.GONE);
            holder.setIcon.setVisibility(View.VISIBLE);

        } else {
            // Other types start from width minus 20px and 60dp, halved: with width 1080 and
            // dp2px(60)=180 this is 440. Type 4 is a strip that tall, type 5 is a full-width
            // square, and the rest are 440 squares.
            int smallSize = (DensityUtil.width() - 20 - DensityUtil.dp2px(60.0F)) / 2;
            if (item.getType() == 4) {
                lp.width = DensityUtil.width() - DensityUtil.dp2px(50.0F);
                lp.height = smallSize;
            } else if (item.getType() == 5) {
                lp.width = DensityUtil.width() - DensityUtil.dp2px(50.0F);
                lp.height = DensityUtil.width() - DensityUtil.dp2px(50.0F);
            } else {
                lp.width = smallSize;
                lp.height = smallSize;
            }

            holder.container.setLayoutParams(lp);
            holder.cover.setLayoutParams(lp);
            holder.widgetLayout.setLayoutParams(lp);
            // Rows other than type 1 swap the name, the delete icon and the set icon for the edit
            // and delete texts. This overrides the delete icon shown above.
            holder.nameText.setVisibility(View.GONE);
            holder.deleteText.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.GONE);
            holder.editText.setVisibility(View.VISIBLE);
            holder.setIcon.setVisibility(View.GONE);
        }

        // Loads into a custom target rather than straight into the ImageView. The bitmap is stored
        // on the bean through setIconBmp even when the row has since been rebound.
        com.bumptech.glide.Glide.with(context)
                .asBitmap()
                .load(imagePath)
                .into(new ResourceTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        item.setIconBmp(resource);
                        if (imagePath.equals(holder.cover.getTag())) {
                            holder.cover.setImageBitmap(resource);
                        }
                    }
                });

        // Listeners are set again on every bind and capture this bind's item. Handlers that need a
        // position ask the holder when the click happens.
        holder.widgetLayout.setOnClickListener((v) -> handleItemClick(holder, item, v));
        holder.editText.setOnClickListener((v) -> handleItemAction(holder, item, v));
        holder.deleteText.setOnClickListener((v) -> handleDelete(holder, v));
        holder.deleteIcon.setOnClickListener((v) -> handleRemoveClick(holder, v));
        holder.itemView.setOnLongClickListener((v) -> handleLongClick(holder, v));

    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.diy_theme_item, parent, false);
        return new ThemeViewHolder(layout);
    }

    /**
     * Removes from the list only and makes no notify call, so the caller has to tell the
     * RecyclerView itself. The caller must pass a non-negative position.
     */
    public void removeAt(int pos) {
        if (pos < items.size()) {
            items.remove(pos);
        }
    }

    /**
     * Marks the bean checked and rebinds its row, which hides that row's widget layout. The
     * position must be inside the list, because get throws otherwise. Beans checked earlier stay
     * checked until clearAllChecked.
     */
    public void checkItem(int compare) {
        this.checkedPosition = compare;
        items.get(compare).setChecked(true);
        notifyItemChanged(compare);
        this.lastCheckedPosition = checkedPosition;
    }

    public void setPreviewMode(boolean isPreViewStatus) {
        previewMode = isPreViewStatus;
        notifyDataSetChanged();
    }

    /**
     * Copies the given references into the owned list and rebinds every row. Later changes to the
     * caller's list do not appear here.
     */
    public void setData(List<DIYThemeBean> result) {
        items.clear();
        items.addAll(result);
        notifyDataSetChanged();
    }

    /**
     * Hands out the live list, so any change a caller makes to it bypasses the adapter's notify
     * calls.
     */
    public ArrayList<DIYThemeBean> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's child views once when the row is inflated, so each bind reuses them.
     */
    public static class ThemeViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView cover;
        private FrameLayout container;
        private LinearLayout widgetLayout;
        private ImageView deleteIcon;
        private TextView editText;
        private TextView deleteText;
        private TextView nameText;
        private ImageView setIcon;

        public ThemeViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.fl_container);
            cover = view.findViewById(R.id.fiv);
            widgetLayout = view.findViewById(R.id.ll_widget);
            deleteIcon = view.findViewById(R.id.iv_del);
            editText = view.findViewById(R.id.tv_edit);
            deleteText = view.findViewById(R.id.tv_del);
            setIcon = view.findViewById(R.id.iv_set);
            nameText = view.findViewById(R.id.tv_name);

        }
    }

    public void setLongClickListener(OnItemLongClickListener longClickHandler) {
        this.longClickListener = longClickHandler;
    }

    public void setItemListener(DiyThemeAdapter.ItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * onItemClick fires for type 1 widget clicks, and onItemAction fires for edit presses with the
     * item's type.
     */
    public interface ItemActionListener {
        void onItemClick(View view, int position);

        void onItemAction(int type, int position);
    }

}
