/*
 * Removes the clicked slot's entry from allIcons at the holder's model position and tells the
 * adapter that this row was removed.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.widget.ImageView
import com.drake.brv.BindingAdapter

internal class IconSlotDeleteClick(
    private val holder: BindingAdapter.BindingViewHolder,
    private val setup: BindingAdapter,
) : (ImageView) -> Unit {
    override operator fun invoke(it: ImageView) {
        allIcons.removeAt(holder.modelPosition)
        setup.notifyItemRemoved(holder.modelPosition)
    }
}
