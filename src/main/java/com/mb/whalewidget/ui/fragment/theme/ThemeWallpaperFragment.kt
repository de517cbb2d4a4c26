/*
 * Shows one theme's wallpaper and lets the user save it to the device. newInstance stores a JSON
 * theme record in the arguments. onLazyLoad parses it, keeps themeId and heading, takes the first
 * imgType 1 image (or a fixed fallback URL) into wallpaperUrls, and loads it into the image view
 * with Glide. The save button logs an event and passes that list to savePhoto, which asks for
 * storage permission and then runs the view model's sequential download, showing progress, failure
 * and success through a loading dialog and a snackbar. Before onLazyLoad has filled wallpaperUrls,
 * the button only shows a toast.
 */
package com.mb.whalewidget.ui.fragment.theme

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ThemeDetaisBean
import com.mb.whalewidget.databinding.FragmentThemeWallpaperBinding
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.fragment.BaseLazyFragment
import com.mb.whalewidget.utils.PermissionManager
import com.mb.whalewidget.vm.ThemeDetailViewModel
import app.ads.CustomSnackbar
import app.ads.EventTracker2 as EventTracker
import app.ads.JsonUtils2
import app.ads.LoadingDialog
import app.ads.TaskListener
import app.ads.click
import app.ads.runOnUiThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ThemeWallpaperFragment : BaseLazyFragment<FragmentThemeWallpaperBinding, ThemeDetailViewModel>() {

    /**
     * Stays -1, and heading stays empty, when the JSON argument does not parse to a bean; the save
     * event then reports -1.
     */
    var themeId: Int = -1
    var heading: String = ""

    /**
     * Holds at most one URL, because onLazyLoad clears the list before adding, so repeated loads
     * do not add more entries.
     */
    private val wallpaperUrls = ArrayList<String>()

    private val loadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    companion object {

        const val ICON_JSON = "IconJson"


        @JvmStatic
        fun newInstance(json: String): Fragment {
            return ThemeWallpaperFragment().apply {
                arguments = Bundle().apply {
                    putString(ICON_JSON, json)
                }
            }
        }
    }

    override fun onLazyLoad() {
        // A missing argument becomes an empty string passed to the parser; themeId and heading
        // change only when the parse result is non-null.
        val json = arguments?.getString(ICON_JSON) ?: ""
        val iconBean = JsonUtils2.fromJson(json, ThemeDetaisBean::class.java)
        iconBean?.let {
            themeId = it.id
            heading = it.heading
        }

        // Falls back to a default image when no wallpaper entry (imgType 1) is present
        val wallpaperUrl = iconBean?.imgInfoList?.firstOrNull {
            it.imgType == 1
        }?.imgUrl ?: "http://files.example/wallpaper/1006360521/wallpaper/ins/35317/1.png"
        // An entry whose imgUrl is empty leaves wallpaperUrls as it was (empty on the first load),
        // so the save button then shows the toast instead of downloading.
        if (wallpaperUrl.isNotEmpty()) {
            wallpaperUrls.clear()
            wallpaperUrls.add(wallpaperUrl)
        }
        Glide
            .with(requireContext())
            .load(wallpaperUrl)
            .placeholder(R.mipmap.icon_theme_default)
            .into(binding.ivThemeWallpaper)
    }

    override fun onInit(binding: FragmentThemeWallpaperBinding) {
        super.onInit(binding)

        binding.ivSaveWallpaper.click {
            // The label uses heading when it is set and otherwise the numeric id, e.g. "type:-1"
            // for a theme whose JSON did not parse.
            EventTracker.trackEvent(
                requireContext(),
                "10036",
                "type:${if (heading.isEmpty()) themeId else heading}"
            )
            if (wallpaperUrls.size > 0) {
                savePhoto(wallpaperUrls)
            } else {
                ToastUtils.showShort("当前壁纸正在更新中...")
            }
        }
    }

    private fun savePhoto(downPhotos: List<String>?) {
        if (downPhotos == null || downPhotos.isEmpty()) return
        PermissionManager.requestStoragePermission(
            this,
            getAppString(R.string.common_permission_description_des1)
        ) {
            // The flag is the permission result; on denial nothing is shown or downloaded.
            if (it) {
                loadingDialog.show()
                loadingDialog.setLoadingText("正在下载图片")
                //下载图片
                lifecycleScope.launch(Dispatchers.IO) {
                    // The download runs on the IO dispatcher, so all three listener callbacks
                    // switch back with runOnUiThread before touching the dialog or views;
                    // toMutableList hands the view model a new list rather than the caller's.
                    viewModel?.downloadSequentially(requireContext(), downPhotos.toMutableList(), object : TaskListener {
                        override fun onProgress(index: Int) {
                            runOnUiThread {
                                // The progress string is filled with the reported index and the
                                // total count, e.g. index 1 and size 1 for the single wallpaper.
                                loadingDialog.setLoadingText(String.format(getAppString(R.string.down_progress).toString(), index, downPhotos.size))
                            }
                        }

                        override fun onFailed() {
                            runOnUiThread {
                                loadingDialog.setLoadingText(getAppString(R.string.down_fail).toString())
                                loadingDialog.dismiss()
                            }
                        }

                        override fun onSuccess(lastPath: String?) {
                            runOnUiThread {
                                loadingDialog.dismiss()
                                CustomSnackbar.makeWithGravity(
                                    binding.ivSuccess,
                                    Gravity.CENTER,
                                ).setIcon(R.mipmap.icon_theme_save_success)
                                    .setBackgroundColor(getAppColor(R.color.transparent))
                                    .setDuration(-1)
                                    .show()
                            }
                        }
                    })
                }
                // Logged right after launch returns, before any download has finished.
                LogUtils.iTag("DOWNLOAD", "开始下载图片")
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.cancel()


        // Cancelling lifecycleScope also cancels the coroutine started in savePhoto if it is still
        // running.
        lifecycleScope.cancel()
    }
}
