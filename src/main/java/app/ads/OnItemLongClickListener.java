/*
 * Callback for a long click on a RecyclerView item, with its holder, position and view.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}
