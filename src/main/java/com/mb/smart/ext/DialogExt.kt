/*
 * Shows three bottom-anchored LDialog sheets on an activity's support fragment manager: a
 * pet-adoption choice, a permission checklist and a three-page tutorial. Each sheet fills its
 * views inside convertView, records tap and view events through StatsTracker, and dismisses itself
 * after acting. The adoption and permission dialogs report the user's choice to the caller through
 * a Boolean callback. The tutorial keeps its page in the top-level tutorialStep, which
 * showSmartTutorial resets before each show and the click handler advances.
 */
package com.mb.smart.ext

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.mb.smart.R
import com.mb.smart.service.SmartAccessibilityService
import app.ads.DensityUtils
import top.limuyang2.ldialog.base.ViewHolder
import app.ads.OverlayPermissionUtil
import app.ads.EventTracker2 as StatsTracker
import app.ads.onClick
import top.limuyang2.ldialog.LDialog
import top.limuyang2.ldialog.base.BaseLDialog
import top.limuyang2.ldialog.base.ViewHandlerListener

// Current page of the tutorial dialog
var tutorialStep = 1

/**
 * Full-width sheet offering two ways to adopt: block receives true for the recharge button and
 * false for the ad button. Tapping outside closes the sheet without calling block, so the caller
 * may get no answer at all. source 0 is tracked with one label, and every other value is tracked
 * with the second label.
 */
fun showAdoptPetDialog(
    act: FragmentActivity,
    imageRes: Int,
    petName: String,
    source: Int,
    block: (Boolean) -> Unit
) {
    LDialog
        .init(act.supportFragmentManager)
        .setLayoutRes(R.layout.dialog_smart_adopt_pet)
        .setWidthScale(1.0f)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.mipmap.icon_smart_dialog_bg1)
        .setViewHandlerListener(object : ViewHandlerListener() {

            // Sends the view event before any button is wired, tagging it with the pet name and
            // the same source label that the two button events use.
            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                StatsTracker.track(
                    act, "600022", mapOf(
                        "type" to petName,
                        "source" to if (source == 0) "灵动养宠" else "宠物之家"
                    )
                )
                val iconView: ImageView = holder.getView(R.id.iv_pre_float)
                // imageRes is loaded as an animated GIF, so it must point to GIF data for Glide's
                // asGif to decode it.
                Glide.with(act).asGif().load(imageRes).into(iconView)
                // Recharge choice: the callback runs before dismiss, so the caller gets true while
                // the dialog is still attached.
                holder.onClick(R.id.btn_vip_complete, onClick = {
                    StatsTracker.track(
                        act, "600023", mapOf(
                            "type" to "去充值",
                            "source" to if (source == 0) "灵动养宠" else "宠物之家"
                        )
                    )
                    block.invoke(true)
                    dialog.dismiss()
                })

                // Ad choice: tracked with a different type label, then block(false) is called and
                // the dialog closes.
                holder.onClick(R.id.btn_complete, onClick = {
                    StatsTracker.track(
                        act, "600023", mapOf(
                            "type" to "看广告",
                            "source" to if (source == 0) "灵动养宠" else "宠物之家"
                        )
                    )
                    block.invoke(false)
                    dialog.dismiss()
                })
            }

        }).show()
}

/**
 * Sheet listing permission rows, each showing a granted or not-granted badge. style 1 gives a
 * 0.4-high sheet with only the floating section and a subtitle. Any other style gives a 0.6-high
 * sheet with the host and stability sections and a different title. block(true) means the user
 * left to grant a permission, and block(false) comes from the complete button.
 */
fun showPermissionDialog(
    act: FragmentActivity,
    style: Int,
    block: (Boolean) -> Unit
) {
    // The callback gets false once before the dialog is built, so callers receive at least one
    // call even if the user closes the sheet by tapping outside.
    block.invoke(false)
    LDialog
        .init(act.supportFragmentManager)
        .setLayoutRes(R.layout.dialog_permission_layout)
        .setWidthScale(1.0f)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setHeightScale(if (style == 1) 0.4f else 0.6f)
        .setBackgroundDrawableRes(R.drawable.layer_list_bg_top_frame_2)
        .setViewHandlerListener(object : ViewHandlerListener() {

            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                StatsTracker.track(act, "600018")
                val tvTitle: TextView = holder.getView(R.id.tv_title)
                val tvSubtitle: TextView = holder.getView(R.id.tv_subtitle)
                val tvFloatingItem: TextView = holder.getView(R.id.tv_floating_item)
                val clFloating: ConstraintLayout = holder.getView(R.id.cl_floating)
                val clHost: ConstraintLayout = holder.getView(R.id.cl_host)
                val clStability: ConstraintLayout = holder.getView(R.id.cl_stability)
                val tvFloatingStart: TextView = holder.getView(R.id.tv_floating_start)
                val tvFreeStart: TextView = holder.getView(R.id.tv_free_start)
                val tvNotifyStart: TextView = holder.getView(R.id.tv_notify_start)
                val tvBlueStart: TextView = holder.getView(R.id.tv_blue_start)
                val tvBatteryStart: TextView = holder.getView(R.id.tv_battery_start)
                // Style 1 also pushes the floating section down by 20 dp through its
                // MarginLayoutParams; the cast needs the parent layout to give margin params.
                if (style == 1) {
                    val layoutParams = clFloating.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = DensityUtils.toPx(20f)
                    tvSubtitle.visibility = View.VISIBLE
                    clHost.visibility = View.GONE
                    clStability.visibility = View.GONE
                    tvFloatingItem.visibility = View.GONE
                    tvTitle.text = act.getString(R.string.smart_pre_item)
                } else {
                    tvSubtitle.visibility = View.GONE
                    clHost.visibility = View.VISIBLE
                    clStability.visibility = View.VISIBLE
                    tvFloatingItem.visibility = View.VISIBLE
                    tvTitle.text = act.getString(R.string.smart_pre_item1)
                }
                // Every row follows one pattern. When the permission is granted, the badge loses
                // its background and gets the open text, the open color and 15sp text. Otherwise
                // it shows the settings background and the closed text and color. Status is read
                // once, when convertView runs.
                if (OverlayPermissionUtil.hasOverlayPermission(act)) {
                    tvFloatingStart.background = null
                    tvFloatingStart.text = act.getString(R.string.smart_permission_open)
                    tvFloatingStart.setTextColor(Color.parseColor("#DBBDBB"))
                    tvFloatingStart.textSize = 15f
                } else {
                    tvFloatingStart.setBackgroundResource(R.mipmap.icon_smart_settings_bg)
                    tvFloatingStart.text = act.getString(R.string.smart_permission_close)
                    tvFloatingStart.setTextColor(Color.parseColor("#C29D9A"))
                    // A click handler exists only for a row that is not granted, so tapping a
                    // granted badge does nothing. The order is: notify the caller, track, open the
                    // system request, then close the sheet.
                    holder.onClick(R.id.tv_floating_start) {
                        block.invoke(true)
                        StatsTracker.track(
                            act, "600019", mapOf(
                                "type" to "悬浮窗权限"
                            )
                        )
                        OverlayPermissionUtil.requestOverlay(act)
                        dialog.dismiss()
                    }
                }
                // The accessibility service is looked up by the fully qualified class name of
                // SmartAccessibilityService, so renaming or moving that class changes what this
                // check matches.
                if (OverlayPermissionUtil.isServiceEnabled(
                        act,
                        SmartAccessibilityService::class.java.name
                    )
                ) {
                    tvFreeStart.background = null
                    tvFreeStart.text = act.getString(R.string.smart_permission_open)
                    tvFreeStart.setTextColor(Color.parseColor("#DBBDBB"))
                    tvFreeStart.textSize = 15f
                } else {
                    tvFreeStart.setBackgroundResource(R.mipmap.icon_smart_settings_bg)
                    tvFreeStart.text = act.getString(R.string.smart_permission_close)
                    tvFreeStart.setTextColor(Color.parseColor("#C29D9A"))
                    holder.onClick(R.id.tv_free_start) {
                        block.invoke(true)
                        StatsTracker.track(
                            act, "600019", mapOf(
                                "type" to "无障碍权限"
                            )
                        )
                        OverlayPermissionUtil.requestAccessibility(act)
                        dialog.dismiss()
                    }
                }
                if (OverlayPermissionUtil.isNotificationEnabled(act)) {
                    tvNotifyStart.background = null
                    tvNotifyStart.text = act.getString(R.string.smart_permission_open)
                    tvNotifyStart.setTextColor(Color.parseColor("#DBBDBB"))
                    tvNotifyStart.textSize = 15f
                } else {
                    tvNotifyStart.setBackgroundResource(R.mipmap.icon_smart_settings_bg)
                    tvNotifyStart.text = act.getString(R.string.smart_permission_close)
                    tvNotifyStart.setTextColor(Color.parseColor("#C29D9A"))
                    holder.onClick(R.id.tv_notify_start) {
                        block.invoke(true)
                        StatsTracker.track(
                            act, "600019", mapOf(
                                "type" to "通知权限"
                            )
                        )
                        OverlayPermissionUtil.requestNotification(act)
                        dialog.dismiss()
                    }
                }
                if (OverlayPermissionUtil.isBluetoothEnabled(act)) {
                    tvBlueStart.background = null
                    tvBlueStart.text = act.getString(R.string.smart_permission_open)
                    tvBlueStart.setTextColor(Color.parseColor("#DBBDBB"))
                    tvBlueStart.textSize = 15f
                } else {
                    tvBlueStart.setBackgroundResource(R.mipmap.icon_smart_settings_bg)
                    tvBlueStart.text = act.getString(R.string.smart_permission_close)
                    tvBlueStart.setTextColor(Color.parseColor("#C29D9A"))
                    holder.onClick(R.id.tv_blue_start) {
                        block.invoke(true)
                        StatsTracker.track(
                            act, "600019", mapOf(
                                "type" to "蓝牙权限"
                            )
                        )
                        OverlayPermissionUtil.requestBluetooth(act)
                        dialog.dismiss()
                    }
                }
                // The auto-start row shows no status and is always clickable. Unlike the other
                // rows it never calls block, so the caller is not told the user left.
                holder.onClick(R.id.cl_self_start) {
                    StatsTracker.track(
                        act, "600019", mapOf(
                            "type" to "自启动权限"
                        )
                    )
                    OverlayPermissionUtil.requestAutoStart(act)
                    dialog.dismiss()
                }
                // Battery row: granted means the app is already ignored by battery optimization.
                if (OverlayPermissionUtil.isBatteryOptimizationIgnored(act)) {
                    tvBatteryStart.background = null
                    tvBatteryStart.text = act.getString(R.string.smart_permission_open)
                    tvBatteryStart.setTextColor(Color.parseColor("#DBBDBB"))
                    tvBatteryStart.textSize = 15f
                } else {
                    tvBatteryStart.setBackgroundResource(R.mipmap.icon_smart_settings_bg)
                    tvBatteryStart.text = act.getString(R.string.smart_permission_close)
                    tvBatteryStart.setTextColor(Color.parseColor("#C29D9A"))
                    // This handler also skips block and only tracks, requests and dismisses.
                    holder.onClick(R.id.tv_battery_start) {
                        StatsTracker.track(
                            act, "600019", mapOf(
                                "type" to "开启电池优化权限"
                            )
                        )
                        OverlayPermissionUtil.requestBatteryOptimization(act)
                        dialog.dismiss()
                    }
                }
                // Finishing without requesting anything reports false a second time, after the
                // false already sent at the start.
                holder.onClick(R.id.tv_complete) {
                    block.invoke(false)
                    dialog.dismiss()
                }
            }

        }).show()
}

/**
 * Three-page tutorial with one button. Each tap moves to the next page, and the tap after the
 * third page closes the sheet.
 */
fun showSmartTutorial(act: FragmentActivity) {
    // The page counter is shared top-level state, so it must be reset here; otherwise a second
    // showing would start on a later page or close at once.
    tutorialStep = 1
    LDialog
        .init(act.supportFragmentManager)
        .setLayoutRes(R.layout.dialog_smart_tutorial)
        .setWidthScale(1.0f)
        .setHeightScale(0.72f)
        .setGravity(Gravity.BOTTOM)
        .setCancelableOutside(true)
        .setBackgroundDrawableRes(R.drawable.shape_layer_list_radius_frame_15)
        .setViewHandlerListener(object : ViewHandlerListener() {

            override fun convertView(holder: ViewHolder, dialog: BaseLDialog<*>) {
                val tvTitle: TextView = holder.getView(R.id.tv_title)
                val tvSubtitle: TextView = holder.getView(R.id.tv_subtitle)
                val tvSubtitle1: TextView = holder.getView(R.id.tv_subtitle1)
                val ivPreview: AppCompatImageView = holder.getView(R.id.iv_preview)
                val ivIndicator1: AppCompatImageView = holder.getView(R.id.iv_indicator1)
                val ivIndicator2: AppCompatImageView = holder.getView(R.id.iv_indicator2)
                val ivIndicator3: AppCompatImageView = holder.getView(R.id.iv_indicator3)
                val tvComplete: TextView = holder.getView(R.id.tv_complete)
                // Page one is the layout's own text; only its GIF and first indicator are set
                // here. The app context is used for Glide, so the load is not tied to the
                // activity's lifecycle.
                Glide.with(Utils.getApp())
                    .asGif()
                    .load(R.mipmap.smart_ic_tutorial1)
                    .into(ivPreview)
                ivIndicator1.isSelected = true
                holder.onClick(R.id.tv_complete) {
                    // Trace: first tap makes the step 2 and shows page two. Second tap makes it 3,
                    // which is above 2, and shows page three with the "know" button text. Third
                    // tap makes it 4: page three is drawn again and the check below dismisses the
                    // sheet.
                    tutorialStep++
                    if (tutorialStep <= 2) {
                        tvTitle.text = act.getString(R.string.smart_tutorial_2_item1)
                        tvSubtitle.text = act.getString(R.string.smart_tutorial_2_item2)
                        ivIndicator1.isSelected = false
                        ivIndicator2.isSelected = true
                        ivIndicator3.isSelected = false
                        tvComplete.text = act.getString(R.string.next_step)
                        Glide.with(Utils.getApp())
                            .asGif()
                            .load(R.mipmap.smart_ic_tutorial2)
                            .into(ivPreview)
                    } else {
                        tvTitle.text = act.getString(R.string.smart_tutorial_3_item1)
                        tvSubtitle.text = act.getString(R.string.smart_tutorial_3_item2)
                        ivIndicator1.isSelected = false
                        ivIndicator2.isSelected = false
                        ivIndicator3.isSelected = true
                        tvComplete.text = act.getString(R.string.next_know)
                        Glide.with(Utils.getApp())
                            .asGif()
                            .load(R.mipmap.smart_ic_tutorial3)
                            .into(ivPreview)
                        // Only a step beyond 3 closes the sheet, so page three stays visible after
                        // the tap that first shows it.
                        if (tutorialStep > 3) {
                            dialog.dismiss()
                        }
                    }
                }
            }

        }).show()
}
