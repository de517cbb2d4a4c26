/*
 * Binds a row of a single-pick app list: it shows the app's icon through Glide and the app's name.
 * A row click passes the app to NameFill. The Ref holders and edName belong to the caller, so the
 * click writes its result back into the caller's variables and text field.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.DeviceInfoUtils
import app.ads.clickDebounce
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.AppInfo
import com.mb.whalewidget.customview.RoundImageView
import kotlin.jvm.internal.Ref

internal class AppItemBinder(
    private val act: FragmentActivity,
    private val name: Ref.ObjectRef<String>,
    private val packageName: Ref.ObjectRef<String>,
    private val edName: EditText
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val appInfo = holder.getModel<AppInfo>()
        val ivAppIcon = holder.findView<RoundImageView>(R.id.iv_app_icon)
        val appName = holder.findView<TextView>(R.id.app_name)
        val icon = DeviceInfoUtils.getAppIcon(appInfo.packageName)
        Glide.with(act).load(icon).into(ivAppIcon)
        appName.text = appInfo.name
        // The listener is set again on each bind so a recycled view fills in its current app. This
        // one uses the default debounce time.
        holder.itemView.clickDebounce(block = NameFill(name, appInfo, packageName, edName))
    }
}
