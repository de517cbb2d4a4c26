/*
 * Binds one icon-slot row. It fills the name field and label from the bean, loads the app icon and
 * the custom icon image, and chooses which of two views to show. It then wires four click
 * handlers: edit the name, pick an app, pick an image, or delete the slot. The pick handlers write
 * into the bean and the adapter's list and then notify the adapter, so the row is bound again with
 * the new values.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DiyThemeIconBean
import com.mb.whalewidget.customview.RoundImageView
import app.ads.DeviceInfoUtils
import app.ads.ImageLoader
import app.ads.ViewUtils

internal class IconSlotBinder(
    private val act: FragmentActivity,
    private val setup: BindingAdapter,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override operator fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val bean: DiyThemeIconBean = holder.getModel()

        val ivApp = holder.findView<RoundImageView>(R.id.iv_app)
        val tvNormal = holder.findView<TextView>(R.id.tv_normal)
        val rlName = holder.findView<RelativeLayout>(R.id.rl_name)
        val editName = holder.findView<EditText>(R.id.edit_name)
        val ivEdit = holder.findView<ImageView>(R.id.iv_edit)
        val tvName = holder.findView<TextView>(R.id.tv_name)
        val ivIcon = holder.findView<RoundImageView>(R.id.iv_icon)
        val ivDel = holder.findView<ImageView>(R.id.iv_del)

        (editName.getTag(R.id.edit_name) as? NameTextWatcher)?.let { editName.removeTextChangedListener(it) }
        // The text is set before the new watcher is attached, so loading the name does not trigger
        // a write.
        editName.setText(bean.name)
        val nameWatcher = NameTextWatcher(bean)
        editName.addTextChangedListener(nameWatcher)
        editName.setTag(R.id.edit_name, nameWatcher)

        // When no drawable comes back for the package, the add-app placeholder is shown instead.
        val drawable = DeviceInfoUtils.getAppIcon(bean.packName)
        if (drawable != null) {
            Glide.with(act).load(drawable).into(ivApp)
        } else {
            Glide.with(act).load(R.mipmap.icon_diy_add_app).into(ivApp)
        }

        tvName.text = bean.name

        // An empty picture path shows the add-icon placeholder instead of the chosen image.
        if (bean.picPath.isNotEmpty()) {
            ImageLoader.load(act, bean.picPath, ivIcon)
        } else {
            Glide.with(act).load(R.mipmap.icon_diy_add_icon).into(ivIcon)
        }
        // The name panel is shown only when both an app icon and an image path exist; otherwise
        // the plain text view is shown.
        if (drawable != null && !bean.picPath.isNullOrEmpty()) {
            ViewUtils.hide(tvNormal)
            ViewUtils.show(rlName)
        } else {
            ViewUtils.show(tvNormal)
            ViewUtils.hide(rlName)
        }

        ViewUtils.setClickListener(ivEdit, block = EditNameKeyboardClick(editName))
        ViewUtils.setClickListener(ivApp, block = IconSlotAppClick(holder, act, setup))
        ViewUtils.setClickListener(ivIcon, block = IconSlotPathClick(holder, act, setup))
        ViewUtils.setClickListener(ivDel, block = IconSlotDeleteClick(holder, setup))
    }
}
