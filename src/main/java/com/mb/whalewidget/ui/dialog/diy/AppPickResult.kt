/*
 * Writes the apps chosen in the picker into one icon slot's bean, then refreshes that row.
 */
package com.mb.whalewidget.ui.dialog.diy

import com.drake.brv.BindingAdapter
import com.mb.whalewidget.bean.AppInfo
import com.mb.whalewidget.bean.DiyThemeIconBean

internal class AppPickResult(
    private val setup: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder,
    private val newBean: DiyThemeIconBean,
) : (List<AppInfo>) -> Unit {
    override operator fun invoke(it: List<AppInfo>) {
        // When several apps are picked, each one overwrites the previous, so the bean keeps the
        // last element's name and package. An empty list leaves the bean unchanged.
        it.forEach { element ->
            newBean.apply {
                name = element.name
                packName = element.packageName
            }
        }
        // The bean is put back at the holder's position, and that row is then redrawn.
        setup.mutable.apply {
            removeAt(holder.adapterPosition)
            add(holder.adapterPosition, newBean)
        }
        setup.notifyItemChanged(holder.adapterPosition)
    }
}
