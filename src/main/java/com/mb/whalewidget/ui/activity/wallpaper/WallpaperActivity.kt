/*
 * Shows one wallpaper full-size, lets the user save it or apply it as the device wallpaper, and
 * lists related wallpapers below it. The image URL, an id used only in tracking events, and a JSON
 * list of related items arrive as intent extras and are read lazily on first use. The download and
 * set actions share one loading dialog that is shown before the work starts and dismissed in every
 * result callback. Tapping a related item opens another instance of this activity with the same
 * JSON, so each new screen shows the same related list.
 */
package com.mb.whalewidget.ui.activity.wallpaper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.staggered
import com.drake.brv.utils.setup
import com.google.gson.reflect.TypeToken
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.WallpaperListBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.dialog.CopyRightDialog
import com.mb.whalewidget.ui.dialog.LoadingFragDialog
import com.mb.whalewidget.utils.PermissionManager
import app.ads.BitmapTarget
import app.ads.CustomSnackbar
import app.ads.DensityUtil
import app.ads.EventTracker2
import app.ads.JsonUtils2
import app.ads.TaskListener
import app.ads.ViewUtils
import app.ads.ViewUtils2
import app.ads.ViewVisibility
import app.ads.WallpaperDownloader
import app.ads.WallpaperHelper
import com.bumptech.glide.request.transition.Transition
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class WallpaperActivity : AppCompatActivity() {
    /**
     * Keys and launchers; the values written here must match the keys read back by the lazy
     * properties below.
     */
    companion object {
        const val EXTRA_PRE_URL = "PreUrl"
        const val EXTRA_PRE_ID = "PreId"
        const val EXTRA_WALLPAPER_DATA = "DATA_WALLPAPER"

        /**
         * Passes only the URL, so the id falls back to 0 and the related-list JSON to an empty
         * string.
         */
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, WallpaperActivity::class.java).apply {
                putExtra(EXTRA_PRE_URL, url)
            }
            context.startActivity(intent)
        }

        /**
         * Passes the id, the URL and the raw JSON of the related list; the JSON string is
         * forwarded unchanged to each activity opened from the list.
         */
        fun startActivity(context: Context, preId: Int, url: String, models: String) {
            val intent = Intent(context, WallpaperActivity::class.java).apply {
                putExtra(EXTRA_PRE_ID, preId)
                putExtra(EXTRA_PRE_URL, url)
                putExtra(EXTRA_WALLPAPER_DATA, models)
            }
            context.startActivity(intent)
        }

        /**
         * Called on every scroll change of the page; it makes the back button and the bottom panel
         * visible again, so bars hidden by tapping the preview come back once the user scrolls.
         */
        private fun hideBarsOnScroll(
            ivBack: ImageView,
            clWallpaper: ConstraintLayout,
            v: View,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            ViewVisibility.show(ivBack)
            ViewVisibility.show(clWallpaper)
        }

    }

    /**
     * A missing extra or one of another type both give 0; for example, an extra stored as the
     * String "5" is not an Int, so the cast fails and the id is 0.
     */
    private val preId by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(EXTRA_PRE_ID)?.let {
            it as? Int ?: 0
        } ?: 0
    }

    /**
     * Same fallback as preId, with an empty string as the default.
     */
    private val preUrl by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(EXTRA_PRE_URL)?.let {
            it as? String ?: ""
        } ?: ""
    }
    private val wallpaperData by lazy(LazyThreadSafetyMode.NONE) {
        intent?.extras?.get(EXTRA_WALLPAPER_DATA)?.let {
            it as? String ?: ""
        } ?: ""
    }

    /**
     * A single dialog instance shared by the download and set actions; it is nulled in onDestroy,
     * so later show or dismiss calls do nothing.
     */
    private var loadingDialog: LoadingFragDialog? = null

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper)
        if (preUrl.isEmpty()) {
            finish()
        }
        // Created before any click listener is registered, because both actions call
        // showLoadingDialog.
        loadingDialog = LoadingFragDialog(false)
        val ivBack = findViewById<ImageView>(R.id.iv_back)
        val clWallpaper = findViewById<ConstraintLayout>(R.id.cl_wallpaper)

        setupRecommendList()

        // The preview image acts as a toggle: isSelected starts false, so the first tap hides both
        // bars and sets it to true, and the next tap shows them again.
        findViewById<ImageView?>(R.id.iv_preIcon)?.also {
            it.layoutParams?.apply {
                height = DensityUtil.height()
            }
            Glide.with(it)
                .load(preUrl)
                .placeholder(R.mipmap.icon_wallpaper_pre)
                .into(it)

            ViewUtils.singleClick(it, 100) {
                if (!it.isSelected) {
                    ViewVisibility.hide(ivBack)
                    ViewVisibility.hide(clWallpaper)
                } else {
                    ViewVisibility.show(ivBack)
                    ViewVisibility.show(clWallpaper)
                }
                it.isSelected = !it.isSelected
            }
        }

        // Save flow: log the event, ask for storage permission, and start the download only if it
        // is granted; a denial leaves the screen unchanged and shows no dialog.
        findViewById<TextView?>(R.id.tv_wallpaper_download)?.also { tv ->
            ViewUtils.singleClick(tv) {
                //壁纸下载
                EventTracker2.trackEvent(this, "70016", "type:${preId}")
                PermissionManager.requestStoragePermission(
                    this@WallpaperActivity,
                    getAppString(R.string.common_permission_description_des1))
                { isGranted ->
                    if (isGranted) {
                        showLoadingDialog()
                        lifecycleScope.launch(Dispatchers.Main) {

                            WallpaperDownloader.download(
                                this@WallpaperActivity,
                                preUrl,
                                object : TaskListener {
                                    override fun onProgress(progress: Int) {

                                    }

                                    // The callback thread is not known here, so the dialog and
                                    // snackbar work is posted to the UI thread.
                                    override fun onSuccess(filePath: String?) {
                                        ViewUtils2.runOnUiThread(this) {
                                            dismissLoadingDialog()
                                            CustomSnackbar.makeWithPadding(
                                                clWallpaper, getAppString(R.string.wallpaper_download_save).toString()
                                                , DensityUtil.dp2px(40f)
                                            )
                                                .setBackgroundColor(getAppColor(R.color.white))
                                                .setIcon(R.mipmap.icon_save_wallpaper)
                                                .setTextColor(getAppColor(R.color.font_black))
                                                .setCornerRadius(20f)
                                                .setDuration(-1)
                                                .show()
                                        }
                                    }

                                    // On failure the dialog is closed and no message is shown.
                                    override fun onFailed() {
                                        ViewUtils2.runOnUiThread(this) {
                                            dismissLoadingDialog()
                                        }
                                    }

                                }
                            )
                        }
                    }
                }
            }
        }

        // Set-as-wallpaper flow: decode the image as a Bitmap, then hand it to WallpaperHelper;
        // the dialog is shown before the URL check, so the empty-URL path must dismiss it again.
        findViewById<TextView?>(R.id.tv_wallpaper_setting)?.also { tv ->
            ViewUtils.singleClick(tv) {
                EventTracker2.trackEvent(this, "70026", "type:${preId}")
                lifecycleScope.launch(Dispatchers.Main) {
                    showLoadingDialog()
                    if (preUrl.isNullOrEmpty()) {
                        dismissLoadingDialog()
                        return@launch
                    }

                    // 使用Glide加载Bitmap
                    Glide.with(tv.context)
                        .asBitmap()
                        .load(preUrl)
                        .override(tv.maxWidth, tv.maxHeight)
                        .into(object : BitmapTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {

                                // prepare runs before setWallpaper, and the success snackbar is
                                // shown from setWallpaper's completion callback on the UI thread.
                                WallpaperHelper.prepare(this@WallpaperActivity)

                                WallpaperHelper.setWallpaper(
                                    this@WallpaperActivity,
                                    resource
                                ) {
                                    ViewUtils2.runOnUiThread(this) {
                                        dismissLoadingDialog()
                                        CustomSnackbar.makeWithPadding(
                                            clWallpaper, getAppString(R.string.wallpaper_set_success).toString()
                                            , DensityUtil.dp2px(40f)
                                        )
                                            .setBackgroundColor(getAppColor(R.color.white))
                                            .setIcon(R.mipmap.icon_save_wallpaper)
                                            .setTextColor(getAppColor(R.color.font_black))
                                            .setCornerRadius(20f)
                                            .setDuration(-1)
                                            .show()
                                    }
                                }

                            }

                            // A failed image load closes the dialog so the screen is not left
                            // blocked.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                dismissLoadingDialog()
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })
                }

            }
        }

        findViewById<TextView?>(R.id.tv_copyright)?.also { tv ->
            ViewUtils.singleClick(tv) {
                //版权说明
                CopyRightDialog(this).show(supportFragmentManager, "copyright")
            }
        }


        // Scroll changes reach the companion helper, which receives the two bars captured above.
        findViewById<ScrollView?>(R.id.scroll)?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            hideBarsOnScroll(ivBack, clWallpaper, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }

        ViewUtils.singleClick(ivBack) {
            finish()
        }
    }

    /**
     * Clears the dialog reference so pending callbacks cannot show it on a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog = null
        lifecycleScope.cancel()
    }

    // 显示加载框
    private fun showLoadingDialog() {
        // Skipped once the activity is finishing or destroyed, since the fragment manager then has
        // no live screen to attach the dialog to.
        if (!isDestroyed && !isFinishing) {
            loadingDialog?.show(supportFragmentManager, "loading")
        }
    }

    // 隐藏加载框
    private fun dismissLoadingDialog() {
        // dismissAllowingStateLoss lets a callback that arrives after the state is saved close the
        // dialog without an exception being thrown.
        if (!isDestroyed && !isFinishing) {
            loadingDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * 启动页面传进来的
     */
    private fun setupRecommendList() {
        // A TypeToken keeps the element type of the generic list at runtime, which Gson needs to
        // build WallpaperListBean.Anyz objects instead of plain maps.
        val type = object : TypeToken<MutableList<WallpaperListBean.Anyz>>() {}.type

        // Inside apply, this is the parsed list, and it becomes the adapter's models at the end of
        // setup.
        JsonUtils2.fromJson<MutableList<WallpaperListBean.Anyz>>(wallpaperData, type)
            .apply {
                findViewById<RecyclerView>(R.id.rv_wallpaper).also {
                    // A three-column staggered grid with grid dividers; includeVisible is set to
                    // true on the divider.
                    it.staggered(3).divider {
                        setDrawable(R.drawable.divider_vertical)
                        orientation = DividerOrientation.GRID
                        includeVisible = true
                    }.setup {
                        addType<WallpaperListBean.Anyz>(R.layout.item_wallpaper_list)
                        onBind {
                            val mData = getModel<WallpaperListBean.Anyz>()
                            findView<ConstraintLayout>(R.id.cl_widget)
                                .apply {
                                    // Each cell is two thirds of the screen width tall; for a
                                    // width of 1080 px that is 1080 * 2 / 3 = 720 px.
                                    layoutParams.height = DensityUtil.width() * 2 / 3
                                }
                            findView<RoundImageView>(R.id.iv_wallpaper).also {
                                Glide.with(this@WallpaperActivity)
                                    .load(mData.imgThumbnail)
                                    .placeholder(R.mipmap.icon_theme_default)
                                    .into(it)
                            }

                        }

                        // Either the cell or its image opens the tapped wallpaper, passing its id
                        // and full-size URL together with the same wallpaperData, so the new
                        // screen repeats this list.
                        onClick(R.id.cl_widget, R.id.iv_wallpaper) {
                            val item = getModel<WallpaperListBean.Anyz>()
                            EventTracker2.trackEvent(this@WallpaperActivity, "70006", "type:${item.id}")
                            WallpaperActivity.startActivity(
                                this@WallpaperActivity,
                                item.id,
                                item.imgUrl,
                                wallpaperData
                            )
                        }

                    }.models = this
                }
            }
    }
}
