/*
 * Shows a rewarded-ad prompt for a widget or theme item through LDialog. The function returns
 * early when the host activity is going away. Otherwise it picks an analytics key from type and
 * binds the buttons in convertView. The dialog's opening and each button press send an
 * EventTracker2 event with that key and the item id. Confirm passes true to block, cancel calls
 * startPayOrLogin instead, and close only records its event; all three then dismiss.
 */
package com.mb.whalewidget.ui.dialog

import android.view.Gravity
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.ads.DensityUtil
import top.limuyang2.ldialog.base.ViewHolder
import app.ads.EventTracker2
import app.ads.DensityUtil as ScreenUtils2
import app.ads.onClick
import com.mb.whalewidget.R
import com.mb.whalewidget.ext.startPayOrLogin
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener

/**
 * 激励广告弹窗提示
 */
fun showAdExcitationDialog(
    mContext: FragmentActivity,
    id: Int,
    title: String,
    type: Int,
    block: (Boolean) -> Unit = {},
){
    // When the host is finishing or destroyed, the dialog is never shown and block is never
    // called.
    if (mContext.isDestroyed || mContext.isFinishing) return

    // A type of 1 marks a widget, and any other value is treated as a theme; for example, type 2
    // with id 5 tracks 主题_id → "5".
    val key = if (type == 1) "Widget_id" else "主题_id"
    LDialog
        .init(mContext.supportFragmentManager)
        .setLayoutRes(R.layout.dialog_ad_member_new) // 设置弹窗布局id
        .setWidthScale(1.0f)
        .setGravity(Gravity.CENTER)
        .setCancelableOutside(false)
        .setBackgroundDrawableRes(R.drawable.shape_ridius_transparent_12)
        .setViewHandlerListener(object : ViewHandlerListener() {

            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                EventTracker2.trackEventMap(
                    mContext, "70001",
                    mapOf(
                        key to id.toString(),
                    )
                )
                /** 内容视图 */
                val headLayout = holder.getView<LinearLayout>(R.id.title_ll_create)
                // The header height becomes the screen width plus 10dp in px; for example, a
                // 1080px-wide screen at density 3 gives 1110px.
                headLayout.layoutParams?.apply {
                    height = ScreenUtils2.getScreenWidth() + DensityUtil.dp2px(10f)
                }
                holder.onClick(R.id.iv_close){
                    EventTracker2.trackEventMap(
                        mContext, "70004",
                        mapOf(
                            key to id.toString(),
                        )
                    )
                    dialog.dismiss()

                }
                holder.onClick(R.id.bdp_tv_confirm){
                    EventTracker2.trackEventMap(
                        mContext, "70003",
                        mapOf(
                            key to id.toString(),
                        )
                    )
                    block(true)
                    dialog.dismiss()

                }
                holder.onClick(R.id.bdp_tv_cancel){
                    EventTracker2.trackEventMap(
                        mContext, "70002",
                        mapOf(
                            key to id.toString(),
                        )
                    )
                    // The label joins id and title, so id 7 with title Clock gives "7-Clock", plus
                    // a Widget_id or Theme_id tag chosen by type.
                    startPayOrLogin(mContext, type, "$id-$title", if (type == 1) "Widget_id:$id"  else "Theme_id:$id")
                    dialog.dismiss()
                }
            }
        }) // 弹窗监听
        .show() // 展示弹窗
}
