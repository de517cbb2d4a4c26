/*
 * Sets up a BRV list of WallpaperListBean.Anyz poster thumbnails using the diy_filter_image
 * layout. Each bound item is sized from DensityUtil.width(), has its delete icon hidden and loads
 * imgThumbnail with Glide. Tapping the image logs an event and asks for storage permission. Only
 * when permission is granted does it open DIYCameraSelectActivity and close the dialog passed in.
 */
package com.mb.whalewidget.ui.dialog.diy

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.DensityUtil
import app.ads.ViewUtils
import app.ads.EventTracker2
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.WallpaperListBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.wallpaper.DIYCameraSelectActivity
import com.mb.whalewidget.utils.PermissionManager
import java.lang.reflect.Modifier
import top.limuyang2.ldialog.base.BaseLDialog

class PosterListSetup(
    private val act: FragmentActivity,
    private val dialog: BaseLDialog<*>
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recycler: RecyclerView) {
        // Interfaces go to interfacePool and other types to typePool; both map to the same layout.
        if (Modifier.isInterface(WallpaperListBean.Anyz::class.java.modifiers)) {
            setup.interfacePool.put(
                WallpaperListBean.Anyz::class.java
            ) { R.layout.diy_filter_image }
        } else {
            setup.typePool.put(
                WallpaperListBean.Anyz::class.java,
                { R.layout.diy_filter_image }
            )
        }
        setup.onBind {
            val anyz = getModel<WallpaperListBean.Anyz>()
            val params = findView<RelativeLayout>(R.id.rl_item).layoutParams
            // Width is DensityUtil.width() divided by 3.75 and height is half of it, so a value of
            // 1080 gives 288 by 540.
            params.width = (DensityUtil.width() / 3.75f).toInt()
            params.height = (DensityUtil.width() / 2f).toInt()
            ViewUtils.hide(findView<View>(R.id.iv_del))
            val fiv = findView<RoundImageView>(R.id.fiv)
            fiv.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(act).load(anyz.imgThumbnail).into(fiv)

            ViewUtils.setOnClick(fiv) {
                EventTracker2.trackEventMap(act, "600026", hashMapOf("source" to "DIY"))
                PermissionManager.requestStoragePermission(act, getAppString(R.string.common_permission_description_des)) { isGranted ->
                    if (isGranted) {
                        // The activity is started with the item's relativeId and the DIY source
                        // before the dialog is dismissed.
                        DIYCameraSelectActivity.start(act, anyz.relativeId, "DIY")
                        dialog.dismiss()
                    } else {
                        ToastUtils.showShort(getAppString(R.string.open_storage_failed).toString())
                    }
                }
            }
        }
    }
}
