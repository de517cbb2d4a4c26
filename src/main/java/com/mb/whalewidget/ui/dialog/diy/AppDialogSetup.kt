/*
 * Sets up a BindingAdapter for the app-picker list. It first registers the app-info row layout for
 * AppInfo models, in the interface pool or the type pool depending on what kind of type AppInfo
 * is. It then installs AppItemBinder to bind each row.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.AppInfo
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Ref

internal class AppDialogSetup(
    private val act: FragmentActivity,
    private val name: Ref.ObjectRef<String>,
    private val packageName: Ref.ObjectRef<String>,
    private val edName: EditText,
) : (BindingAdapter, RecyclerView) -> Unit {
    override operator fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Interface model types are registered apart from concrete ones
        if (Modifier.isInterface(AppInfo::class.java.modifiers)) adapter.interfacePool.put(
            AppInfo::class.java,
            AppDialogLayoutType(R.layout.adapter_diy_app_info)
        ) else adapter.typePool
            .put(
                AppInfo::class.java,
                AppDialogLayoutType(R.layout.adapter_diy_app_info)
            )
        // Binding is installed after the type registration. The binder gets the activity, both
        // shared refs and the name field.
        adapter.onBind(AppItemBinder(act, name, packageName, edName))
    }
}
