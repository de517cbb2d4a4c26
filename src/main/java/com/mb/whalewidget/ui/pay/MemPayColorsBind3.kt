package com.mb.whalewidget.ui.pay

import android.widget.ImageView
import app.ads.DensityUtil as ScreenUtils2
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ColorsBean

// Sizes the item width from the screen size and shows the colour image.
internal object MemPayColorsBind3 : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(onBind: BindingAdapter.BindingViewHolder) {
        // Slightly under a third of the screen, truncated: 1080 / 3.15 = 342.86, so 342 px.
        onBind.itemView.layoutParams.width = (ScreenUtils2.getScreenWidth() / 3.15f).toInt()
        // Anything but a ColorsBean throws ClassCastException; color must be a drawable resource
        // id.
        onBind.findView<ImageView>(R.id.iv_image).setImageResource((onBind.getModel() as ColorsBean).color)
    }
}
