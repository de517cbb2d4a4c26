/*
 * Shows the DIY screen: one cover image above a three-column grid of up to three wallpaper
 * thumbnails. initView requests the "DIY壁纸" list from the view model and observes its wallpapers.
 * Each result goes to onWallpaperListLoaded, which fills the cover, the grid and the shared
 * wallpaperList. Grid items and the puzzle theme card both open the poster dialog with that list.
 * While the list is still empty, they show a toast and request it again instead.
 */
package com.mb.whalewidget.ui.activity.diy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.obleria.baseframe.base.BaseActivity
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.WallpaperListBean
import com.mb.whalewidget.customview.RoundImageView
import com.mb.whalewidget.databinding.ActivityDiyBinding
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ui.dialog.diy.showPosterDialog
import com.mb.whalewidget.vm.DIYViewModel
import app.ads.DensityUtil
import app.ads.clickNoRepeat
import app.ads.hide
import app.ads.trackEventMap

class DIYActivity : BaseActivity<ActivityDiyBinding, DIYViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DIYActivity::class.java))
        }
    }

    override fun initImmersionBar(binding: ActivityDiyBinding, statusBar: ImmersionBar) {
        super.initImmersionBar(binding, statusBar)
        statusBar.statusBarDarkFont(true)
    }

    /**
     * Holds the full list from the last non-empty load and stays empty until then. The click
     * handlers treat empty as a failed load and retry.
     */
    private val wallpaperList = mutableListOf<WallpaperListBean.Anyz>()

    override fun initView(binding: ActivityDiyBinding, bundle: Bundle?) {
        trackEventMap(
            this, "600027", mapOf(
                "source" to "首页TAB",
                "type" to "DIY二级页面",
            )
        )

        binding.includeTitle.apply {
            clTitle.setPadding(0, DensityUtil.getStatusBarHeight(this@DIYActivity), 0, 0)
            clTitle.setBackgroundColor(getAppColor(R.color.color_EFEAEA))
            ivBack.setImageResource(R.mipmap.icon_diy_back)
            ivBack.clickNoRepeat { finish() }
            tvTitle.text = "DIY"
        }

        viewModel?.getWallpaperList("DIY壁纸")
        viewModel?.wallpapers?.observe(this) {
            onWallpaperListLoaded(binding, this@DIYActivity, it)
        }


        binding.rvPuzzle.grid(3).setup {
            addType<WallpaperListBean.Anyz>(R.layout.diy_filter_image)

            onBind {
                val wallpaper = getModel<WallpaperListBean.Anyz>()
                val layoutItem = findView<RelativeLayout>(R.id.rl_item)
                // Cell height is a third of the screen width, matching the three grid columns; for
                // example, a 1080 px wide screen gives 360 px.
                layoutItem.layoutParams.height = (DensityUtil.width() / 3f).toInt()
                // The item layout's delete icon is hidden on this screen.
                findView<View>(R.id.iv_del).hide()
                val fiv = findView<RoundImageView>(R.id.fiv)
                fiv.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(this@DIYActivity).load(wallpaper.imgThumbnail).into(fiv)

                // Tapping any thumbnail passes the whole list to the dialog, not just the tapped
                // item.
                layoutItem.clickNoRepeat {
                    if (wallpaperList.isEmpty()) {
                        ToastUtils.showShort("数据加载失败！请稍后再试")
                        viewModel?.getWallpaperList("DIY壁纸")
                        return@clickNoRepeat
                    }
                    showPosterDialog(this@DIYActivity, wallpaperList)
                }

            }
        }

        binding.clDiyTheme.clickNoRepeat {
            //点击DIY主题 跳转到DIY专区
            DIYThemeActivity.launch(this)
        }

        binding.clPuzzleTheme.clickNoRepeat {
            //打开九宫格编辑的对话框
            if (wallpaperList.isEmpty()) {
                ToastUtils.showShort("数据加载失败！请稍后再试")
                viewModel?.getWallpaperList("DIY壁纸")
                return@clickNoRepeat
            }
            showPosterDialog(this, wallpaperList)
        }
    }

    private fun onWallpaperListLoaded(
        binding: ActivityDiyBinding,
        it: DIYActivity,
        data: WallpaperListBean
    ) {
        // Null or empty results are ignored, so the previous cover, grid and wallpaperList stay
        // unchanged.
        if (!data.list.isNullOrEmpty()) {
            val fiv = binding.fiv
            // Cover height is half the screen width plus 5 dp. For example, a 1080 px wide screen
            // gives 540 px plus DensityUtil.dpToPx(5f).
            fiv.layoutParams.height = (DensityUtil.width() / 2) + DensityUtil.dpToPx(5f)
            // Item 0 becomes the cover and the grid shows items 1 to 3. For example, a two-item
            // list shows one thumbnail and a one-item list shows none.
            Glide.with(it).load(data.list[0].imgThumbnail).into(fiv)

            //第一张作为封面,后面最多三张显示在列表中
            binding.rvPuzzle.bindingAdapter.models = data.list.subList(1, minOf(data.list.size, 4))

            // Clearing first makes the list mirror only the latest load, without duplicates.
            wallpaperList.clear()
            wallpaperList.addAll(data.list)
        }
    }
}
