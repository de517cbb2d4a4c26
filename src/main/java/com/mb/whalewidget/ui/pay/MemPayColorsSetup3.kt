/*
 * Maps every ColorsBean model to the item_imageview layout in a BindingAdapter, then sets
 * MemPayColorsBind3 as the bind callback, which sets each item's width to the screen width divided
 * by 3.15.
 */
package com.mb.whalewidget.ui.pay

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ColorsBean
import java.lang.reflect.Modifier

// Registers the image item layout for ColorsBean and its bind callback.
internal object MemPayColorsSetup3 : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Reflection on the class modifiers picks the pool: interfacePool for an interface type,
        // typePool for a class.
        if (Modifier.isInterface(ColorsBean::class.java.modifiers)) {
            setup.interfacePool.put(ColorsBean::class.java, MemPayInterfaceType3(R.layout.item_imageview))
        } else {
            setup.typePool.put(ColorsBean::class.java, MemPayClassType3(R.layout.item_imageview))
        }
        setup.onBind(MemPayColorsBind3)
    }
}
