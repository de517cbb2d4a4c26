/*
 * Receives the icon image path picked for one slot, stores it on the slot's bean and refreshes
 * that row.
 */
package com.mb.whalewidget.ui.dialog.diy

import app.ads.LoadResultListener
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.bean.DiyThemeIconBean

class IconPathListener(
    private val bean: DiyThemeIconBean,
    private val setup: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder,
) : LoadResultListener {
    override fun onResult(i: Int, path: String) {
        // An empty path means nothing was picked, so the bean and the list stay as they were.
        if (path.isNotEmpty()) {
            bean.picPath = path
            setup.mutable.apply {
                removeAt(holder.adapterPosition)
                add(holder.adapterPosition, bean)
            }
            setup.notifyItemChanged(holder.modelPosition)
        }
    }
}
