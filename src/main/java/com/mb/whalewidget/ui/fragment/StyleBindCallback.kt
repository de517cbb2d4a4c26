/*
 * Binds one style cell: reads its StylesBean model, sizes the cell's ImageView, loads the style's
 * background into it and attaches a throttled click handler that passes the model and holder to
 * StyleSelectCallback.
 */
package com.mb.whalewidget.ui.fragment

import android.widget.ImageView
import app.ads.Callback1
import app.ads.DensityUtil
import app.ads.ScreenUtils2
import util.imageLoaderOf
import util.throttleClick
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.StylesBean

class StyleBindCallback(
    private val fragment: EditDynamicFragment,
    private val widgetId: Int
) : Callback1<BindingAdapter.BindingViewHolder> {

    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        val bean = onBind.getModel<StylesBean>()
        val view = onBind.itemView.findViewById<ImageView>(R.id.iv_image)
        // Only the height is set, to a sixth of the screen width minus 50dp; e.g. a 1080px wide
        // screen at density 3 gives (1080 - 150) / 6 = 155px.
        view.layoutParams.height = (ScreenUtils2.screenWidth() - DensityUtil.dp(50f)) / 6
        fragment.requireContext().imageLoaderOf(bean.bgRes, view)
        // keeps the default click interval
        view.throttleClick(block = StyleSelectCallback(widgetId, fragment, bean, onBind))
    }
}
