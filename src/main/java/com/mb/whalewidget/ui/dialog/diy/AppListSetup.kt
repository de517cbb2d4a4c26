/*
 * Sets up the app picker's adapter: it maps AppInfo models to the adapter_diy_app_info row layout
 * and installs AppBinder as the bind callback. AppBinder receives the selection mode, the shared
 * selection list, the result callback and the dialog, so that row clicks can update the selection
 * or close the dialog.
 */
package com.mb.whalewidget.ui.dialog.diy

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.AppInfo
import top.limuyang2.ldialog.base.BaseLDialog
import java.lang.reflect.Modifier

internal class AppListSetup(
    private val multipleType: Int,
    private val act: FragmentActivity,
    private val mList: MutableList<AppInfo>,
    private val block: (List<AppInfo>) -> Unit,
    private val dialog: BaseLDialog<*>
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, p2: RecyclerView) {
        // 通用类型
        if (Modifier.isInterface(AppInfo::class.java.modifiers)) {
            setup.interfacePool.put(AppInfo::class.java, AppLayoutType(R.layout.adapter_diy_app_info))
        } else {
            setup.typePool.put(AppInfo::class.java, AppLayoutTypeMap(R.layout.adapter_diy_app_info))
        }
        setup.onBind(AppBinder(multipleType, act, mList, block, dialog))
    }
}
