/*
 * Shows a DIY wallpaper image from a path passed in the launching Intent and lets members save it
 * to the gallery or set it as the device wallpaper, while non-members are sent to the membership
 * purchase screen instead. Glide decodes the path into a bitmap that fills both `bmp` and the
 * preview, and the set-wallpaper action does nothing until that bitmap exists. Both actions run
 * their work on the IO dispatcher inside lifecycleScope, with the shared loading dialog shown
 * before launch and dismissed back on the main thread. Back presses and onResume also branch on
 * isMember.
 */
package com.mb.whalewidget.ui.activity.wallpaper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.obleria.baseframe.base.BaseActivity
import com.obleria.baseframe.base.BaseViewModel
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.isMember
import com.mb.whalewidget.databinding.ActivityDiyWallpaperBinding
import com.mb.whalewidget.ext.loadRetentionDialog
import com.mb.whalewidget.ext.startMemPayActivity
import com.mb.whalewidget.ui.dialog.LoadingFragDialog
import app.ads.EventTracker2
import app.ads.ImageSaver
import app.ads.ResourceTarget
import app.ads.WallpaperHelper
import app.ads.hide
import app.ads.setClickNoRepeat
import app.ads.show
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class DIYWallpaperManagerActivity : BaseActivity<ActivityDiyWallpaperBinding, BaseViewModel>() {
    companion object {
        const val KEY_PATH = "path"
        const val KEY_SOURCE = "Source"
        const val KEY_DIY_ID = "DiyId"
        /**
         * Packs the three values under the KEY_ constants that the lazy properties below read
         * back.
         */
        fun start(context: Context, path: String, source: String, diyId: Int) {
            val intent = Intent(context, DIYWallpaperManagerActivity::class.java)
            intent.putExtra(KEY_PATH, path)
            intent.putExtra(KEY_SOURCE, source)
            intent.putExtra(KEY_DIY_ID, diyId)
            context.startActivity(intent)
        }
    }

    /**
     * A missing or non-String extra yields an empty string, which Glide and File then receive as
     * the path.
     */
    val path by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_PATH) as? String ?: ""
    }
    val source by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_SOURCE) as? String ?: ""
    }
    /**
     * A missing or wrong-typed extra gives 0, which is still sent as "0" in the tracked sku field.
     */
    val diyId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(KEY_DIY_ID) as? Int ?: 0
    }
    /**
     * Only the Glide callback sets this, and the set-wallpaper click checks isInitialized first
     * because the click can arrive before the image has loaded.
     */
    lateinit var bmp: Bitmap
    var loadingDialog: LoadingFragDialog? = null

    /**
     * Both helpers skip the dialog once the activity is finishing or destroyed.
     * dismissAllowingStateLoss also tolerates being called after state has been saved.
     */
    fun dismissLoading(){
        if (!isDestroyed && !isFinishing)loadingDialog?.dismissAllowingStateLoss()
    }

    fun showLoading(){
        if (!isDestroyed && !isFinishing)loadingDialog?.show(supportFragmentManager, "loading")
    }

    override fun initView(binding: ActivityDiyWallpaperBinding, savedInstanceState: Bundle?) {
        EventTracker2.trackEventMap(this, "600029", hashMapOf("source" to source, "sku" to diyId.toString()))

        // onDestroy clears this, after which showLoading and dismissLoading do nothing through the
        // safe call.
        loadingDialog = LoadingFragDialog(false)
        binding.ivBack.setClickNoRepeat {
            onBackPressed()
        }
        // The placeholder shows until decoding finishes. The decoded bitmap then becomes both the
        // preview and the source for setting the wallpaper.
        Glide.with(this)
            .asBitmap()
            .load(path)
            .placeholder(R.mipmap.icon_wallpaper_pre)
            .into(object : ResourceTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    super.onResourceReady(resource, transition)
                    bmp = resource
                    binding.ivWallpaper.setImageBitmap(bmp)

                }
            })
        binding.btnSavePhoto.setClickNoRepeat {
            // The type field records which branch this click takes, using the same isMember check
            // as the if below.
            EventTracker2.trackEventMap(this, "600030", hashMapOf("source" to source, "sku" to diyId.toString(), "type" to if (isMember()) "保存壁纸" else "去开会员"))
            if (isMember()) {
                // 保存到相册
                showLoading()
                // The file is read on the IO dispatcher. The success toast appears only when
                // ImageSaver returns non-null, but the dialog is dismissed either way.
                lifecycleScope.launch(Dispatchers.IO) {
                    val pictureFile = File(path)
                    val saveResult = ImageSaver.save(pictureFile,this@DIYWallpaperManagerActivity,path, null)
                    if (saveResult != null) {
                        ToastUtils.showShort("图片保存成功")
                    }
                    withContext(Dispatchers.Main) {
                        dismissLoading()
                    }
                }
            } else {
                // 去开会员
                startMemPayActivity(this,"$source-DIY壁纸",diyId)
            }
        }
        binding.btnSetWallpaper.setClickNoRepeat {
            EventTracker2.trackEventMap(this, "600030", hashMapOf("source" to source, "sku" to diyId.toString(), "type" to if (isMember()) "设置壁纸" else "去开会员"))

            if (isMember()) {
                // 设置壁纸
                if (!::bmp.isInitialized) return@setClickNoRepeat
                showLoading()
                lifecycleScope.launch(Dispatchers.IO) {
                    // 立即准备壁纸设置环境
                    WallpaperHelper.prepare(this@DIYWallpaperManagerActivity)

                    // The returned boolean decides only the toast; dismissLoading runs on main
                    // whether or not setting succeeded.
                    val isSuccess = WallpaperHelper.setBitmap(this@DIYWallpaperManagerActivity, bmp)
                    withContext(Dispatchers.Main) {
                        if (isSuccess) {
                            ToastUtils.showShort("壁纸设置成功")
                        }
                        dismissLoading()
                    }
                }
            } else {
                // 去开会员
                startMemPayActivity(this,"$source-DIY壁纸",diyId)
            }
        }
    }

    /**
     * Members leave directly. For non-members, the retention dialog's callback gets true to open
     * the purchase screen and keep this activity, or false to track a cancel and then go back.
     */
    override fun onBackPressed() {
        if (isMember()) {
            super.onBackPressed()
        } else {
            // 显示挽留弹窗
            loadRetentionDialog(this) {
                if (it) {
                    EventTracker2.trackEventMap(this, "600030", hashMapOf("source" to source, "sku" to diyId.toString(), "type" to "弹窗去开会员"))
                    startMemPayActivity(this,"$source-DIY壁纸",diyId)
                } else {
                    EventTracker2.trackEventMap(this, "600030", hashMapOf("source" to source, "sku" to diyId.toString(), "type" to "弹窗取消"))
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any save or set coroutine still running, so its main-thread completion block
        // doesn't run after destruction.
        lifecycleScope.cancel()
        loadingDialog = null
    }

    /**
     * Rechecked on every resume, so the VIP badges follow membership gained while another screen
     * was in front.
     */
    override fun onResume() {
        super.onResume()
        if (isMember()) {
            show(binding.ivVip)
            show(binding.ivVip1)
        } else {
            hide(binding.ivVip)
            hide(binding.ivVip1)
        }
    }
}
