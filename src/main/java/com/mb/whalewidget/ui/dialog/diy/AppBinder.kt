/*
 * Binds one row of the app picker: it loads the app's icon through Glide, shows the app's name,
 * and attaches click handlers to the check mark and the whole row. The same mList, block and
 * dialog go to CheckToggle and ItemClick, so all rows share one selection list. When multipleType
 * is 1, the check mark is hidden and a row click returns that one app.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.DeviceInfoUtils
import app.ads.clickDebounce
import app.ads.hide
import app.ads.show
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.AppInfo
import com.mb.whalewidget.customview.RoundImageView
import top.limuyang2.ldialog.base.BaseLDialog

internal class AppBinder(
    private val multipleType: Int,
    private val act: FragmentActivity,
    private val mList: MutableList<AppInfo>,
    private val block: (List<AppInfo>) -> Unit,
    private val dialog: BaseLDialog<*>
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val appInfo = holder.getModel<AppInfo>()
        val ivAppIcon = holder.findView<RoundImageView>(R.id.iv_app_icon)
        val cbApp = holder.findView<ImageView>(R.id.cb_app)
        val appName = holder.findView<TextView>(R.id.app_name)
        if (multipleType == 1) {
            cbApp.hide()
        } else {
            cbApp.show()
        }
        val icon = DeviceInfoUtils.getAppIcon(appInfo.packageName)
        Glide.with(act).load(icon).into(ivAppIcon)
        appName.text = appInfo.name
        // A null isChecked counts as unchecked, so a model that was never toggled shows a cleared
        // box.
        cbApp.isSelected = appInfo.isChecked ?: false
        cbApp.clickDebounce(time = 200, block = CheckToggle(cbApp, appInfo, mList))
        // Both listeners are set again on every bind, with a debounce time of 200. This ties a
        // recycled view to the model it now shows.
        holder.itemView.clickDebounce(time = 200, block = ItemClick(multipleType, block, appInfo, dialog, cbApp, mList))
    }
}
