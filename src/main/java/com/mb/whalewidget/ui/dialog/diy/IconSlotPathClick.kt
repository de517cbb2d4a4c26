/*
 * Click handler for a slot's icon image. It looks up the slot's bean and opens the icon dialog,
 * and IconPathListener stores the chosen path on that bean.
 */
package com.mb.whalewidget.ui.dialog.diy

import androidx.fragment.app.FragmentActivity
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.bean.DiyThemeIconBean
import com.mb.whalewidget.customview.RoundImageView

internal class IconSlotPathClick(
    private val holder: BindingAdapter.BindingViewHolder,
    private val act: FragmentActivity,
    private val setup: BindingAdapter
) : (RoundImageView) -> Unit {
    override operator fun invoke(it: RoundImageView) {
        // Uses the same modulo lookup as the app-click handler, so the index stays within
        // allIcons.
        val bean = allIcons.get(holder.adapterPosition % allIcons.size).let {
            it as DiyThemeIconBean
        }
        showTabIconDialog(act, 2, listener = IconPathListener(bean, setup, holder))
    }
}
