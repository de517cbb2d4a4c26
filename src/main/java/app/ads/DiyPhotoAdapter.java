/*
 * Shows photo previews in a RecyclerView from a private copy of the given list, each at half the
 * height passed in. Selection is kept in each bean's checked flag. lastPosition remembers the last
 * clicked or selected item so that a click can move the check or toggle it, and removals shift
 * lastPosition so it stays on the same item. Click handlers are attached during binding only when
 * a listener exists, so the listener should be set before items bind.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.mb.whalewidget.R;
import com.mb.whalewidget.bean.DiyPhotoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * DIY预览图适配器
 */
public class DiyPhotoAdapter extends RecyclerView.Adapter<DiyPhotoAdapter.DiyViewHolder> {

    public Context context;
    public final LayoutInflater inflater;
    public final ArrayList<DiyPhotoBean> items = new ArrayList<>();
    public OnItemClickListener listener;
    public int itemHeight;
    /**
     * Written by clicks and by selectItem, but read only in the log line.
     */
    public int selectedPosition = -1;
    /**
     * The last clicked or selected position, or -1 for none.
     */
    public int lastPosition = -1;

    public DiyPhotoAdapter(Context context, List<DiyPhotoBean> data, int height) {
        this.context = context;
        inflater =  LayoutInflater.from(context);
        itemHeight = height;
        items.addAll(data);
    }

    @Override
    public DiyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.diy_preview_image, parent, false);
        return new DiyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DiyViewHolder holder, final int position) {
        ViewGroup.LayoutParams params = holder.photoView.getLayoutParams();
        // Each preview is half the height given to the constructor.
        params.height = itemHeight / 2;
        holder.photoView.setLayoutParams(params);
        String path = items.get(position).getPicPath();
        ImageLoader.loadWithScale(context,path, holder.photoView, 2.0f);
        // Holders are recycled, so the delete icon is reset to unselected on every bind.
        holder.deleteView.setSelected(false);

        // The listener is checked at bind time. Items bound before setOnItemClickListener get no
        // click handler until they bind again.
        if (listener != null) {
            holder.photoView.setOnClickListener(v -> handleItemClick(holder, v));
        }
    }

    /**
     * Notifies the listener first, then updates the selection. Clicking a different item unchecks
     * the old one and checks the new one. Clicking the same item toggles it. When lastPosition is
     * -1, nothing is checked and the click is only remembered. Example: clicking item 2 and then
     * item 5 checks 5 and unchecks 2, and a second click on 5 unchecks it.
     */
    private void handleItemClick(DiyViewHolder holder, View v) {
        int adapterPosition = holder.getAbsoluteAdapterPosition();
        if (listener != null) {
            listener.onItemClick(v, adapterPosition);
        }
        com.blankj.utilcode.util.LogUtils.iTag("", "adapterPosition = " + adapterPosition + " lastPosition = " + lastPosition + " comparePosition = " + selectedPosition);

        if (lastPosition != -1 && adapterPosition != -1 && lastPosition != adapterPosition) {
            items.get(lastPosition).setChecked(false);
            notifyItemChanged(lastPosition);
            selectedPosition = adapterPosition;
            items.get(adapterPosition).setChecked(true);
            notifyItemChanged(selectedPosition);
        } else if (lastPosition == adapterPosition) {
            if (items.get(lastPosition).isChecked()) {
                items.get(lastPosition).setChecked(false);
            } else {
                items.get(lastPosition).setChecked(true);
            }
            notifyItemChanged(lastPosition);
        }
        lastPosition = adapterPosition;
    }

    /**
     * Calls no notify method, so the caller has to tell the RecyclerView about the removal.
     */
    public void removeItem(int position) {
        if (position < items.size()) {
            items.remove(position);
            if (lastPosition == position) lastPosition = -1;
            else if (lastPosition > position) lastPosition--;
        }
    }

    /**
     * Notifies the removal and rebinds the following items so their positions refresh.
     * Out-of-range and NO_POSITION values are ignored, and exceptions are printed and swallowed.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && items.size() > position) {
                items.remove(position);
                if (lastPosition == position) lastPosition = -1;
                else if (lastPosition > position) lastPosition--;
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, items.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves lastPosition as it is, so the next click on that item counts as a click on the same
     * item and toggles it back on.
     */
    public void clearSelection() {
        for (DiyPhotoBean item : items) {
            item.setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents but keeps lastPosition.
     */
    public void setData(List<DiyPhotoBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so any change made through it bypasses the notify calls.
     */
    public ArrayList<DiyPhotoBean> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    /**
     * Checks the item without unchecking any other, and records it as lastPosition so that the
     * next click acts relative to it.
     */
    public void selectItem(int comparePosition) {
        selectedPosition = comparePosition;
        items.get(comparePosition).setChecked(true);
        notifyItemChanged(comparePosition);
        lastPosition = comparePosition;
    }

    public static class DiyViewHolder extends RecyclerView.ViewHolder {

        public PhotoView photoView;
        public ImageView deleteView;

        public DiyViewHolder(View itemView) {
            super(itemView);

            photoView = itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.iv_del);
        }
    }

}
