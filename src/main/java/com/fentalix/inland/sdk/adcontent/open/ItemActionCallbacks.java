/*
 * Picks a holder for each list row by comparing the entry's stored viewType number with the
 * ViewType ordinals, then binds that holder with the entry, its position and the click listener.
 * The footer is one extra row after the last entry, and it is counted only while footerShown is
 * set. showFooter and refreshData both redraw the whole list, so the caller changes items first
 * and then calls one of them.
 */
package com.fentalix.inland.sdk.adcontent.open;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalix.inland.sdk.adcontent.function.news.holder.GroupImgViewHolder;
import com.fentalix.inland.sdk.adcontent.function.news.holder.LargeImgViewHolder;
import com.fentalix.inland.sdk.adcontent.function.news.holder.LargeVideoViewHolder;
import com.fentalix.inland.sdk.adcontent.function.news.holder.SmallImgViewHolder;
import com.fentalix.inland.sdk.adcontent.function.universal.holder.EmptyHolder;
import com.fentalix.inland.sdk.adcontent.function.universal.holder.FeedAdViewHolder;
import com.fentalix.inland.sdk.adcontent.function.universal.holder.FooterMoreViewHolder;

import java.util.List;

/**
 * The news list's adapter: each entry with the holder of its layout ({@link ViewType}), the
 * footer with its "more" text while a next page loads, and the user's opening of an entry.
 */
public class ItemActionCallbacks extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** An entry (not an ad) was opened. */
    public interface ItemClickListener {
        void onItemClick();
    }

    /** The layouts of the list's entries. */
    public enum ViewType {
        TEXT_ONLY, LARGE_IMAGE, THREE_IMAGES, VIDEO, AD, FOOTER
    }

    public final Context context;
    public final List<ContentItem> items;
    public final ItemClickListener listener;
    /**
     * While true, one more row than there are entries is counted, and that row is the footer.
     */
    public boolean footerShown;
    /**
     * Passed to the footer holder on each bind, so a new text shows only after showFooter runs
     * again.
     */
    public String footerMessage;

    public ItemActionCallbacks(Context context, List<ContentItem> items, ItemClickListener listener) {
        this.context = context;
        // The caller's list is kept, not copied, so entries the caller adds show after
        // refreshData.
        this.items = items;
        this.listener = listener;
    }

    public void showFooter(boolean shown, String message) {
        footerShown = shown;
        footerMessage = message;
        // A full refresh is used because the footer row appears or disappears at index
        // items.size(), after all the entries.
        notifyDataSetChanged();
    }

    public void refreshData() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 10 entries with the footer shown give 11 rows, and the footer sits at
        // position 10.
        return items.size() + (footerShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // A position at or past the entries can only be the footer, because getItemCount counts no
        // other extra row.
        if (position >= items.size()) {
            return ViewType.FOOTER.ordinal();
        }
        // The entry's viewType must hold a ViewType ordinal. For example, 3 gives VIDEO.
        return items.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewType.TEXT_ONLY.ordinal()) {
            return SmallImgViewHolder.newInstance(context, parent);
        } else if (viewType == ViewType.LARGE_IMAGE.ordinal()) {
            return LargeImgViewHolder.newInstance(context, parent);
        } else if (viewType == ViewType.THREE_IMAGES.ordinal()) {
            return GroupImgViewHolder.newInstance(context, parent);
        } else if (viewType == ViewType.VIDEO.ordinal()) {
            return LargeVideoViewHolder.newInstance(context, parent);
        } else if (viewType == ViewType.AD.ordinal()) {
            return FeedAdViewHolder.newInstance(context, parent);
        } else if (viewType == ViewType.FOOTER.ordinal()) {
            return FooterMoreViewHolder.newInstance(context, parent);
        }
        // A viewType that matches no ordinal, such as -1 or 6, gets an EmptyHolder and not an
        // error.
        return EmptyHolder.newInstance(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer is handled first because its position has no entry, so items.get(position)
        // would throw there.
        if (holder instanceof FooterMoreViewHolder) {
            ((FooterMoreViewHolder) holder).bind(context, footerShown, footerMessage);
            return;
        }
        ContentItem item = items.get(position);
        // The feed ad holder is bound without the listener, so opening an ad never calls
        // onItemClick.
        if (holder instanceof SmallImgViewHolder) {
            ((SmallImgViewHolder) holder).bindWithListener(position, context, item, listener);
        } else if (holder instanceof LargeImgViewHolder) {
            ((LargeImgViewHolder) holder).bindWithPosition(position, context, item, listener);
        } else if (holder instanceof GroupImgViewHolder) {
            ((GroupImgViewHolder) holder).bindItemWithCallback(position, context, item, listener);
        } else if (holder instanceof LargeVideoViewHolder) {
            ((LargeVideoViewHolder) holder).bindWithListener(position, context, item, listener);
        } else if (holder instanceof FeedAdViewHolder) {
            ((FeedAdViewHolder) holder).bind(context, item);
        } else if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).bind(context);
        }
    }
}
