/*
 * Handles a tap on a style by building a new one-element QuickAppBean list with this widget id,
 * the fragment's current icon count and one file entry. That entry holds the style's name, its
 * param and the holder's adapter position. The list is posted on "TAB_DATA", and the style name is
 * shown as the selected app.
 */
package com.mb.whalewidget.ui.fragment

import android.widget.ImageView
import app.ads.Callback1
import app.ads.EventBus
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.bean.QuickAppBean
import com.mb.whalewidget.bean.StylesBean

class StyleSelectCallback(
    private val widgetId: Int,
    private val fragment: EditDynamicFragment,
    private val bean: StylesBean,
    private val holder: BindingAdapter.BindingViewHolder
) : Callback1<ImageView> {

    override fun invoke(it: ImageView) {
        val list: MutableList<QuickAppBean> = mutableListOf()
        list.add(
            QuickAppBean(
                widgetId, "", fragment.getItemNumber2(), mutableListOf(
                    QuickAppBean.FileBean("${bean.name}", "${bean.param}", holder.adapterPosition)
                )
            )
        )
        EventBus.channel("TAB_DATA").post(list)
        fragment.binding.includeMulti.tvSelApp.text = "${bean.name}"
    }
}
