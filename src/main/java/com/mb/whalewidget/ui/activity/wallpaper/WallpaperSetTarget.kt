/*
 * Glide target that sets each decoded bitmap as the wallpaper through the given activity.
 * Afterwards, on the UI thread, it shows a success toast only if setting worked and always closes
 * that activity's loading dialog.
 */
package com.mb.whalewidget.ui.activity.wallpaper

import android.graphics.Bitmap
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.request.transition.Transition
import app.ads.ResourceTarget
import app.ads.WallpaperHelper

class WallpaperSetTarget(private val activity: DIYWallpaperManagerActivity) : ResourceTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        super.onResourceReady(resource, transition)

        // 立即准备壁纸设置环境
        WallpaperHelper.prepare(activity)

        // This call runs on the thread that delivers the callback; only the toast and dismissal
        // are posted through runOnUiThread.
        val isSuccess = WallpaperHelper.setBitmap(activity, resource)

        activity.runOnUiThread {
            // 成功提示
            if (isSuccess) {
                ToastUtils.showShort("壁纸设置成功")
            }
            activity.dismissLoading()
        }
    }
}
