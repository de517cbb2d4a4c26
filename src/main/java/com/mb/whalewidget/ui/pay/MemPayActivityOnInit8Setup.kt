/*
 * Registers ColorsBean items with the image item layout and, on each bind, sizes the item and
 * shows the bean's colour resource.
 */
package com.mb.whalewidget.ui.pay

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ColorsBean
import app.ads.DensityUtil as ScreenUtils2

// 配色
internal object MemPayActivityOnInit8Setup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<ColorsBean>(R.layout.item_imageview)
        setup.onBind {
            // Screen width over 2.3 fits about 2.3 items across, for example 1080 px gives 469.
            itemView.layoutParams.width = (ScreenUtils2.getScreenWidth() / 2.3f).toInt()
            (findView<ImageView>(R.id.iv_image)).setImageResource(getModel<ColorsBean>().color)
        }
    }

}
