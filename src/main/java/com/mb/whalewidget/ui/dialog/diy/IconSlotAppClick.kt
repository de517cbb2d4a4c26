/*
 * Click handler for a slot's app image. It finds the slot's bean in allIcons and opens the app
 * picker, and AppPickResult writes the picker's result back.
 */
package com.mb.whalewidget.ui.dialog.diy

import androidx.fragment.app.FragmentActivity
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.bean.DiyThemeIconBean
import com.mb.whalewidget.customview.RoundImageView

internal class IconSlotAppClick(
    private val holder: BindingAdapter.BindingViewHolder,
    private val act: FragmentActivity,
    private val setup: BindingAdapter
) : (RoundImageView) -> Unit {
    override operator fun invoke(it: RoundImageView) {
        // The modulo keeps the index within allIcons; for example, position 5 with 4 icons reads
        // index 1.
        val bean = allIcons.get(holder.adapterPosition % allIcons.size).let {
            it as DiyThemeIconBean
        }
        loadAppDialog(act, 1, AppPickResult(setup, holder, bean))
    }
}
