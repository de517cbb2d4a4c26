/*
 * Configures a BRV list so that DiyThemeIconBean models inflate R.layout.adapter_diy_icon and are
 * bound by IconSlotBinder; the object is a function applied to a BindingAdapter and its
 * RecyclerView.
 */
package com.mb.whalewidget.ui.dialog.diy

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DiyThemeIconBean
import java.lang.reflect.Modifier

// ── Icon RecyclerView 配置 ──
class IconListSetup(private val act: FragmentActivity) :
    (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recycler: RecyclerView) {
        // Interface types are registered in interfacePool and other types in typePool, and both
        // branches map to the same layout.
        if (Modifier.isInterface(DiyThemeIconBean::class.java.modifiers)) {
            setup.interfacePool.put(DiyThemeIconBean::class.java) {
                R.layout.adapter_diy_icon
            }
        } else {
            setup.typePool.put(DiyThemeIconBean::class.java) {
                R.layout.adapter_diy_icon
            }
        }
        setup.onBind(IconSlotBinder(act, setup))
    }
}
