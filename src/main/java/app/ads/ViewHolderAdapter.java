/*
 * Base adapter that builds item views from a layout chosen per view type: onCreateViewHolder asks
 * the subclass's itemViewType for the layout id, creates the view with createItemView and wraps it
 * in a ViewHolder.
 */
package app.ads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Collection;

public abstract class ViewHolderAdapter<T> extends BaseItemAdapter<T, ViewHolder> {

    public ViewHolderAdapter() {
    }

    public ViewHolderAdapter(Collection<T> items) {
        super(items);
    }
    public ViewHolderAdapter(T[] items) {
        super(items);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int variant) {
        final int layoutId = itemViewType(variant);
        return new ViewHolder(createItemView(viewGroup, layoutId));
    }

    /**
     * The value returned is passed to createItemView as the layout id for that view type.
     */
    public abstract int itemViewType(int viewType);
}
