/*
 * Handles taps in the background colour list: marks the tapped row selected, logs a tracking event
 * with the widget type, then either posts a colour value on the "BackgroundColor" channel or opens
 * the picture picker for a custom background.
 */
package com.mb.whalewidget.ui.fragment

import android.view.View
import app.ads.ColorAdapter
import app.ads.EventBus
import app.ads.EventTracker2
import app.ads.WidgetCatalog
import com.mb.whalewidget.vm.DynameicViewModel

class ColorItemClickListener(
    private val adapter: ColorAdapter,
    private val fragment: EditDynamicFragment,
    private val model: DynameicViewModel
) : ColorAdapter.ColorClickListener {

    override fun onItemClick(view: View?, position: Int) {
        adapter.selectedPosition = position
        EventTracker2.trackEvent(fragment.requireContext(), "12004", "widget_id:${fragment.getWidgetType()}")
        // Position 0 posts an empty string, position 1 starts picture selection, and every other
        // position posts the colour stored at that same position.
        when (position) {
            0 -> {
                EventBus.channel("BackgroundColor").post("")
            }
            1 -> {
                // Records that a picked image is awaited; the colour branch clears this flag.
                fragment.setBackgroundPending(true)
                // Crop ratio by style: style 2 gives 2:1, style 5 gives 1:1.5, every other style
                // gives 1:1.
                val ratioX = when {
                    fragment.getDefaultStyle() == 2 -> 2f
                    else -> 1f
                }
                val ratioY = when (fragment.getDefaultStyle()) {
                    5 -> 1.5f
                    else -> 1f
                }
                fragment.openPictureSelectorStatic(ratioX, ratioY) // 选择背景
            }
            else -> {
                fragment.setBackgroundPending(false)
                // Widget type 25031 reads WidgetCatalog.colors, every other type reads the view
                // model's bgColors; the tapped position indexes that list directly, so it must be
                // within its size.
                val strColor = if (fragment.getWidgetType() == 25031) {
                    WidgetCatalog.colors[position].color
                } else {
                    model.bgColors[position].color
                }
                EventBus.channel("BackgroundColor").post("$strColor")
            }
        }
    }
}
